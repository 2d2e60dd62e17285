/*
 * Declares the distance, point-to-segment distance, destination and segment intersection
 * operations that subclasses implement on Point values. visitSegments walks consecutive pairs of
 * points and hands each pair to a visitor, which can end the walk early.
 */
package au.com.melmeren.process.geo.functions;

import au.com.melmeren.lang.ValueHolder;
import au.com.melmeren.model.geo.Point;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for geographic functions.
 */
public abstract class GeoFunctions {
  private static final Map<Class<? extends GeoFunctions>, GeoFunctions> instances = new HashMap<>();

  /**
   * The visitor sets stop to true to end the walk after the current pair.
   */
  public static interface PairVisitor {
    void visit(Point ptA, Point ptB, ValueHolder<Boolean> stop);
  }

  public abstract double distance(Point locationA, Point locationB);

  public abstract double distanceToSegment(Point a, Point p1, Point p2);

  public abstract Point destination(Point origin, double bearingRadians, double distanceMeters);

  public abstract Point intersection(Point p1StartA, Point p1EndA, Point p1StartB, Point p1EndB);

  /**
   * For A, B, C with close set, the visits are (A,B), (B,C) and then (C,A). A single point with
   * close set is visited as (A,A), and an empty list visits nothing.
   */
  public void visitSegments(List<Point> points, PairVisitor visitor, boolean close) {
    // Walk pairs along the points, finishing with the last-first pair when close is set.
    Point first = null;
    Point previous = null;
    ValueHolder<Boolean> stop = new ValueHolder<>(false);
    for (Point current : points) {
      if (first == null) {
        first = current;
      }
      else {
        visitor.visit(previous, current, stop);
      }

      if (stop.get()) {
        previous = current;
        break;
      }

      previous = current;
    }

    if (close) {
      // The closing pair is skipped when the visitor has already asked to stop.
      if (first != null && previous != null && !stop.get()) {
        visitor.visit(previous, first, stop);
      }
    }
  }

  /**
   * Where a point falls along a segment's range: before the start, within it, or after the end.
   */
  enum SegmentPosition {
    BeforeSegment,
    Perpendicular,
    AfterSegment
  }
}
