/*
 * Animator listener that, when a fade-out ends, detaches every listener from that animator and
 * then hands the TextView back to the presenter's onFadeOutEnd.
 */
package com.belritra.datacapture.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

internal class HintFadeOutListener(
    private val presenter: HintFadeAnimator,
    private val textView: TextView,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        presenter.onFadeOutEnd(textView)
    }
}
