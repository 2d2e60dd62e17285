/*
 * Puts a hint presenter on a RelativeLayout of 1000 x 2000 px and exercises a full show, hide and
 * restyle cycle. It applies text with a style, waits for the hint to appear, hides it, then
 * restyles it to a bottom anchor and shows it again. `settle` advances the main looper 3 s, long
 * enough for the hint's show and hide animations to finish. The test checks text colour, corner
 * radius, alignment, alpha and vertical position.
 */
package com.belritra.datacapture.core

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth
import com.belritra.datacapture.core.internal.sdk.common.NativeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HintViewPresenterTest {

    /**
     * The colour channels run from 0 to 1: r = 1 gives red text and b = 1 a blue background.
     * SQUARE corners give a corner radius of 0, and the TOP_RIGHT default aligns the hint to the
     * parent's right edge.
     */
    private fun style(anchor: Anchor = Anchor.TOP_RIGHT) = NativeHintStyle(
        anchor = anchor,
        verticalOffsetRatio = 0.1f,
        hintWidth = NativeHintWidth.FIT_TEXT,
        hintHeight = NativeHintHeight.NORMAL,
        font = NativeHintFont.FOOTNOTE,
        textColor = NativeColor(r = 1f, g = 0f, b = 0f, a = 1f),
        backgroundColor = NativeColor(r = 0f, g = 0f, b = 1f, a = 1f),
        textAlignment = NativeHintAlignment.CENTER,
        isAnimatedIntoView = true,
        hintCornerStyle = NativeHintCornerStyle.SQUARE,
    )

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun showsAndHidesAStyledHint() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = RelativeLayout(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(1000, 2000))
        settle()

        val presenter = HintViewPresenter(container)
        presenter.applyStyleToText("Move closer", style())
        var shown = false
        // The callback runs once the hint has been shown, and `settle` gives the show time to
        // finish.
        presenter.whenShown { shown = true }
        settle()

        val hint = presenter.textView
        assertEquals("Move closer", hint.text.toString())
        assertEquals(Color.RED, hint.currentTextColor)
        assertEquals(0f, (hint.background as GradientDrawable).cornerRadius)
        val params = hint.layoutParams as RelativeLayout.LayoutParams
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        assertTrue(shown)
        assertEquals(1f, hint.alpha)
        // Fully shown, the hint sits at its top margin.
        assertEquals(params.topMargin.toFloat(), hint.y)

        presenter.hide()
        settle()
        assertEquals(0f, hint.alpha)
        // Hiding fades the hint out and moves it up above its margin.
        assertTrue(hint.y < params.topMargin)

        // A restyle moves the hint: it is shown where the new style places it.
        presenter.applyStyle(style(Anchor.BOTTOM_RIGHT))
        // An empty callback is enough to show the hint again with the new style.
        presenter.whenShown {}
        settle()
        val bottom = (hint.layoutParams as RelativeLayout.LayoutParams).topMargin.toFloat()
        // The bottom anchor gives a larger top margin than the top anchor did.
        assertTrue(bottom > params.topMargin)
        assertEquals(bottom, hint.y)
    }
}
