// Stand-in for the native engine's hint style and its enums (the engine can't be had): how the
// engine asks a hint to be shown.
package com.belritra.datacapture.core.internal.module.ui

import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.internal.sdk.common.NativeColor

enum class NativeHintWidth { NORMAL, FIT_TEXT, WIDER }

enum class NativeHintHeight { NORMAL, TALLER }

enum class NativeHintFont { BODY, FOOTNOTE }

enum class NativeHintAlignment { START, CENTER, END }

enum class NativeHintCornerStyle { ROUNDED, SQUARE }

class NativeHintStyle(
    val anchor: Anchor,
    val verticalOffsetRatio: Float,
    val hintWidth: NativeHintWidth,
    val hintHeight: NativeHintHeight,
    val font: NativeHintFont?,
    val textColor: NativeColor,
    val backgroundColor: NativeColor,
    val textAlignment: NativeHintAlignment,
    val isAnimatedIntoView: Boolean,
    val hintCornerStyle: NativeHintCornerStyle,
)
