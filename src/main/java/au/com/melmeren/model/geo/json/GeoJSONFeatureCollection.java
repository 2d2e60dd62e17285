package au.com.melmeren.model.geo.json;

import au.com.melmeren.util.StringUtil;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collection of GeoJSON features.
 */
public final class GeoJSONFeatureCollection<TF extends IGeoJSONFeature> extends AbstractCollection<TF> implements IGeoJSONFeatureCollection<TF> {
    /**
     * Insertion-ordered list backing iteration and size; every feature with an id also appears in
     * idToFeature.
     */
    private final List<TF> features;
    /**
     * Holds only features with a non-empty id, so features without one are reachable by iteration
     * but never by getById.
     */
    private final Map<String, TF> idToFeature = new HashMap<>();    // a mapping between the feature id and the feature itself

    /**
     * Starts empty.
     */
    public GeoJSONFeatureCollection() {
        features = new ArrayList<>();
    }

    /**
     * Locate a feature by id.
     *
     * @param featureID the id.
     * @return the feature or {@code null} if not found.
     */
    public TF getById(String featureID) {
        return idToFeature.get(featureID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator<TF> iterator() {
        return features.iterator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return features.size();
    }

    /**
     * {@inheritDoc}
     *
     * @param f the feature to add.
     * @return whether this collection has been changed as a result of the add operation.
     */
    @Override
    public boolean add(TF f) {
        /*
         * If the geoJSON feature has the same id as a feature already added, before adding the
         * new feature we need to remove the feature which has been replaced.
         */
        boolean addFeature;
        // A null feature throws NullPointerException here, before either structure is touched.
        String id = f.getID();
        // Features without an id are never deduplicated; adding the same one twice stores it
        // twice.
        if (StringUtil.isNullOrEmpty(id)) {
            addFeature = true;
            features.add(f);
        } else {
            // Putting first both records the new feature and returns any previous holder of the id
            // in one lookup.
            TF replaced = idToFeature.put(id, f);
            if (replaced == null) {
                // Feature had not been previously added.
                addFeature = true;
                features.add(f);
            } else if (replaced == f) {
                // Feature is already in the collection.
                addFeature = false;
            } else {
                // Feature ID clashes.
                addFeature = true;
                // Removing the old feature before appending keeps one entry per id; the
                // replacement moves to the end of iteration order.
                features.remove(replaced);
                features.add(f);
            }
        }
        return addFeature;
    }
}
