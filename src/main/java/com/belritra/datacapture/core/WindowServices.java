package com.belritra.datacapture.core;

import android.content.Context;
import android.view.WindowManager;

/**
 * The window services of a context that the camera reads the display rotation from.
 */
final class WindowServices {
    private final WindowManager windowManager;

    private WindowServices(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    static WindowServices from(Context context) {
        // Looks up the window service once; later rotation reads go through that same manager.
        return new WindowServices((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * One of the Surface.ROTATION_* values of the default display.
     */
    int getDisplayRotation() {
        // Read on each call rather than cached.
        return windowManager.getDefaultDisplay().getRotation();
    }
}
