/*
 * Profile for models matching "sm-a520", with isEnabled forced to true and all settings inherited
 * unchanged from DefaultSharpnessQuirk.
 */
package com.belritra.datacapture.core;

public final class SamsungA520Profile extends DefaultSharpnessQuirk {
  public static final SamsungA520Profile INSTANCE = new SamsungA520Profile();

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private SamsungA520Profile() {
  }

  private static final String models = "sm-a520";
}
