package au.com.melmeren.process.geo.metrics;

import au.com.melmeren.lang.ValueHolder;
import au.com.melmeren.lang.exception.InstantiationForbiddenException;
import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.IPolygonal;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.process.geo.bounder.GeometryBounder;
import au.com.melmeren.process.geo.functions.GeoFunctions;

import java.util.HashMap;
import java.util.Map;

/**
 * Spatial predicates and distances between geometries, built on a set of geo
 * functions. This class also centralises extra geometry-geometry analysis, for
 * various predicate checks.
 */
public abstract class GeometryMetric<TF extends GeoFunctions> {
  /**
   * Registry keyed by concrete subclass, holding one shared metric per subclass.
   */
  public static Map<Class<? extends GeometryMetric<?>>, GeometryMetric<?>> instances = new HashMap<>();
  protected final TF function;
  protected final GeometryBounder bounder;

  protected GeometryMetric(TF function) {
    this.function = function;
    // The bounder is built from the same geo functions, so the boxes used for early rejection
    // follow the same coordinate rules as the distance calls.
    this.bounder = GeometryBounder.create(function);
  }

  /**
   * Calculate distance between two points.
   */
  public double distance(Point a, Point b) {
    return this.function.distance(a, b);
  }

  /**
   * Check if the specified point is inside the bounding box.
   *
   * @param point
   * @param box
   * @return true if point is inside box.
   */
  public boolean pointInBox(Point point, BoundingBox box) {
    return this.boxContainsPoint(box, point);
  }

  /**
   * Check if the specified point is inside of the bounding box.
   *
   * Based on coordinate only.
   *
   * @param box
   * @param point
   * @return true if point is inside the bounding box.
   */
  public boolean boxContainsPoint(BoundingBox box, Point point) {
    // Half-open test: the south and west edges count as inside, the north and east edges do not.
    // With south 0 and north 10, latitude 0 is inside and latitude 10 is outside.
    return point.getLatitude() >= box.getSouth() && point.getLatitude()  < box.getNorth()
        && point.getLongitude() >= box.getWest()  && point.getLongitude() < box.getEast();
  }

  /**
   * Find distance between circle and point. If the point lies inside the circle, zero
   * will be returned.
   *
   * @param paP
   * @param paCircle
   * @return distance from circle, or zero.
   */
  public double distanceToCircle(Point paP, Circle paCircle) {
    // Centre distance minus radius. A point 150 from the centre of a radius-100 circle gives 50. A
    // point 40 away gives -60, which the next line clamps to 0.
    double dist = this.distance(paCircle.getCenter(), paP) - paCircle.getRadius();

    return Math.max(dist, 0);
  }

  /**
   * Check if two points refer to the same location.
   * <p>
   * Default implementation just delegates to {@link Point#equals(Object)}.
   *
   * @param a coord to check
   * @param b coord to check
   * @return true if and only if a and b are referring to same location.
   */
  public boolean pointsEqual(Point a, Point b) {
    return a.equals(b);
  }

  /**
   * Find distance between polygonal and point.
   *
   * @param query
   * @param paPoly
   * @return distance from polygonal, or zero.
   */
  public double distanceToPolygonal(final Point query, Polygonal paPoly) {
    final ValueHolder<Double> lastDistance = new ValueHolder<Double>();
    // NaN marks that no segment has been measured yet. If no segment is visited, NaN is returned.
    final ValueHolder<Double> minimum = new ValueHolder<Double>(Double.NaN);

    // The last argument is true only for a Polygon, so Polygon and other Polygonal kinds are
    // handed to visitSegments differently.
    this.function.visitSegments(paPoly.getVertices(), new GeoFunctions.PairVisitor() {
      @Override
      public void visit(Point a, Point b, ValueHolder<Boolean> stop) {
        // - measure distance to line
        lastDistance.set(GeometryMetric.this.function.distanceToSegment(query, a, b));

        // - check minimum
        Double dtl = lastDistance.get();
        Double curMin = minimum.get();
        // The NaN test lets the first segment seed the minimum, since a comparison with NaN is
        // always false.
        if (Double.isNaN(curMin) || (dtl < curMin)) {
          minimum.set(dtl);
        }

        // - dist is zero, just exit.
        if (curMin <= 0.0000000000001) {
          minimum.set(0d);
          stop.set(true);
        }
      }
    }, (paPoly instanceof Polygon));

    return minimum.get().doubleValue();
  }

