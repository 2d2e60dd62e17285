/*
 * Holds the GeoFunctions that subclasses use to compute bounding boxes for geometries of type TG;
 * it declares no bound method itself.
 */
package au.com.melmeren.process.geo.bounder;

import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.process.geo.functions.GeoFunctions;

/**
 * Base class for geometry bounders.
 */
public abstract class AbstractGeometryBounder<TG extends Geometry> {
  protected final GeoFunctions geoFunctions;

  protected AbstractGeometryBounder(GeoFunctions geoFunctions) {
    this.geoFunctions = geoFunctions;
  }
}
