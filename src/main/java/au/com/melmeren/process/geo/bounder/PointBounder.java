/*
 * Bounds a point with a zero-size box whose two corners are both the point itself.
 */
package au.com.melmeren.process.geo.bounder;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.process.geo.functions.GeoFunctions;

public final class PointBounder extends AbstractGeometryBounder<Point> {

  protected PointBounder(GeoFunctions geoFunctions) {
    super(geoFunctions);
  }

  public BoundingBox bound(Point location) {
    return new BoundingBox(location, location);
  }
}
