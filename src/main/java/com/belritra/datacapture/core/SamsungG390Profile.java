/*
 * Profile for models matching "(sm-g390|sm-g398).*" that is enabled, requests a restart and keeps
 * the DefaultSharpnessQuirk settings. The trailing .* admits any suffix after either prefix.
 */
package com.belritra.datacapture.core;

public final class SamsungG390Profile extends DefaultSharpnessQuirk {
  public static final SamsungG390Profile INSTANCE = new SamsungG390Profile();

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

  private SamsungG390Profile() {
  }

  private static final String models = "(sm-g390|sm-g398).*";
}
