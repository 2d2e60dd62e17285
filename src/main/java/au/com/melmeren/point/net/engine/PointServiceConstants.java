/*
 * Fixed SDK settings: platform name, device model label, default foreground notification id and
 * feature switches.
 */
package au.com.melmeren.point.net.engine;

import android.os.Build;

/**
 * SDK-wide constants.
 */
public final class PointServiceConstants {

    public static final String PLATFORM = "Android";
    /**
     * Uses the model alone when it already begins with the manufacturer, otherwise joins
     * manufacturer and model with a space.
     */
    public static final String DEVICE_MODEL  = Build.MODEL.startsWith(Build.MANUFACTURER) ?
            Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
    public static final int DEFAULT_FG_NOTIFICATION_ID = 10001;

    public static final boolean USE_STARVATION_CONTROL = true;

    public static final boolean USE_SAFE_TOGGLE_DISTANCE = true;

    //use a TLS 1.2 socket factory
    public static final boolean USE_TLS12_SOCKET_FACTORY = true;

    //enables motion-tracking
    public static final boolean MOTION_TRACK_ENABLED = true;

}