  /**
   * Check if point m is inside circle p.
   *
   * @param m
   * @param p
   * @return true if m is inside p.
   */
  public boolean pointInCircle(Point m, Circle p) {
    return this.circleContainsPoint(p, m);
  }

  /**
   * Check for containment of a location with in a polygonal.
   *
   * @param m
   * @param p
   * @return true if p is inside m.
   */
  public boolean polygonalContainsPoint(Polygonal m, Point p) {
    return this.pointInPolygonal(p, m);
  }

  /**
   * Basic check for if a polygonal intersects with a bounding box.
   *
   * Default implementation does simple line-intersection, and point-in-polygon, checks
   * on bounding box vs. polygonal offset.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean polygonalInBox(Polygonal m, BoundingBox p) {
    return this.boxIntersectsPolygonal(p, m);
  }

  /**
   * Check if bounding boxes intersect.
   *
   * @param m box
   * @param p box
   * @return true if m and p intersect.
   */
  public boolean boxesIntersect(BoundingBox m, BoundingBox p) {
    // Strict comparisons, so boxes that share only an edge or a corner do not intersect.
    return m.getWest() < p.getEast() && m.getEast() > p.getWest()
        && m.getSouth() < p.getNorth() && m.getNorth() > p.getSouth();
  }

  /**
   * Simple check for if polygonal intersects with circle.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean polygonalInCircle(Polygonal m, Circle p) {
    return this.circleIntersectsPolygonal(p, m);
  }

  /**
   * Check if two polygonals intersect, by bounds, edges and containment.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean polygonalIntersectsPolygonal(final Polygonal m, final Polygonal p) {
    // - do boxes intersect?
    if (!this.boxesIntersect(bounder.bound(m), bounder.bound(p))) {
      return false;
    }

    // The edge handlers put the first crossing point found here. It stays null while no edges
    // cross.
    ValueHolder<Point> intersection = new ValueHolder<Point>();

    // - lines interesect?
    this.function.visitSegments(m.getVertices(),
      new PolygonEdgeHandler(this, p, intersection), m instanceof Polygon);

    boolean intersected = intersection.get() != null;

    // - one inside the other
    if (!intersected && m instanceof Polygon) {
      // - p completely contained within m?
      for (Point vertex : p.getVertices()) {
        if (this.pointInPolygonal(vertex, m)) {
          intersected = true;
          break;
        }
      }
    }
    // The same containment test the other way round, for m inside p.
    if (!intersected && p instanceof Polygon) {
      for (Point vertex : m.getVertices()) {
        if (this.pointInPolygonal(vertex, p)) {
          return true;
        }
      }
    }

    // - no intersection found.
    return intersected;
  }

  /**
   * Really simple-minded stab at just determining if a bounding-box intersects a
   * circle.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean boxIntersectsCircle(BoundingBox m, Circle p) {
    // - create bounding box
    Point nw = new Point(m.getNorth(), m.getWest());
    Point se = new Point(m.getSouth(), m.getEast());
    Point c = p.getCenter();
    double r = p.getRadius();
    boolean intersected = false;

    // - utter bounding box
    intersected = this.boxContainsPoint(m, p.getCenter());
    if (intersected) {
      return true;
    }

    // - any bounds?
    intersected = this.function.distanceToSegment(c, nw, m.getNorthEast()) <= r
                  || this.function.distanceToSegment(c, m.getNorthEast(), se) <= r
                  || this.function.distanceToSegment(c, se, m.getSouthWest()) <= r
                  || this.function.distanceToSegment(c, m.getSouthWest(), nw) <= r;

    return intersected;
  }

  /**
   * Default implementation checks, in order :
   * <ul>
   *  <li> are there any polygon vertexes inside box
   *  <li> are there any polygon edges that intersect with any box line segments,
   *  <li> are any box vertexes inside polygon.
   * </ul>
   *
   * @param m
   * @param p
   * @return
   */
  public boolean boxIntersectsPolygonal(final BoundingBox m, final Polygonal p) {
    // - zero verticies?
    if (p.getVerticesSize() == 0) {
      return false;
    }

    boolean intersected = false;

    // - one vertex?
    if (p.getVerticesSize() == 1) {
      return this.boxContainsPoint(m, p.getVertices().get(0));
    }

    // - vertex in box?
    for (Point vertex : p.getVertices()) {
      intersected = this.boxContainsPoint(m, vertex);
      if (intersected) {
        break;
      }
    }
    if (intersected) {
      return true;
    }

    // - box lines vs polygon edges intersect?
    // - do boxes intersect?
    if (!this.boxesIntersect(m, bounder.bound(p))) {
      return false;
    }

    // - do lineworks intersect?
    ValueHolder<Point> intersection = new ValueHolder<Point>();
    // Each polygonal edge is tested against all four box edges. The handlers stop at the first
    // crossing.
    this.function.visitSegments(p.getVertices(),
      new BoxEdgeHandler(this, m, intersection), p instanceof Polygon);
    intersected = intersection.get() != null;

    // - one inside the other
    if (!intersected && p instanceof Polygon) {
      // - m completely contained within p?
      for (Point vertex : m.getVertices()) {
        if (this.pointInPolygonal(vertex, (Polygon) p)) {
          return true;
        }
      }
    }

    // - no intersection found.
    return intersected;
  }

