/*
 * Supplies the list of cameras found, as a raw ArrayList.
 */
package com.belritra.datacapture.core;

import java.util.ArrayList;

public interface CameraInfoProvider {

  ArrayList getCameras();
}
