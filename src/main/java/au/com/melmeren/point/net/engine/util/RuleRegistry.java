/*
 * Stores lists of rules keyed by object identity. For a beacon key with no list of its own, it
 * falls back to a stored beacon that has the same MAC address.
 */
package au.com.melmeren.point.net.engine.util;

import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.ruleEngine.model.rule.Rule;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public class RuleRegistry {
    /**
     * IdentityHashMap compares keys by reference, so an equal but distinct key object gets a
     * separate list.
     */
    private IdentityHashMap<Object, ArrayList<Rule>> rulesByKey;

    public RuleRegistry() {
        this.rulesByKey = new IdentityHashMap<>();
    }

    public void addRule(Object key, Rule rule) {
        ArrayList<Rule> rulesFound = rulesByKey.get(key);

        if (rulesFound == null) {
            rulesFound = new ArrayList<>();
        }

        rulesFound.add(rule);
        rulesByKey.put(key, rulesFound);
    }

    public ArrayList<Rule> getRules(Object key) {
        ArrayList<Rule> rulesFound = rulesByKey.get(key);

        if (rulesFound == null) {
            rulesFound = new ArrayList<>();

            // The first matching beacon key supplies the list, and IdentityHashMap has no fixed
            // iteration order. The stored list itself is returned, while the empty list made on a
            // miss is never stored.
            if (key instanceof Beacon) {
                //loop over other beacons with the same MAC address
                for (Object item : rulesByKey.keySet()) {
                    if (
                            item instanceof Beacon &&
                            ((Beacon)item).getMacAddress().equals(((Beacon)key).getMacAddress())) {
                        rulesFound = rulesByKey.get(item);
                        break;
                    }
                }
            }
        }

        return rulesFound;
    }
}
