/*
 * The three values are IOS, Android and Both.
 */
package au.com.melmeren.application.model.indoor;

public enum BeaconType {
    IOS,
    Android,
    Both
}
