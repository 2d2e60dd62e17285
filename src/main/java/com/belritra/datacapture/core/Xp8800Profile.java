/*
 * Profile for model "xp8800", with settings built by CameraSettings2.create from the settings
 * inherited from DefaultSharpnessQuirk.
 */
package com.belritra.datacapture.core;

public final class Xp8800Profile extends DefaultSharpnessQuirk {
  public static final Xp8800Profile INSTANCE = new Xp8800Profile();

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private Xp8800Profile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "xp8800";
  /**
   * This field is declared after INSTANCE because static fields initialize top to bottom and this
   * line calls a method on INSTANCE.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(),
      false, 0.0F, false, true, 0, 95);
}
