package com.belritra.datacapture.core;

import android.hardware.Camera;

/**
 * A Camera1 camera: its id (the index as a string) and what the platform reports about it.
 */
final class CameraInfoRecord {
    private final String id;
    private final Camera.CameraInfo info;

    /**
     * The id must parse as an int: LegacyCameraDelegate opens the camera with id.toInt().
     */
    CameraInfoRecord(String id, Camera.CameraInfo info) {
        this.id = id;
        this.info = info;
    }

    String getId() {
        return id;
    }

    Camera.CameraInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "CameraInfoRecord(id=" + id + ", facing=" + info.facing + ", orientation=" + info.orientation + ')';
    }
}
