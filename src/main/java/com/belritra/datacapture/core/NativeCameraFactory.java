/*
 * Creates a NativeCameraDelegate for a given camera position and settings, wiring in two Kotlin
 * callbacks. One receives NativeCameraFrameData and the other receives FrameSourceState values.
 * The wildcard types let callers pass functions that accept any supertype of those values.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;
import com.belritra.datacapture.core.source.CameraPosition;
import com.belritra.datacapture.core.source.CameraSettings;
import com.belritra.datacapture.core.source.FrameSourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NativeCameraFactory {

    NativeCameraDelegate createDelegate(
            CameraPosition position,
            CameraSettings settings,
            Function1<? super NativeCameraFrameData, Unit> onFrameCallback,
            Function1<? super FrameSourceState, Unit> onStateChanged);
}