  /**
   * Docmentation for {@link #distanceToCircle(Point, Circle)}, with box bounds applied.
   *
   * <p>
   * If intersection (0 distance) or box contains circle, then distance result cannot be
   * guaranteed.
   *
   * @param p
   * @param c
   * @return distance, or zero distance, as described in {@link #distanceToCircle(Point, Circle)}.
   */
  public double distanceBoxToCircle(BoundingBox p, Circle c) {
    // Uses the box-to-centre distance minus the radius, clamped at 0. A box 30 from the centre of
    // a radius-10 circle gives 20.
    double d = this.distanceBoxPoint(p, c.getCenter()) - c.getRadius();

    return Math.max(0, d);
  }

  public double distanceBoxToPolygonal(BoundingBox box, final Polygonal p) {
    // NaN means no distance measured yet. Both passes below share this minimum.
    final ValueHolder<Double> minimum = new ValueHolder<Double>(Double.NaN);

    // - polygonal to box
    this.function.visitSegments(p.getVertices(), new GeoFunctions.PairVisitor() {
      @Override
      public void visit(final Point a, final Point b, final ValueHolder<Boolean> stop) {
        // - for every box vertex to edge
        box.enumerateVertices(new IPolygonal.IVertexHandler() {
          @Override
          public void handleVertex(Point vertex, ValueHolder<Boolean> stop) {
            double dtl = GeometryMetric.this.function.distanceToSegment(vertex, a, b);

            if (Double.isNaN(minimum.get()) || dtl < minimum.get()) {
              minimum.set(dtl);
            }

            // This only ends the vertex loop. The outer stop below ends the edge walk.
            stop.set(minimum.get() <= 0.0000000000001);
          }
        });

        // - if zero, stop.
        stop.set(minimum.get() <= 0.0000000000001);
      }
    }, p instanceof Polygon);

    // - box to polygonal
    this.function.visitSegments(box.getVertices(), new GeoFunctions.PairVisitor() {
      @Override
      public void visit(final Point a, final Point b, final ValueHolder<Boolean> stop) {
        p.enumerateVertices(new IPolygonal.IVertexHandler() {
          @Override
          public void handleVertex(Point vertex, ValueHolder<Boolean> stop) {
            double dtl = GeometryMetric.this.function.distanceToSegment(vertex, a, b);

            if (Double.isNaN(minimum.get()) || dtl < minimum.get()) {
              minimum.set(dtl);
            }

            stop.set(minimum.get() <= 0.0000000000001);
          }
        });

        // - if zero, stop.
        stop.set(minimum.get() <= 0.0000000000001);
      }
    }, true);

    return minimum.get().doubleValue();
  }

  /**
   * Check for if point is contained by box.
   *
   * @param p
   * @param m
   * @return
   */
  public boolean boxCoversPoint(BoundingBox p, Point m) {
    return this.boxContainsPoint(p, m);
  }

