package com.belritra.datacapture.core.logger;

/**
 * What went wrong while listing the cameras: the camera API (1 or 2), how many cameras the platform
 * reported, a message and optional details.
 */
public final class CameraInfoProviderEvent {
    private final int api;
    private final int cameraCount;
    private final String message;
    private final String details;

    public CameraInfoProviderEvent(int api, int cameraCount, String message, String details) {
        this.api = api;
        this.cameraCount = cameraCount;
        this.message = message;
        this.details = details;
    }

    /**
     * As the four-argument form; a bit set in defaultsMask (bit 3 for details) leaves that value
     * empty. The marker is unused.
     */
    public CameraInfoProviderEvent(
            int api, int cameraCount, String message, String details, int defaultsMask, Object marker) {
        // Bit 3 (value 8) marks details as defaulted, making it null. Example: mask 8 gives null
        // details, mask 7 keeps them.
        this(api, cameraCount, message, (defaultsMask & 8) != 0 ? null : details);
    }

    @Override
    public String toString() {
        // details prints as "null" when it is absent.
        return "CameraInfoProviderEvent(api=" + api + ", cameraCount=" + cameraCount
                + ", message=" + message + ", details=" + details + ')';
    }
}
