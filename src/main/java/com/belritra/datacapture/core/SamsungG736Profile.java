/*
 * Profile that requires a restart, for three exact sm-g736 variants. Its settings come from
 * CameraSettings2.create over the settings inherited from BaseCameraConfig.
 */
package com.belritra.datacapture.core;

public final class SamsungG736Profile extends BaseCameraConfig {
  public static final SamsungG736Profile INSTANCE = new SamsungG736Profile();

  private SamsungG736Profile() {
  }

  @Override
  public final boolean needsRestart() {
    return true;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "sm-g736u|sm-g736u1|sm-g736b";
  /**
   * INSTANCE must already be assigned when this runs, so this field has to stay after it in the
   * class.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(), false, 0.0F, false, false, 1, 63);
}