  /**
   * Check if anything in inner box is covered by outer box.
   *
   * <p>
   * For simple bounding boxes, the intersection is simply a bounding on coordinates.
   *
   * @param innerBox
   * @param outerBox
   * @return true if outer covers inner.
   */
  public boolean boxContainsBox(BoundingBox outerBox, BoundingBox innerBox) {
    // Inclusive comparisons, so a box contains an identical box.
    return outerBox.getSouth() <= innerBox.getSouth() && outerBox.getNorth() >= innerBox.getNorth()
        && outerBox.getEast()  >= innerBox.getEast()  && outerBox.getWest()  <= innerBox.getWest();
  }

  /**
   * Check if containing box completely covers circle.
   * <p>
   * Based on border matching.
   *
   * @param m
   * @param p
   * @return true if p is contained by m.
   */
  public boolean boxContainsCircle(BoundingBox m, Circle p) {
    boolean intersected = false;

    // The centre must lie in the box before the edge distances mean containment.
    if (this.boxCoversPoint(m, p.getCenter())) {
      // - create bounding box
      Point nw = new Point(m.getNorth(), m.getWest());
      Point se = new Point(m.getSouth(), m.getEast());
      Point c = p.getCenter();
      double r = p.getRadius();

      // - all bounds far enough?
      intersected = this.function.distanceToSegment(c, nw, m.getNorthEast()) >= r
                    && this.function.distanceToSegment(c, m.getNorthEast(), se) >= r
                    && this.function.distanceToSegment(c, se, m.getSouthWest()) >= r
                    && this.function.distanceToSegment(c, m.getSouthWest(), nw) >= r;
    }

    return intersected;
  }

  /**
   * Check if m is inside radius of p.
   *
   * @param p
   * @param m
   * @return
   */
  public boolean circleContainsPoint(Circle p, Point m) {
    double dist = distance(p.getCenter(), m);

    // Inclusive, so a point exactly on the rim is contained.
    return dist <= p.getRadius();
  }

  /**
   * Intersection check between circle and box.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean circleIntersectsBox(Circle p, BoundingBox m) {
    return this.boxIntersectsCircle(m, p);
  }

  /**
   * Check if centre distance is less than sum of radii.
   *
   * @param p
   * @param q
   * @return true if circles intersect.
   */
  public boolean circlesIntersect(Circle p, Circle q) {
    double distance = distance(p.getCenter(), q.getCenter());
    double distRadii = p.getRadius() + q.getRadius();

    // Strict, so tangent circles do not intersect. Compare distanceBetweenCircles, which returns 0
    // for tangent circles.
    return distance < distRadii;
  }

  /**
   * Check if box completely contains polygonal.
   *
   * @param box
   * @param p
   * @return
   */
  public boolean boxContainsPolygonal(BoundingBox box, Polygonal p) {
    // This default throws for every call. Any subclass that supports this pair must override it.
    throw new InstantiationForbiddenException();
  }

  /**
   * Check if circle intersects polygonal.
   *
   * @param p
   * @param poly
   * @return
   */
  public boolean circleIntersectsPolygonal(final Circle p, Polygonal poly) {
    final ValueHolder<Boolean> found = new ValueHolder<Boolean>(false);

    // - inside?
    boolean gotInside = poly instanceof Polygon && this.polygonalContainsPoint((Polygon) poly, p.getCenter());
    if (gotInside) {
      found.set(true);
    } else {
      // - edge check
      this.function.visitSegments(poly.getVertices(), new GeoFunctions.PairVisitor() {
        @Override
        public void visit(Point a, Point b, ValueHolder<Boolean> stop) {
          // - any distance <= radius?
          double distance = GeometryMetric.this.function.distanceToSegment(p.getCenter(), a, b);

          // found is overwritten for each edge, but the walk stops on the first true. The final
          // value is therefore true if any edge was within the radius.
          found.set(distance <= p.getRadius());
          stop.set(found.get());
        }
      }, poly instanceof Polygon);
    }

    return found.get().booleanValue();
  }

  /**
   * Check if coordinate is contained by circle.
   *
   * @param p
   * @param m
   * @return
   */
  public boolean circleCoversPoint(Circle p, Point m) {
    return this.circleContainsPoint(p, m);
  }

