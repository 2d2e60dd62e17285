/*
 * Runs a callback once when the spring animation ends, whether it finished or was canceled.
 */
package com.belritra.datacapture.core;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneShotAnimationEndListener implements DynamicAnimation.OnAnimationEndListener {

  final SpringAnimation animation;

  final Function0<Unit> callback;

  @Override
  public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
    // The listener removes itself before invoking the callback, so the callback runs at most once
    // per registration, even if it restarts the animation.
    this.animation.removeEndListener(this);
    this.callback.invoke();
  }

  OneShotAnimationEndListener(SpringAnimation animation, Function0<Unit> callback) {
    this.animation = animation;
    this.callback = callback;
  }
}
