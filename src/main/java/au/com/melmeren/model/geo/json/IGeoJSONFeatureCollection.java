/*
 * A plain Collection of GeoJSON features that adds no members of its own.
 */
package au.com.melmeren.model.geo.json;

import java.util.Collection;

public interface IGeoJSONFeatureCollection<TF extends IGeoJSONFeature> extends Collection<TF> {
}
