/*
 * Two no-argument hooks, one for the start and one for the end of turning the camera on.
 */
package com.belritra.datacapture.barcode;

public interface CameraStateListener {
  void onCameraOnEnd();

  void onCameraOnStart();
}
