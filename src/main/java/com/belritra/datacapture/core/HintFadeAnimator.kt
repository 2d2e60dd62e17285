package com.belritra.datacapture.core

import android.widget.TextView

/**
 * Told when the fade-out of a hint text view has ended.
 */
internal interface HintFadeAnimator {
    /**
     * Passes the faded view itself, so one implementation can serve several hint views.
     */
    fun onFadeOutEnd(textView: TextView)
}
