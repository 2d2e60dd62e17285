/*
 * Builds GeoJSON-shaped Feature text for circles, bounding boxes, polygons, line strings and
 * points by string concatenation, writing every key between doubled quote characters.
 * toFeatureJson picks a builder by the geometry's runtime type. Each builder ends its text with an
 * empty properties object, which toFeatureJson then swaps for one naming the zone. Circles, boxes
 * and polygons are drawn as one closed ring inside a MultiLineString, and coordinates are written
 * longitude first.
 */
package au.com.melmeren.point.net.engine.util;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;

/**
 * This class converts Geometries to GeoJsons
 */
public class GeoJsonWriter {

    public static String toFeatureJson(Geometry geometry, String zoneId, String zoneName){
        String jsonFeature = null;
        // Types are tested in this order, and the first match picks the builder.
        if (geometry instanceof Circle){
            jsonFeature = circleToJson((Circle)geometry);
        }
        else if(geometry instanceof BoundingBox){
            jsonFeature = boundingBoxToJson((BoundingBox)geometry);
        }
        else if(geometry instanceof Polygon){
            jsonFeature = polygonToJson((Polygon)geometry);
        }
        else if(geometry instanceof LineString){
            jsonFeature = lineStringToJson((LineString)geometry);
        }
        else if(geometry instanceof Point){
            jsonFeature = pointToJson((Point)geometry);
        }
        // The search text must match, character for character, the empty properties ending that
        // every builder emits; if a builder's ending changes, nothing is replaced and the zone
        // name and id are silently left out.
        jsonFeature = jsonFeature.replace("\"\"properties\"\" : {}}","\"\"properties\"\" : {\"\"zoneName\"\":\"\""+zoneName+"\"\",\"\"zoneId\"\":\"\""+zoneId+"\"\"}}");
        return jsonFeature;
    }

    private static String circleToJson(Circle circle){

        double lat = circle.getCenter().getLatitude();
        double lng = circle.getCenter().getLongitude();
        double radius = circle.getRadius();

        // The edge of the circle is approximated by this many points, plus a repeat of the first
        // point to close the ring.
        int verticesNumber = 16;

        // Mean Earth radius in meters; the circle radius divided by it gives the angular distance
        // dis used below.
        int earthRadius = 6371000;

        String json= "{ \"\"type\"\": \"\"Feature\"\", \"\"geometry\"\" : {\"\"type\"\" : \"\"MultiLineString\"\",";
        String geoType = "";

        double rLng = 0;
        double rLat = 0;
        geoType = "\"\"coordinates\"\" : [[ ";

        for (int i = 1; i<= verticesNumber; i++) {
            // 360 / verticesNumber is integer division, giving 22 for 16 vertices, so vertex i
            // lies at bearing 22*i degrees: 22, 44, up to 352.
            double angle = Math.toRadians(i * (360 / verticesNumber));
            double vlat = Math.toRadians(lat);
            double vlng = Math.toRadians(lng);
            double dis = radius / earthRadius;

            // Spherical destination formula from the center at bearing angle and angular distance
            // dis; the new latitude is computed first because the longitude step uses it.
            double newLat = Math.asin( Math.sin(vlat) * Math.cos(dis)
                            + Math.cos(vlat) * Math.sin(dis) * Math.cos(angle));
            vlng = vlng
                    + Math.atan2(Math.sin(angle) * Math.sin(dis) * Math.cos(vlat),
                    Math.cos(dis) - Math.sin(vlat) * Math.sin(newLat));

            vlat = Math.toDegrees(newLat);
            vlng = Math.toDegrees(vlng);
            // The first vertex is saved so it can be written again after the loop to close the
            // ring.
            if(i == 1) {
                rLng = vlng;
                rLat = vlat;
            }

            geoType = geoType + "[" + vlng + ", " + vlat + "],";
        }
        geoType = geoType + "[" + rLng + ", " + rLat + "]";

        geoType = geoType + "]]";

        // The center, longitude first, and the radius in meters are kept under a %metadata member
        // inside the geometry object.
        String circleDetails = "\"\"%metadata\"\" : {\"\"center\"\" : [ " + lng + ", " + lat + "],\"\"radius\"\" : " + radius + "}";

        return  json+geoType+","+circleDetails+"},\"\"properties\"\" : {}}";
    }

    private static String boundingBoxToJson(BoundingBox bb){

        String geoType = "";

        String json= "{ \"\"type\"\": \"\"Feature\"\", \"\"geometry\"\" : {\"\"type\"\" : \"\"MultiLineString\"\",";

        geoType = "\"\"coordinates\"\" : [[ ";

        // The corners run south-east, south-west, north-west, north-east and back to south-east,
        // each built from the south-west and north-east corners, giving a closed five-point ring.
        geoType = geoType + "["+bb.getNorthEast().getLongitude()+", "+bb.getSouthWest().getLatitude()+"], ";
        geoType = geoType + "["+bb.getSouthWest().getLongitude()+", "+bb.getSouthWest().getLatitude()+"], ";
        geoType = geoType + "["+bb.getSouthWest().getLongitude()+", "+bb.getNorthEast().getLatitude()+"], ";
        geoType = geoType + "["+bb.getNorthEast().getLongitude()+", "+bb.getNorthEast().getLatitude()+"], ";
        geoType = geoType + "["+bb.getNorthEast().getLongitude()+", "+bb.getSouthWest().getLatitude()+"] ";

        geoType = geoType + "]]";

        return  json+geoType+"},\"\"properties\"\" : {}}";
    }

    private static String polygonToJson(Polygon polygon){

        String geoType = "";

        String rFirst = "";

        String json= "{ \"\"type\"\": \"\"Feature\"\", \"\"geometry\"\" : {\"\"type\"\" : \"\"MultiLineString\"\",";

        geoType = "\"\"coordinates\"\" : [[ ";

        // Each vertex is written with a trailing comma, and the first vertex, saved in rFirst,
        // closes the ring. With no vertices, the coordinates are just empty brackets.
        for (int i =0;i < polygon.getVertices().size();i++){
            if(i==0){
            rFirst = "["+polygon.getVertices().get(i).getLongitude()+", "+polygon.getVertices().get(i).getLatitude()+"]";
            }
            geoType = geoType + "["+polygon.getVertices().get(i).getLongitude()+", "+polygon.getVertices().get(i).getLatitude()+"],";

        }
        geoType = geoType + rFirst + "]]";

        return  json+geoType+"},\"\"properties\"\" : {}}";
    }

    private static String pointToJson(Point point){

        String json= "{ \"\"type\"\": \"\"Feature\"\", \"\"geometry\"\" : {\"\"type\"\" : \"\"Point\"\",";

        String geoType = "\"\"coordinates\"\" : ["+point.getLongitude()+", "+point.getLatitude()+"]";

        return  json+geoType+"},\"\"properties\"\" : {}}";
    }

    private static String lineStringToJson(LineString lineString){

        String geoType = "";

        String json= "{ \"\"type\"\": \"\"Feature\"\", \"\"geometry\"\" : {\"\"type\"\" : \"\"LineString\"\",";

        geoType = "\"\"coordinates\"\" : [";

        for (int i =0;i < lineString.getVertices().size();i++){
            geoType = geoType + "["+lineString.getVertices().get(i).getLongitude()+", "+lineString.getVertices().get(i).getLatitude()+"]";
            // Commas go only between pairs, and the first point is not repeated, so the line stays
            // open.
            if(i != lineString.getVertices().size()-1) {
                geoType = geoType + ",";
            }
        }
        geoType = geoType + "]";

        return  json+geoType+"},\"\"properties\"\" : {}}";
    }
}
