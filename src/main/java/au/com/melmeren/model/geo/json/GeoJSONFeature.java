/*
 * Holds one mutable GeoJSON feature: its geometry, property map, id and creation time. Each field
 * starts null and is read or replaced only through the interface's getters and setters, with no
 * checks on the values.
 */
package au.com.melmeren.model.geo.json;

import java.util.Date;
import java.util.Map;

/**
 * Represents a GeoJSON Feature.
 */
public class GeoJSONFeature implements IGeoJSONFeature {
    private IGeoJSONGeometry geoJSONGeometry;
    private Map<String, Object> geoJSONProperties;
    private String id;
    private Date creationTime;
    @Override
    public Date getCreationTime() {
        return creationTime;
    }

    @Override
    public IGeoJSONGeometry getGeoJSONGeometry() {
        return geoJSONGeometry;
    }

    @Override
    public Map<String, Object> getGeoJSONProperties() {
        return geoJSONProperties;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setCreationTime(Date value) {
        creationTime = value;
    }

    @Override
    public void setGeoJSONGeometry(IGeoJSONGeometry value) {
        geoJSONGeometry = value;
    }

    @Override
    public void setGeoJSONProperties(Map<String, Object> value) {
        // Keeps the caller's map object itself, so later edits to that map show through
        // getGeoJSONProperties.
        geoJSONProperties = value;
    }

    @Override
    public void setID(String value) {
        id = value;
    }

}
