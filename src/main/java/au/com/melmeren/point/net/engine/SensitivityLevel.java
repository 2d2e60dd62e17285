/*
 * Three sensitivity levels, NONE to HIGH, passed to BeaconListener.
 */
package au.com.melmeren.point.net.engine;

enum SensitivityLevel {
    NONE,
    LOW,
    HIGH
}
