/*
 * Describes one camera by id, display name, flash presence and orientation.
 */
package com.belritra.datacapture.core;

public interface CameraDescriptor {

  int getCameraId();

  String getDisplayName();

  boolean hasFlash();

  int getOrientation();
}
