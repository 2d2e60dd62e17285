/*
 * Lists cameras through the older android.hardware.Camera API, wrapping each index's CameraInfo in
 * a CameraInfoRecord keyed by the index as a string. Failures go to SdcLogger as events instead of
 * being thrown, so the result may be partial or empty.
 */
package com.belritra.datacapture.core;

import android.hardware.Camera;

import com.belritra.datacapture.core.logger.CameraInfoProviderEvent;
import com.belritra.datacapture.core.logger.SdcLogger;

import java.util.ArrayList;

import kotlin.ExceptionsKt;

final class LegacyCameraInfoProvider implements CameraInfoProvider {
  @Override
  public final ArrayList getCameras() {
    int cameraCount = Camera.getNumberOfCameras();
    ArrayList cameras = new ArrayList();
    // A device with no cameras is logged, and then the empty list is returned.
    if (cameraCount == 0) {
      CameraInfoProviderEvent event = new CameraInfoProviderEvent(1, 0,
          "No exception thrown, 0 cameras available", null, 8, null);
      SdcLogger.Companion.get().onEvent$belritra_capture_core(event);
    }

    for (int index = 0; index < cameraCount; ++index) {
      // A failing index is skipped and logged, and later indices are still read.
      try {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(index, cameraInfo);
        cameras.add(new CameraInfoRecord(String.valueOf(index), cameraInfo));
      } catch (RuntimeException e) {
        e.printStackTrace();
        String stackTrace = ExceptionsKt.stackTraceToString(e);
        String details = "Failed on camera index " + index + ';';
        CameraInfoProviderEvent event = new CameraInfoProviderEvent(1, cameraCount, stackTrace, details);
        SdcLogger.Companion.get().onEvent$belritra_capture_core(event);
      }
    }

    return cameras;
  }

  private LegacyCameraInfoProvider() {
  }

  public static final LegacyCameraInfoProvider INSTANCE = new LegacyCameraInfoProvider();
}