  /**
   * Check if circle completely contains box.
   *
   * @param m
   * @param p
   * @return
   */
  public boolean circleContainsBox(Circle p, BoundingBox m) {
    Point nw = new Point(m.getNorth(), m.getWest());
    Point se = new Point(m.getSouth(), m.getEast());
    Point ne = new Point(m.getNorth(), m.getEast());
    Point sw = new Point(m.getSouth(), m.getWest());
    Point c = p.getCenter();
    double r = p.getRadius();
    // All four corners must be within r.
    boolean covers = this.function.distance(c, nw) <= r
        && this.function.distance(c, se) <= r
        && this.function.distance(c, ne) <= r
        && this.function.distance(c, sw) <= r;

    return covers;
  }

  /**
   * Default is defined in {@link #distanceToCircle(Point, Circle)}.
   *
   * @param p
   * @param m
   * @return
   */
  public double distanceCirclePoint(Circle m, Point p) {
    return this.distanceToCircle(p, m);
  }

  /**
   * Translates to {@link #distanceBoxToCircle(BoundingBox, Circle)}.
   * @param p
   * @param m
   * @return
   */
  public double distanceCircleBox(Circle m, BoundingBox p) {
    return this.distanceBoxToCircle(p, m);
  }

  /**
   * Distance between the circle edges, or zero if they overlap.
   *
   * @param p
   * @param c
   * @return
   */
  public double distanceBetweenCircles(Circle p, Circle c) {
    double dist = this.distance(p.getCenter(), c.getCenter());
    double radii = p.getRadius() + c.getRadius();

    // Example: centres 50 apart with radii 20 and 10 give 20. Overlapping circles give 0.
    return Math.max(0, dist - radii);
  }

  /**
   * Translates to {@link #distancePolygonalCircle(Polygonal, Circle)}.
   *
   * @param p
   * @param m
   * @return
   */
  public double distanceCirclePolygonal(Circle p, Polygonal m) {
    return this.distancePolygonalCircle(m, p);
  }

  /**
   * @see #distanceToPolygonal(Point, Polygonal)
   * @param p
   * @param m
   * @return
   */
  public double distancePolygonalPoint(Polygonal p, Point m) {
    return this.distanceToPolygonal(m, p);
  }

  /**
   * Distance from polygonal to any corner or edge of bounding box.
   *
   * @param p
   * @param m
   * @return
   */
  public double distancePolygonalBox(Polygonal p, BoundingBox m) {
    return this.distanceBoxToPolygonal(m, p);
  }

  /**
   * Assume that circle takes precedence, and measure from circle radius.
   * @param p
   * @param m
   * @return
   */
  public double distancePolygonalCircle(Polygonal p, Circle m) {
    // Distance from the circle centre to the polygonal, minus the radius, clamped at 0.
    double d = this.distanceToPolygonal(m.getCenter(), p) - m.getRadius();

    return Math.max(0, d);
  }

  /**
   * Check if p is fully  within q.
   *
   * @param p
   * @param q
   * @return true if p is fully inside q.
   */
  public boolean circleContainsCircle(Circle q, Circle p) {
    double d = this.function.distance(q.getCenter(), p.getCenter());

    // Example: q radius 10, p radius 3, centres 7 apart: 7 + 3 <= 10, so p is contained, touching
    // q internally.
    return d + p.getRadius() <= q.getRadius();
  }


  /**
   * Check if polygonal is contained in circle.
   *
   * @param q
   * @param p
   * @return
   */
  public boolean circleContainsPolygonal(Circle q, Polygonal p) {
    throw new InstantiationForbiddenException();
  }

