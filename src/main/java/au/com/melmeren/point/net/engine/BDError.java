package au.com.melmeren.point.net.engine;

import android.os.Parcelable;

/**
 *  Abstraction of an error in the service.
 */
public abstract class BDError implements Parcelable {

    /**
     * Generic error code.
     */
    public static final int ERROR_CODE_GENERIC = 0;
    /**
     * Error joining zone, connecting to server, etc.
     */
    public static final int ERROR_CODE_NETWORK = 1;
    /**
     * Location service is not enabled in the device.
     */
    public static final int ERROR_CODE_LOCATION_SERVICE_NOT_ENABLED = 2;
    /**
     * Authentication error.
     */
    public static final int ERROR_CODE_AUTHENTICATION_ERROR = 3;
    /**
     * Rule Download error.
     */
    public static final int ERROR_CODE_RULE_DOWNLOAD_ERROR = 4;
    /**
     * The device does not support Bluetooth Low Energy (BLE).
     */
    public static final int ERROR_CODE_BLE_NOT_AVAILABLE = 5;
    /**
     * The BLE functionality on the device is not enabled.
     */
    public static final int ERROR_CODE_BLUETOOTH_NOT_ENABLED = 6;
    /**
     * Location service permissions are missing.
     */
    public static final int ERROR_CODE_LOCATION_SERVICE_PERMISSIONS = 7;
    /**
     * Foreground notification is not set.
     * <br>
     * If the background mode for the PointService is enabled, the foreground notification should
     * be set by calling {@link ServiceManager#setForegroundServiceNotification(android.app.Notification, boolean)}
     */
    public static final int ERROR_CODE_FOREGROUND_NOTIFICATION_NOT_SET = 8;
    /**
     * Custom metadata is not set.
     * <br>
     * The custom metadata should be set by calling {@link ServiceManager#setCustomEventMetaData(java.util.Map)}.
     */
    public static final int ERROR_CODE_CUSTOM_METADATA_NOT_SET = 9;
    /**
     * The device is out of disk space.
     */
    public static final int ERROR_CODE_DISK_FULL = 10;
    /**
     *  Invalid Tempo destination id
     */
    public static final int ERROR_CODE_INVALID_DESTINATION_ID  = 11;
    /**
     *  A Tempo session is already running
     */
    public static final int ERROR_CODE_TEMPO_ALREADY_RUNNING  = 12;
    /**
     * There was an error requesting remote configuration.
     */
    public static final int ERROR_CODE_REMOTE_CONFIG_ERROR = 13;
    /**
     * There was an error with the Geo-Trigger session.
     */
    public static final int ERROR_CODE_GEO_TRIGGER_ERROR = 14;
    /**
     * There was an error with the Tempo session.
     */
    public static final int ERROR_CODE_TEMPO_ERROR = 15;
    /**
     * User is not allowed to perform certain tasks.
     */
    public static final int ERROR_CODE_FORBIDDEN_ERROR = 16;
    /**
     * There was a persistence error writing to or reading from the on-disk database.
     */
    public static final int ERROR_CODE_PERSISTENCE_ERROR = 17;

    /**
     * Human-readable description of the failure, meant for logs or display rather than for
     * branching on.
     */
    public abstract String getReason();
    /**
     * One of the ERROR_CODE_* constants above; callers branch on this value rather than on the
     * concrete subclass.
     */
    public abstract int getErrorCode();
    /**
     * True when the failure stops the service from continuing, so the caller has to act before
     * retrying.
     */
    public abstract boolean isFatal();

}
