/*
 * Places a view relative to an anchor, shifted by an offset point with units and given a Size2.
 */
package com.belritra.datacapture.core;

import android.view.View;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.common.geometry.PointWithUnit;
import com.belritra.datacapture.core.common.geometry.Size2;

public interface ViewAnchorer {

    void positionView(View view, Anchor anchor, PointWithUnit offset, Size2 size);
}
