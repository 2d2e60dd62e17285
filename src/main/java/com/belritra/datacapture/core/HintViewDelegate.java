/*
 * Abstracts a hint text view. Styles can be applied alone or together with new text, the view can
 * be hidden, its TextView is exposed, and a Kotlin block can be handed to whenShown.
 */
package com.belritra.datacapture.core;

import android.widget.TextView;

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HintViewDelegate {

    void applyStyle(NativeHintStyle style);

    void applyStyleToText(String text, NativeHintStyle style);

    void hide();

    TextView getTextView();

    void whenShown(Function0<Unit> block);
}
