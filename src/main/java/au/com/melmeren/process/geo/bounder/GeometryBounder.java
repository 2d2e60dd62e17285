/*
 * Chooses a bounding routine by the geometry's runtime type and creates a new bounder for each
 * call. A BoundingBox is returned as it is. A null geometry, or one of any other type, yields
 * null.
 */
package au.com.melmeren.process.geo.bounder;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.process.geo.functions.GeoFunctions;

public final class GeometryBounder {

  private GeoFunctions geoFunctions;

  public GeometryBounder(GeoFunctions geoFunctions) {
    this.geoFunctions = geoFunctions;
  }

  public static GeometryBounder create(GeoFunctions geoFunctions) {
    return new GeometryBounder(geoFunctions);
  }

  public BoundingBox bound(Geometry geometry) {
    // The checks are separate ifs, not else-ifs, so a geometry matching several types takes the
    // result of the last match.
    BoundingBox result = null;
    if (geometry instanceof Point) {
      result = new PointBounder(geoFunctions).bound((Point) geometry);
    }
    if (geometry instanceof Circle) {
      result = new CircleBounder(geoFunctions).bound((Circle)geometry);
    }
    if (geometry instanceof Polygonal) {
      result = new PolygonalBounder(geoFunctions).bound((Polygonal)geometry);
    }
    if (geometry instanceof BoundingBox) {
      result = (BoundingBox)geometry;
    }
    return result;
  }
}
