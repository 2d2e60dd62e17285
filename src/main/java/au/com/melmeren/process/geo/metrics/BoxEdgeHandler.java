/*
 * Walks each polygonal edge handed to it by boxIntersectsPolygonal and tests it against every box
 * edge. The first crossing point is left in the shared holder, where the caller reads it after the
 * walk.
 */
package au.com.melmeren.process.geo.metrics;

import au.com.melmeren.lang.ValueHolder;
import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.process.geo.functions.GeoFunctions;

/**
* See {@link GeometryMetric#boxIntersectsPolygonal(BoundingBox, au.com.melmeren.model.geo.Polygonal)}.
*/
class BoxEdgeHandler implements GeoFunctions.PairVisitor {
  final GeometryMetric outer;
  final BoundingBox box;
  final ValueHolder intersection;

  BoxEdgeHandler(GeometryMetric paOuter, BoundingBox paBox,
      ValueHolder paInter) {
    this.outer = paOuter;
    this.box = paBox;
    this.intersection = paInter;
  }

  @Override
  public void visit(final Point a, final Point b, ValueHolder<Boolean> stop) {
    // The box edges are walked with true, as every Polygon is.
    outer.function.visitSegments(box.getVertices(),
        new BoxEdgeVertexHandler(this, a, b), true);
    // Ends the polygonal walk once a crossing is held. If no box edge crossed any polygonal edge,
    // the holder stays null.
    stop.set(intersection.get() != null);
  }
}
