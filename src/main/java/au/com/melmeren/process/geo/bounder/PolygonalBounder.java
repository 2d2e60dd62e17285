/*
 * Returns the box already cached on the polygonal shape, or else scans its vertices for the
 * smallest and largest latitude and longitude. It then stores the new box with
 * setCachedBoundingBox, so later calls skip the scan until getBoundingBox returns null again.
 */
package au.com.melmeren.process.geo.bounder;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.process.geo.functions.GeoFunctions;

public final class PolygonalBounder extends AbstractGeometryBounder<Polygonal> {

  protected PolygonalBounder(GeoFunctions geoFunctions) {
    super(geoFunctions);
  }

  public BoundingBox bound(Polygonal polygonal) {
    BoundingBox boundingBox = polygonal.getBoundingBox();

    if(boundingBox == null) {
      // The first vertex sets all four extremes. With no vertices, the loop never runs and the box
      // is all zeros.
      boolean first = true;
      double minLatitude = 0;
      double maxLatitude = 0;
      double minLongitude = 0;
      double maxLongitude = 0;

      for(Point vertex : polygonal.getVertices()) {
        double latitude = vertex.getLatitude();
        double longitude = vertex.getLongitude();

        if (first) {
          minLatitude = maxLatitude = latitude;
          minLongitude = maxLongitude = longitude;
          first = false;
        }
        else {
          // An else-if is enough because, once seeded, a value cannot be both below the minimum
          // and above the maximum.
          if(latitude < minLatitude) {
            minLatitude = latitude;
          }
          else if (latitude > maxLatitude) {
            maxLatitude = latitude;
          }

          if(longitude < minLongitude) {
            minLongitude = longitude;
          }
          else if (longitude > maxLongitude) {
            maxLongitude = longitude;
          }
        }
      }

      // Example with vertices (lat 1, lng 5), (3, 2) and (-1, 4): top 3, right 5, bottom -1, left
      // 2.
      boundingBox = new BoundingBox(maxLatitude, maxLongitude, minLatitude, minLongitude);
      polygonal.setCachedBoundingBox(boundingBox);
    }
    return boundingBox;
  }
}
