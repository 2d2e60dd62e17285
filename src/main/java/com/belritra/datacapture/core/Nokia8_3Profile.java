/*
 * Profile for model "nokia_8_3_5g" that keeps the base configuration but reports needsRestart as
 * true.
 */
package com.belritra.datacapture.core;

public final class Nokia8_3Profile extends BaseCameraConfig {
  public static final Nokia8_3Profile INSTANCE = new Nokia8_3Profile();

  @Override
  public final boolean needsRestart() {
    return true;
  }

  @Override
  public final String getModelPattern() {
    return model;
  }

  private Nokia8_3Profile() {
  }

  private static final String model = "nokia_8_3_5g";
}
