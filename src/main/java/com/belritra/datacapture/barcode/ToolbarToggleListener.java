/*
 * Receives on or off changes for four toolbar toggles: audio, color filter, haptic and strap mode.
 */
package com.belritra.datacapture.barcode;

public interface ToolbarToggleListener {
  void setAudioEnabled(boolean enabled);

  void setColorFilterEnabled(boolean enabled);

  void setHapticEnabled(boolean enabled);

  void setStrapModeEnabled(boolean enabled);
}
