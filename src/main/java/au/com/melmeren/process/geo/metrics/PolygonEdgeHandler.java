/*
 * For each edge of the first polygonal, walks every edge of the other polygonal and records the
 * first crossing in the holder shared with polygonalIntersectsPolygonal. The walk over the other
 * polygonal is closed only when it is a Polygon.
 */
package au.com.melmeren.process.geo.metrics;

import au.com.melmeren.lang.ValueHolder;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.process.geo.functions.GeoFunctions;

/**
* See {@link GeometryMetric#polygonalIntersectsPolygonal(Polygonal, Polygonal)}
*/
class PolygonEdgeHandler implements GeoFunctions.PairVisitor {
  final GeometryMetric outer;
  final Polygonal other;
  final ValueHolder intersection;

  PolygonEdgeHandler(GeometryMetric paOuter, Polygonal paOther,
      ValueHolder paInter) {
    this.outer = paOuter;
    this.other = paOther;
    this.intersection = paInter;
  }

  @Override
  public void visit(final Point a, final Point b, ValueHolder<Boolean> stop) {
    outer.function.visitSegments(other.getVertices(),
        new PolygonEdgeVertexHandler(this, a, b), other instanceof Polygon);
    // Ends the outer walk after a crossing, so the caller finds a non-null point only when some
    // pair of edges met.
    stop.set(intersection.get() != null);
  }
}
