/*
 * Stores long values in Android SharedPreferences, one private file per filter id (named
 * "CountableFilter" plus the id) and keyed by transition id. Each per-filter method first calls
 * selectPreferences, which replaces the shared preferences field, so every call acts on the file
 * of the id it was given.
 */
package au.com.melmeren;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;

public final class PersistencePreferenceHelper {
    private final Context context;
    private final String prefix = "CountableFilter";
    private SharedPreferences preferences;

    public PersistencePreferenceHelper(Context context) {
        this.context = context;
    }

    private void selectPreferences(String countableFilterId) {
        // Mode 0 is Context.MODE_PRIVATE, and a missing file is created on first write.
        this.preferences = this.context.getSharedPreferences("CountableFilter" + countableFilterId, 0);
    }

    public void putLong(String countableFilterId, String transitionId, long location) {
        selectPreferences(countableFilterId);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(transitionId, location);
        // apply updates memory at once but writes to disk asynchronously.
        editor.apply();
    }

    public Map<String, Long> getAll(String countableFilterId) {
        try {
            selectPreferences(countableFilterId);
            // The cast is unchecked, and any exception while reading returns null instead of a
            // map.
            return (Map<String, Long>) this.preferences.getAll();
        } catch (Exception e) {
            return null;
        }
    }

    // Removes every preferences file created by this helper.
    public void deleteAll() {
        File dir = new File("/data/data/" + this.context.getPackageName() + "/shared_prefs/");
        File[] children = dir.listFiles();
        if (children != null) {
            for (File file : children) {
                if (file.getName().contains("CountableFilter")) {
                    String name = file.getName();
                    if (name.endsWith(".xml")) {
                        // Cuts the 4-character ".xml" suffix to get the preferences name, so
                        // "CountableFilter7.xml" becomes "CountableFilter7". commit then clears
                        // that file's in-memory copy synchronously before the file is deleted.
                        this.context.getSharedPreferences(name.substring(0, name.length() - 4), 0).edit().clear().commit();
                    }
                    file.delete();
                }
            }
        }
    }

    public void remove(String countableFilterId, String transitionId) {
        selectPreferences(countableFilterId);
        this.preferences.edit().remove(transitionId).apply();
    }

    public void clear(String countableFilterId) {
        selectPreferences(countableFilterId);
        this.preferences.edit().clear().apply();
    }
}
