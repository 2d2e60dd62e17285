/*
 * A plain view whose background drawable is picked by the colour scheme and whose alpha can run in
 * a repeating fade. startPulsing and stopPulsing share one animator field: the first creates an
 * animator only when none exists, and the second cancels and clears it and then restores full
 * opacity.
 */
package com.belritra.datacapture.barcode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme;

/**
 * The warning behind an unscanned barcode's indicator: a background in the colour scheme's
 * unscanned colour whose opacity pulses while it is shown.
 */
final class PulsingBackgroundView extends View {
  private NativeBarcodeCountBasicOverlayColorScheme colorScheme;
  private ObjectAnimator pulse;

  PulsingBackgroundView(Context context) {
    super(context);
    setColorScheme(NativeBarcodeCountBasicOverlayColorScheme.DEFAULT);
  }

  NativeBarcodeCountBasicOverlayColorScheme getColorScheme() {
    return colorScheme;
  }

  void setColorScheme(NativeBarcodeCountBasicOverlayColorScheme scheme) {
    colorScheme = scheme;
    setBackgroundResource(scheme == NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE
        ? R.drawable.ic_barcode_unscanned_background_alt
        : R.drawable.ic_barcode_unscanned_background);
  }

  void startPulsing() {
    // A second start while a pulse runs is ignored, so animators never pile up on the same alpha.
    if (pulse != null) {
      return;
    }
    // Alpha runs from 1 to 0.3 over 800 ms and back again, repeating until stopPulsing cancels it.
    pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.3f);
    pulse.setDuration(800);
    pulse.setRepeatMode(ValueAnimator.REVERSE);
    pulse.setRepeatCount(ValueAnimator.INFINITE);
    pulse.start();
  }

  void stopPulsing() {
    if (pulse != null) {
      pulse.cancel();
      pulse = null;
    }
    // Opacity is reset even when no pulse ran, because cancelling leaves alpha wherever the
    // animation stopped.
    setAlpha(1f);
  }
}
