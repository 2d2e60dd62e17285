/*
 * Bounds a circle by moving the radius away from its center toward north, east, south and west
 * through GeoFunctions.destination. The latitude or longitude of each resulting point becomes one
 * edge of the box.
 */
package au.com.melmeren.process.geo.bounder;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.process.geo.functions.GeoFunctions;

public class CircleBounder extends AbstractGeometryBounder<Circle> {

  public CircleBounder(GeoFunctions geoFunctions) {
    super(geoFunctions);
  }

  public BoundingBox bound(Circle circle) {
    // Bearings are in radians clockwise from north: 0 is north, PI/2 east, PI south and 3PI/2
    // west.
    Point pNorth = geoFunctions.destination(circle.getCenter(), 0, circle.getRadius());
    Point pEast = geoFunctions.destination(circle.getCenter(), Math.PI / 2, circle.getRadius());
    Point pSouth = geoFunctions.destination(circle.getCenter(), Math.PI, circle.getRadius());
    Point pWest = geoFunctions.destination(circle.getCenter(), Math.PI * 3/2, circle.getRadius());

    double top = pNorth.getLatitude();
    double right = pEast.getLongitude();
    double bottom = pSouth.getLatitude();
    double left = pWest.getLongitude();

    // The constructor takes edges in the order top, right, bottom, left, the same order
    // PolygonalBounder uses.
    return new BoundingBox(top, right, bottom, left);
  }
}
