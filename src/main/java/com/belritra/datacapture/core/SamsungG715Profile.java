/*
 * Enabled profile that requires a restart, listing five exact sm-g715 model variants. The pattern
 * has no trailing wildcard, unlike the prefix patterns of other profiles.
 */
package com.belritra.datacapture.core;

public final class SamsungG715Profile extends BaseCameraConfig {
  public static final SamsungG715Profile INSTANCE = new SamsungG715Profile();

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final boolean needsRestart() {
    return true;
  }

  @Override
  public final String getModelPattern() {
    return models;
  }

  private SamsungG715Profile() {
  }

  private static final String models = "sm-g715fn|sm-g715f|sm-g715u1|sm-g715u|sm-g715w";
}
