/*
 * Tests one fixed polygonal edge against each box edge that BoxEdgeHandler walks. It writes the
 * geo functions' intersection result into the holder that both handlers share.
 */
package au.com.melmeren.process.geo.metrics;

import au.com.melmeren.lang.ValueHolder;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.process.geo.functions.GeoFunctions;

/**
* See {@link GeometryMetric#boxIntersectsPolygonal(au.com.melmeren.model.geo.BoundingBox, au.com.melmeren.model.geo.Polygonal)}.
*/
class BoxEdgeVertexHandler implements GeoFunctions.PairVisitor {
  final BoxEdgeHandler outer;
  final Point edgeStart;
  final Point edgeEnd;

  BoxEdgeVertexHandler(BoxEdgeHandler paOuter, Point paStart,
      Point paEnd) {
    this.outer = paOuter;
    this.edgeStart = paStart;
    this.edgeEnd = paEnd;
  }

  @Override
  public void visit(final Point a, final Point b, ValueHolder<Boolean> stop) {
    // Each call overwrites the holder, so a later null result would replace a crossing that was
    // already found.
    outer.intersection.set(outer.outer.function.intersection(edgeStart,
        edgeEnd, a, b));
    // Stopping on the first non-null result is what keeps that crossing in the holder.
    stop.set(outer.intersection.get() != null);
  }
}
