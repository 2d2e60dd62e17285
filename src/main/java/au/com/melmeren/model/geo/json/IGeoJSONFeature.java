/*
 * Declares paired getters and setters for a GeoJSON feature's geometry, property map, id and
 * creation time, with no rules on their values.
 */
package au.com.melmeren.model.geo.json;

import java.util.Date;
import java.util.Map;

/**
 * Represents a GeoJSON Feature.
 */
public interface IGeoJSONFeature {

    Date getCreationTime();

    IGeoJSONGeometry getGeoJSONGeometry();

    Map<String, Object> getGeoJSONProperties();

    String getID();

    void setCreationTime(Date value);

    void setGeoJSONGeometry(IGeoJSONGeometry value);

    void setGeoJSONProperties(Map<String, Object> value);

    void setID(String value);

}
