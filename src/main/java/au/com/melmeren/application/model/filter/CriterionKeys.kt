/*
 * Names criterion providers; BeaconFilter stores Beacons' toString as its key.
 */
package au.com.melmeren.application.model.filter

enum class CriterionKeys {
    Location,
    Bearing,
    Fences,
    Beacons,
    Time,
    Speed
}
