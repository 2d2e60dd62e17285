/*
 * Shows a styled hint TextView inside a container by sliding it down from above its parent while
 * fading it in, and slides and fades it back out on hide. The view is inflated and added on first
 * use, and its hidden Y, parent height and both spring animations are then built lazily from it.
 * applyStyle rebuilds the layout params, text look and background, and records whether later shows
 * and hides animate or jump to their end. whenShown targets the top margin set by the latest
 * applyStyle, so styling is expected before showing.
 */
package com.belritra.datacapture.core

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import kotlin.math.roundToInt

internal class HintViewPresenter(private val container: ViewGroup) : HintViewDelegate {

    private companion object {
        // Maps a 0..1 color channel to 0..255.
        private fun Float.toAlpha() = (this * 255).toInt()
    }

    /**
     * The first read inflates the view and also attaches it to the container, so the first use of
     * any member that touches hintView does this too.
     */
    private val hintView: TextView by lazy {
        ViewInflater.inflate<TextView>(container, R.layout.hint_view).also {
            container.addView(it)
        }
    }

    override fun getTextView(): TextView = hintView

    // Y position that puts the hint just above the top edge of its parent.
    private val hiddenOffset: Float by lazy { -hintView.height.toFloat() }
    /**
     * Read from the current layout params, which applyStyle replaces, and used as the Y target in whenShown.
     */
    private val topMargin: Float
        get() = (hintView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0F
    /**
     * Read only once, on first use, so a later change in the parent's height does not update it,
     * and the margin math in applyStyle keeps using that first value.
     */
    private val parentHeight: Int by lazy { (hintView.parent as ViewGroup).height }
    /**
     * Set from each applied style; when false, whenShown and hide jump both springs to their
     * targets instead of animating.
     */
    private var animatedIntoView: Boolean = true

    /**
     * A damping ratio of 1 is critical damping, so the fade settles without overshoot; it starts
     * fully transparent.
     */
    private val alphaAnimation: SpringAnimation by lazy {
        SpringAnimation(hintView, DynamicAnimation.ALPHA).apply {
            spring = SpringForce().apply {
                dampingRatio = 1F
                stiffness = 200F
            }
            setStartValue(0F)
        }
    }

    /**
     * Starts at hiddenOffset, so the first show slides in from just above the parent's top edge.
     */
    private val slideAnimation: SpringAnimation by lazy {
        SpringAnimation(hintView, DynamicAnimation.Y).apply {
            spring = SpringForce().apply {
                dampingRatio = 1F
                stiffness = 200F
            }
            setStartValue(hiddenOffset)
        }
    }

    /**
     * The fade is posted 200 ms after the slide starts, and the slide's end listener runs then
     * once the slide finishes.
     */
    override fun whenShown(then: () -> Unit) {
        hintView.postDelayed(
            {
                alphaAnimation.animateToFinalPosition(1F)
            },
            200,
        )
        slideAnimation.apply {
            animateToFinalPosition(topMargin)
            addEndListener(OneShotAnimationEndListener(this) { then() })
            // Unanimated styles still call animateToFinalPosition to set the targets, then
            // skipToEnd snaps the springs there.
            if (!animatedIntoView) {
                alphaAnimation.skipToEnd()
                slideAnimation.skipToEnd()
            }
        }
    }

    override fun applyStyle(style: NativeHintStyle) {
        val anchor = style.anchor
        // Base gap of 24 dp added below the ratio-derived offset for the top and center anchors.
        val insetPx = 24.pxFromDp()
        val verticalOffsetRatio = style.verticalOffsetRatio

        val hintWidth: NativeHintWidth = style.hintWidth
        val width = when (hintWidth) {
            NativeHintWidth.NORMAL, NativeHintWidth.FIT_TEXT -> {
                RelativeLayout.LayoutParams.WRAP_CONTENT
            }

            NativeHintWidth.WIDER -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        val hintHeight: NativeHintHeight = style.hintHeight
        val height = when (hintHeight) {
            NativeHintHeight.NORMAL -> {
                RelativeLayout.LayoutParams.WRAP_CONTENT
            }

            NativeHintHeight.TALLER -> {
                48.pxFromDp()
            }
        }

        val params = RelativeLayout.LayoutParams(width, height).apply {
            leftMargin = 12.pxFromDp()
            rightMargin = 12.pxFromDp()
            // For example, a parent 1000 px tall with ratio 0.1 gives 100 px plus the 24 dp inset.
            topMargin = (parentHeight * verticalOffsetRatio).roundToInt() + insetPx
        }

        when (anchor) {
            Anchor.TOP_LEFT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }

            Anchor.TOP_CENTER -> {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            Anchor.TOP_RIGHT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }

            Anchor.CENTER_LEFT -> {
                params.apply {
                    // Center anchors add half the free height: with a 1000 px parent and a 100 px
                    // hint, 450 px is added to the top margin.
                    topMargin += (parentHeight - hintView.height) / 2
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }

            Anchor.CENTER -> {
                params.apply {
                    topMargin += (parentHeight - hintView.height) / 2
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            Anchor.CENTER_RIGHT -> {
                params.apply {
                    topMargin += (parentHeight - hintView.height) / 2
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

            Anchor.BOTTOM_LEFT -> {
                params.apply {
                    // Bottom anchors replace the top margin, dropping the ratio and the inset, so
                    // the hint's top sits one hint height above the parent's bottom.
                    topMargin = parentHeight - hintView.height
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }

            Anchor.BOTTOM_CENTER -> {
                params.apply {
                    topMargin = parentHeight - hintView.height
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            Anchor.BOTTOM_RIGHT -> {
                params.apply {
                    topMargin = parentHeight - hintView.height
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }
        }

        // The topMargin read by whenShown comes from these params, so the show target follows the
        // latest style.
        hintView.layoutParams = params

        // A null font falls back to the body size; sizes are applied in dp, not sp, so system font
        // scaling does not enlarge them.
        val (font, typeface) = when (style.font) {
            null, NativeHintFont.BODY -> {
                17F to Typeface.DEFAULT_BOLD
            }

            NativeHintFont.FOOTNOTE -> {
                14F to Typeface.DEFAULT
            }
        }

        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font)
        hintView.typeface = typeface

        val textColor = style.textColor
        // Each 0..1 channel is truncated to 0..255, so 0.5 becomes 127.
        hintView.setTextColor(
            Color.argb(
                textColor.a.toAlpha(),
                textColor.r.toAlpha(),
                textColor.g.toAlpha(),
                textColor.b.toAlpha(),
            ),
        )

        val textAlignment = when (style.textAlignment) {
            NativeHintAlignment.START -> Gravity.START or Gravity.CENTER_VERTICAL
            NativeHintAlignment.CENTER -> Gravity.CENTER
            NativeHintAlignment.END -> Gravity.END or Gravity.CENTER_VERTICAL
        }

        hintView.gravity = textAlignment

        val backgroundColor = style.backgroundColor
        // Tints the existing background drawable rather than replacing it, so it stays the
        // GradientDrawable whose corner radius is set below.
        hintView.background.setTint(
            Color.argb(
                backgroundColor.a.toAlpha(),
                backgroundColor.r.toAlpha(),
                backgroundColor.g.toAlpha(),
                backgroundColor.b.toAlpha(),
            ),
        )

        // Only later whenShown and hide calls read this.
        animatedIntoView = style.isAnimatedIntoView

        val hintCornerStyle = style.hintCornerStyle
        val cornerRadius = when (hintCornerStyle) {
            NativeHintCornerStyle.ROUNDED -> 10F
            NativeHintCornerStyle.SQUARE -> 0F
        }

        (hintView.background as GradientDrawable).cornerRadius = cornerRadius
    }

    /**
     * Every text update also reruns the full applyStyle, rebuilding layout params and colors.
     */
    override fun applyStyleToText(text: String, style: NativeHintStyle) {
        hintView.text = text
        applyStyle(style)
    }

    /**
     * Unlike whenShown, the fade-out starts at once and no completion callback is attached.
     */
    override fun hide() {
        alphaAnimation.animateToFinalPosition(0F)
        slideAnimation.animateToFinalPosition(hiddenOffset)
        if (!animatedIntoView) {
            alphaAnimation.skipToEnd()
            slideAnimation.skipToEnd()
        }
    }
}
