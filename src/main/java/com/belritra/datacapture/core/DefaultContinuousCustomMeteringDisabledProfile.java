/*
 * Device profile singleton that pairs a model pattern with camera settings, built by
 * CameraSettings2.create from the settings inherited from DefaultSharpnessQuirk.
 */
package com.belritra.datacapture.core;

public final class DefaultContinuousCustomMeteringDisabledProfile extends DefaultSharpnessQuirk {
  public static final DefaultContinuousCustomMeteringDisabledProfile INSTANCE = new DefaultContinuousCustomMeteringDisabledProfile();

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private DefaultContinuousCustomMeteringDisabledProfile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "belritra-default-continuous-custom_metering_disabled.*";
  /**
   * This line needs INSTANCE to be set already, because static fields initialize in textual order.
   * Moving it above INSTANCE would make it call baseSettings on null.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(), false, 0.0F, true, false, 0, 109);
}
