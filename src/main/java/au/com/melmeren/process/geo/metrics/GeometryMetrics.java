package au.com.melmeren.process.geo.metrics;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.process.geo.functions.SphericalGeoFunctions;

import java.util.List;

/**
 * The geometry metric the runtime uses: spatial predicates and distances in metres on the sphere,
 * through {@link SphericalGeoFunctions}.
 */
public class GeometryMetrics extends GeometryMetric<SphericalGeoFunctions> {

  public GeometryMetrics() {
    super(new SphericalGeoFunctions());
  }

  /**
   * @return true if the geometries touch or overlap.
   */
  public boolean intersects(Geometry a, Geometry b) {
    return this.intersectsGeometry(a, b);
  }

  /**
   * @return distance in metres, or -1 for unsupported geometry kinds.
   */
  public double distance(Geometry a, Geometry b) {
    return this.distanceGeometry(a, b);
  }

  /**
   * A polygon covers the points inside it: ray casting on (longitude, latitude), a point is inside
   * when a ray from it crosses the edges an odd number of times. A line covers only the points on
   * it.
   */
  @Override
  public boolean pointInPolygonal(Point m, Polygonal region) {
    if (!(region instanceof Polygon)) {
      // A line has no inside, so a point counts only when its distance to the line is effectively
      // zero.
      return this.distanceToPolygonal(m, region) <= 0.0000000000001;
    }
    List<Point> vertices = region.getVertices();
    double x = m.getLongitude();
    double y = m.getLatitude();
    boolean inside = false;
    // j trails i and starts at the last vertex, so the closing edge is tested without repeating
    // the first vertex.
    for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
      Point a = vertices.get(i);
      Point b = vertices.get(j);
      // Only edges that straddle the point's latitude count; this also keeps flat edges from
      // dividing by zero.
      if ((a.getLatitude() > y) != (b.getLatitude() > y)
          && x < (b.getLongitude() - a.getLongitude()) * (y - a.getLatitude())
                 / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
        inside = !inside;
      }
    }
    return inside;
  }

  /**
   * Zero when the boxes overlap, else the distance between their nearest points.
   */
  @Override
  public double distanceBoxBox(BoundingBox m, BoundingBox p) {
    // Clamping p's south-west corner into m gives m's point nearest p, and clamping that into p
    // gives p's nearest point. Overlapping boxes give the same point twice, so the distance is 0.
    double latitudeM = clamp(p.getSouth(), m.getSouth(), m.getNorth());
    double longitudeM = clamp(p.getWest(), m.getWest(), m.getEast());
    double latitudeP = clamp(latitudeM, p.getSouth(), p.getNorth());
    double longitudeP = clamp(longitudeM, p.getWest(), p.getEast());
    return this.distance(new Point(latitudeM, longitudeM), new Point(latitudeP, longitudeP));
  }

  /**
   * Zero when the point is inside the box, else the distance to the nearest point of the box.
   */
  @Override
  public double distancePointBox(Point p, BoundingBox m) {
    // Latitude and longitude are clamped separately, e.g. a point north-east of the box maps to
    // its north-east corner.
    Point nearest = new Point(clamp(p.getLatitude(), m.getSouth(), m.getNorth()),
        clamp(p.getLongitude(), m.getWest(), m.getEast()));
    return this.distance(p, nearest);
  }

  @Override
  public double distanceBoxPoint(BoundingBox p, Point m) {
    // Distance is symmetric, so this reuses the point-box case.
    return this.distancePointBox(m, p);
  }

  private static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }
}
