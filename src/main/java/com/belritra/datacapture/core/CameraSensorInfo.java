/*
 * Reports a sensor's orientation, aspect ratio, maximum zoom and string id.
 */
package com.belritra.datacapture.core;

import android.util.Rational;

public interface CameraSensorInfo {

  int getSensorOrientation();

  Rational getAspectRatio();

  int getMaxZoom();

  String getId();
}