  /**
   * Find distance from one polygonal to another. This is a lineworks operation, therefore
   * a brute force solution.  See documentation for {@link #distanceToPolygonal(Point, Polygonal)}
   * @param p
   * @param r
   * @return
   */
  public double distancePolygonalPolygonal(final Polygonal p, final Polygonal r) {
    final ValueHolder<Double> minimum = new ValueHolder<Double>(Double.NaN);

    // - compute distance from every line segment in p to every point in r
    this.function.visitSegments(p.getVertices(), new GeoFunctions.PairVisitor() {
      @Override
      public void visit(final Point a, final Point b, final ValueHolder<Boolean> stop) {
        // - for every region vertex to edge
        r.enumerateVertices(new IPolygonal.IVertexHandler() {
          @Override
          public void handleVertex(Point vertex, ValueHolder<Boolean> stop) {
            double dtl = GeometryMetric.this.function.distanceToSegment(vertex, a, b);

            if (Double.isNaN(minimum.get()) || dtl < minimum.get()) {
              minimum.set(dtl);
            }

            stop.set(minimum.get() <= 0.0000000000001);
          }
        });

        // - if zero, stop.
        stop.set(minimum.get() <= 0.0000000000001);
      }
    }, p instanceof Polygon);

    // - and the other way :-)
    this.function.visitSegments(r.getVertices(), new GeoFunctions.PairVisitor() {
      @Override
      public void visit(final Point a, final Point b, final ValueHolder<Boolean> stop) {
        p.enumerateVertices(new IPolygonal.IVertexHandler() {
          @Override
          public void handleVertex(Point vertex, ValueHolder<Boolean> stop) {
            double dtl = GeometryMetric.this.function.distanceToSegment(vertex, a, b);

            if (Double.isNaN(minimum.get()) || dtl < minimum.get()) {
              minimum.set(dtl);
            }

            stop.set(minimum.get() <= 0.0000000000001);
          }
        });

        // - if zero, stop.
        stop.set(minimum.get() <= 0.0000000000001);
      }
    }, r instanceof Polygon);

    return minimum.get().doubleValue();
  }

  //==========================================================
  // - GEOMETRY-GEOMETRY
  //==========================================================

