/*
 * Enabled profile for models matching "(sm-a530|sm-a730).*". Its settings are
 * CameraSettings2.create applied to the settings inherited from BaseDeviceProfile.
 */
package com.belritra.datacapture.core;

public final class SamsungA530A730Profile extends BaseDeviceProfile {
  public static final SamsungA530A730Profile INSTANCE = new SamsungA530A730Profile();

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private SamsungA530A730Profile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "(sm-a530|sm-a730).*";
  /**
   * This field must stay below INSTANCE, since static initializers run in order and
   * INSTANCE.baseSettings() would otherwise hit a null reference.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(),
      false, 0.0F, false, false, 0, 125);
}
