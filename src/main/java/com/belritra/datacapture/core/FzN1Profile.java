package com.belritra.datacapture.core;

public final class FzN1Profile extends BaseCameraConfig {
  public static final FzN1Profile INSTANCE = new FzN1Profile();

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private FzN1Profile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "fz-n1";
  /**
   * Must stay below INSTANCE so the base settings read happens on a constructed instance.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(), false, 0.0F, false, false, 0, 125);
}