  /**
   * Check if a fully contains b.
   *
   * @param a
   * @param b
   * @return
   */
  public boolean containsGeometry(Geometry a, Geometry b) {
    // The tests are not exclusive. When several instanceof checks match, the later assignment
    // wins. An unmatched pair returns false.
    boolean contains = false;
    if (a instanceof BoundingBox) {
      if (b instanceof Point) {
        contains = this.boxCoversPoint((BoundingBox) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        contains = this.boxContainsBox((BoundingBox) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        contains = this.boxContainsCircle((BoundingBox) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        contains = this.boxContainsPolygonal((BoundingBox) a, (Polygonal) b);
      }
    }
    if (a instanceof Circle) {
      if (b instanceof Point) {
        contains = this.circleCoversPoint((Circle) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        contains = this.circleContainsBox((Circle) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        contains = this.circleContainsCircle((Circle) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        contains = this.circleContainsPolygonal((Circle) a, (Polygonal) b);
      }
    }
    if (a instanceof Polygon) {
      if (b instanceof Point) {
        contains = this.polygonContainsPoint((Polygon) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        contains = this.polygonContainsBox((Polygon) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        contains = this.polygonContainsCircle((Polygon) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        contains = this.polygonContainsPolygonal((Polygon) a, (Polygonal) b);
      }
    }

    return contains;
  }

  /**
   * Check if geometries intersect.
   *
   * @param a
   * @param b
   * @return
   */
  public boolean intersectsGeometry(Geometry a, Geometry b) {
    // As in containsGeometry, the last matching branch wins and unmatched pairs give false. Point
    // and Polygonal pairs are routed through the point-in-polygonal check in both orders.
    boolean isMatch = false;
    if (a instanceof Point) {
      if (b instanceof Point) {
        isMatch = this.pointsEqual((Point) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        isMatch = this.pointInBox((Point) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        isMatch = this.pointInCircle((Point) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        isMatch = this.pointInPolygonal((Point) a, (Polygonal) b);
      }
    }
    if (a instanceof BoundingBox) {
      if (b instanceof Point) {
        isMatch = this.boxContainsPoint((BoundingBox) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        isMatch = this.boxesIntersect((BoundingBox) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        isMatch = this.boxIntersectsCircle((BoundingBox) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        isMatch = this.boxIntersectsPolygonal((BoundingBox) a, (Polygonal) b);
      }
    }
    if (a instanceof Circle) {
      if (b instanceof Point) {
        isMatch = this.circleContainsPoint((Circle) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        isMatch = this.circleIntersectsBox((Circle) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        isMatch = this.circlesIntersect((Circle) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        isMatch = this.circleIntersectsPolygonal((Circle) a, (Polygonal) b);
      }
    }
    if (a instanceof Polygonal) {
      if (b instanceof Point) {
        isMatch = this.polygonalContainsPoint((Polygonal) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        isMatch = this.polygonalInBox((Polygonal) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        isMatch = this.polygonalInCircle((Polygonal) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        isMatch = this.polygonalIntersectsPolygonal((Polygonal) a, (Polygonal) b);
      }
    }

    return isMatch;
  }

  public boolean polygonContainsPoint(Polygon m, Point p) {
    return this.pointInPolygonal(p, m);
  }

  /**
   * Check for complete containment of box by polygon.
   * @param p
   * @param m
   * @return
   */
  public boolean polygonContainsBox(Polygon p, BoundingBox m) {
    throw new InstantiationForbiddenException();
  }

  public boolean polygonContainsCircle(final Polygon m, Circle p) {
    final ValueHolder<Boolean> anyEdgeInside = new ValueHolder<Boolean>(false);

    // - center within polygonal?
    if (this.polygonContainsPoint(m, p.getCenter())) {
      // - no edge intersections
      this.function.visitSegments(m.getVertices(), new GeoFunctions.PairVisitor() {
        @Override
        public void visit(Point a, Point b, ValueHolder<Boolean> stop) {
          // An edge within the radius means the circle reaches or crosses the polygon boundary, so
          // it is not wholly inside.
          anyEdgeInside.set(GeometryMetric.this.function.distanceToSegment(p.getCenter(), a, b) <= p.getRadius());
          stop.set(anyEdgeInside.get());
        }
      }, true);

      return !anyEdgeInside.get();
    }

    return false;
  }

  public boolean polygonContainsPolygonal(Polygon m, Polygonal p) {
    throw new InstantiationForbiddenException();
  }

  /**
   * Finds distance between geometries in implied crs units.
   *
   * @param a
   * @param b
   * @return distance, or -1 for unsupported geometry kinds.
   */
  public double distanceGeometry(Geometry a, Geometry b) {
    // Stays -1 when no branch matches the pair of geometry kinds.
    double distance = -1;
    if (a instanceof Point) {
      if (b instanceof Point) {
        distance = this.distance((Point) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        distance = this.distancePointBox((Point) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        distance = this.distanceToCircle((Point) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        distance = this.distanceToPolygonal((Point) a, (Polygonal) b);
      }
    }
    if (a instanceof BoundingBox) {
      if (b instanceof Point) {
        distance = this.distanceBoxPoint((BoundingBox) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        distance = this.distanceBoxBox((BoundingBox) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        distance = this.distanceBoxToCircle((BoundingBox) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        distance = this.distanceBoxToPolygonal((BoundingBox) a, (Polygonal) b);
      }
    }
    if (a instanceof Circle) {
      if (b instanceof Point) {
        distance = this.distanceCirclePoint((Circle) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        distance = this.distanceCircleBox((Circle) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        distance = this.distanceBetweenCircles((Circle) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        distance = this.distanceCirclePolygonal((Circle) a, (Polygonal) b);
      }
    }
    if (a instanceof Polygonal) {
      if (b instanceof Point) {
        distance = this.distancePolygonalPoint((Polygonal) a, (Point) b);
      }
      if (b instanceof BoundingBox) {
        distance = this.distancePolygonalBox((Polygonal) a, (BoundingBox) b);
      }
      if (b instanceof Circle) {
        distance = this.distancePolygonalCircle((Polygonal) a, (Circle) b);
      }
      if (b instanceof Polygonal) {
        distance = this.distancePolygonalPolygonal((Polygonal) a, (Polygonal) b);
      }
    }
    return distance;
  }

  /**
   * Check to see if m is contained by the region specified.
   *
   * @param m
   * @param region
   * @return true if point is covered by the region.
   */
  public abstract boolean pointInPolygonal(Point m, Polygonal region);
  public abstract double distanceBoxBox(BoundingBox m, BoundingBox p);
  public abstract double distancePointBox(Point p, BoundingBox m);
  public abstract double distanceBoxPoint(BoundingBox p, Point m);
}
