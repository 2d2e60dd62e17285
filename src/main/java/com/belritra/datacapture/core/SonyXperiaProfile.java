/*
 * Profile for fourteen listed model codes, with settings built by CameraSettings2.create from the
 * settings inherited from DefaultSharpnessQuirk.
 */
package com.belritra.datacapture.core;

public final class SonyXperiaProfile extends DefaultSharpnessQuirk {
  public static final SonyXperiaProfile INSTANCE = new SonyXperiaProfile();

  @Override
  public final CameraSettings2 getSettings() {
    return settings;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private SonyXperiaProfile() {
  }

  // Reads the inherited settings, since this class's override returns the field being initialized.
  private CameraSettings2 baseSettings() {
    return super.getSettings();
  }

  private static final String models = "501so|e6603|e6653|so-01h|sov32|e5803|e5823|so-02h|e6853|" +
      "so-03h|e6833|e6883|e6633|e6683";
  /**
   * This field relies on INSTANCE being set first by the earlier static initializer; reordering
   * the fields would dereference null.
   */
  private static final CameraSettings2 settings = CameraSettings2.create(INSTANCE.baseSettings(), false,
      0.0F, false, false, 0, 121);
}
