package com.belritra.datacapture.core;

public final class DefaultContinuousProfile extends DefaultSharpnessQuirk {
  public static final DefaultContinuousProfile INSTANCE = new DefaultContinuousProfile();

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private DefaultContinuousProfile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  /**
   * This prefix also matches "belritra-default-continuous-custom_metering_disabled...".
   */
  private static final String models = "belritra-default-continuous.*";
  /**
   * Declared after INSTANCE so INSTANCE is non-null when the base settings are read.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(), false, 0.0F, false, false, 0, 125);
}
