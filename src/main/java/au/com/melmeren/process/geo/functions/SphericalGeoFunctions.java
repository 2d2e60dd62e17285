/*
 * Measures distance between points with the haversine formula on a sphere of radius 6371000
 * meters. Destination, line crossing and point-to-segment work treat longitude and latitude as
 * flat x and y. Lines are held as A*lng + B*lat + C = 0. identity returns its argument unchanged,
 * so the calls to it leave the points as given.
 */
package au.com.melmeren.process.geo.functions;

import au.com.melmeren.model.geo.Point;

/**
 * Spherical geographic functions.
 */
public class SphericalGeoFunctions extends GeoFunctions {

  /**
   * Compares on longitude unless the segment has no longitude change, then on latitude. Example
   * with s=0 and e=10: p=5 is Perpendicular, p=-3 is BeforeSegment and p=12 is AfterSegment.
   */
  private SegmentPosition classify(Point start, Point end, Point pt) {
    double s, e, p;
    if (start.getLongitude() != end.getLongitude()) {
      s = start.getLongitude();
      e = end.getLongitude();
      p = pt.getLongitude();
    }
    else {
      s = start.getLatitude();
      e = end.getLatitude();
      p = pt.getLatitude();
    }

    if ((s <= p && p <= e) || (e <= p && p <= s)) {
      return SegmentPosition.Perpendicular;
    }

    if (Math.abs(s-p) < Math.abs(e-p)) {
      return SegmentPosition.BeforeSegment;
    }
    else {
      return SegmentPosition.AfterSegment;
    }
  }

  @Override
  public double distanceToSegment(Point point, Point p1, Point p2) {
    Point pt = identity(point);
    p1 = identity(p1);
    p2 = identity(p2);

    // Calculate distance to one of the endpoints of the line if the perpendicular "foot" lies before or after the line.
    LineEquation lineAB = new LineEquation(p1, p2);
    // This line's direction follows lineAB's normal (A, B), so it is perpendicular to lineAB. Its
    // constant is then reset so the line passes through pt, which makes pClosest the foot of the
    // perpendicular.
    LineEquation lineCD = new LineEquation(new Point(0, 0), new Point(lineAB.coefficientB, lineAB.coefficientA));

    lineCD.constant = -pt.getLongitude() * lineCD.coefficientA - (pt.getLatitude() * lineCD.coefficientB);
    Point pClosest = intersectLines(lineAB, lineCD);
    SegmentPosition position = classify(p1, p2, pClosest);

    // If the foot lies within the segment's range, the haversine distance runs from the foot;
    // otherwise it runs from the nearer endpoint.
    double distance;
    switch (position) {
      case BeforeSegment:
        distance = distance(p1, pt);
        break;
      case Perpendicular:
        distance = distance(pClosest, pt);
        break;
      case AfterSegment:
        distance = distance(p2, pt);
        break;
      default:
        throw new RuntimeException();
    }
    return distance;
  }

  private static class LineEquation {
    double coefficientA;
    double coefficientB;
    double constant;

    public LineEquation(Point lA, Point lB) {
      double deltaX = lB.getLongitude() - lA.getLongitude();
      double deltaY = lB.getLatitude() - lA.getLatitude();

      // For a non-vertical line, B is 1 and the line passes through lA. A vertical line becomes
      // lng - lA.lng = 0.
      if (deltaX != 0) {
        coefficientA = -deltaY/deltaX;
        coefficientB = 1;
        constant = (lA.getLongitude() * deltaY/deltaX) - lA.getLatitude();
      }
      else {
        coefficientA = 1;
        coefficientB = 0;
        constant = -lA.getLongitude();
      }
    }
  }

  @Override
  public Point intersection(Point p1StartA, Point p1EndA, Point p1StartB, Point p1EndB) {
    Point a1 = identity(p1StartA);
    Point a2 = identity(p1EndA);
    Point b1 = identity(p1StartB);
    Point b2 = identity(p1EndB);

    LineEquation lineA = new LineEquation(a1, a2);
    LineEquation lineB = new LineEquation(b1, b2);

    Point intersection = intersectLines(lineA, lineB);
    if (intersection != null) {
      SegmentPosition result1 = classify(a1, a2, intersection);
      SegmentPosition result2 = classify(b1, b2, intersection);
      // The crossing counts only if it lies within the range of both segments; parallel lines give
      // null.
      if (result1 != SegmentPosition.Perpendicular || result2 != SegmentPosition.Perpendicular) {
        intersection = null;
      }
    }
    return intersection;
  }

  @Override
  public Point destination(Point location, double bearingRadians, double distanceMeters) {
    double deg = metersToDegrees(distanceMeters);
    location = identity(location);
    // One degree offset is applied to both axes. For example, 1000 meters at bearing 0 adds about
    // 0.00898 to the latitude and nothing to the longitude.
    double newLon = location.getLongitude() + (deg * Math.sin(bearingRadians));
    double newLat = location.getLatitude() + (deg * Math.cos(bearingRadians));
    return new Point(newLat, newLon);
  }

  public Point intersectLines(LineEquation lA, LineEquation lB) {
    // Zero means the lines are parallel or identical, and null is returned. The first value solved
    // is the latitude of the crossing, and the second is the longitude from whichever line has a
    // nonzero A, matching Point(lat, lng).
    double denominator = lB.coefficientA * lA.coefficientB - lA.coefficientA * lB.coefficientB;
    if (denominator != 0) {
      double x = (lA.coefficientA * lB.constant - lB.coefficientA * lA.constant) / denominator;
      if (lA.coefficientA != 0) {
        double y = -(lA.coefficientB * x + lA.constant) / lA.coefficientA;
        return new Point(x, y);
      }
      if (lB.coefficientA != 0) {
        double y = -(lB.coefficientB * x + lB.constant) / lB.coefficientA;
        return new Point(x, y);
      }
    }
    return null;
  }

  @Override
  public double distance(Point locationA, Point locationB) {
    double centralPointLatitude = locationA.getLatitude();
    double circlePointLatitude = locationB.getLatitude();
    double latitudeDistance = Math.toRadians(circlePointLatitude - centralPointLatitude);

    double longitudeDistance = Math.toRadians(locationB.getLongitude() - locationA.getLongitude());

    // Haversine term built from the half-differences of latitude and longitude in radians; c is
    // the central angle between the two points.
    double a = Math.sin(latitudeDistance / 2) * Math.sin(latitudeDistance / 2)
            + Math.cos(Math.toRadians(centralPointLatitude)) * Math.cos(Math.toRadians(circlePointLatitude))
            * Math.sin(longitudeDistance / 2) * Math.sin(longitudeDistance / 2);

    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

    double R = 6371000; // Radius of earth in M
    return R * c;
  }

  public static double metersToDegrees(double distance) {
    // Treats 40075000 meters as one full 360-degree circle, so 40075 meters gives 0.36 degrees.
    return distance * 360 / 40075000;
  }

  public static Point identity(Point pt) {
    return pt;
  }
}
