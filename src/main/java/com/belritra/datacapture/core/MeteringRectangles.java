/*
 * Scales a normalized rectangle by the crop size, truncates to int, and builds a camera2
 * MeteringRectangle with weight 1000.
 */
package com.belritra.datacapture.core;

import android.hardware.camera2.params.MeteringRectangle;

import com.belritra.datacapture.core.common.geometry.Rect;

public final class MeteringRectangles {
  public static final MeteringRectangle toMeteringRectangle(Rect rect, android.graphics.Rect crop) {
    int cropWidth = crop.width();
    int cropHeight = crop.height();
    float scaledX = rect.getOrigin().getX() * (float)cropWidth;
    float scaledY = rect.getOrigin().getY() * (float)cropHeight;
    float scaledWidth = rect.getSize().getWidth() * (float)cropWidth;
    float scaledHeight = rect.getSize().getHeight() * (float)cropHeight;
    int x = (int)scaledX;
    int y = (int)scaledY;
    int width = (int)scaledWidth;
    int height = (int)scaledHeight;
    // Edges that touch the crop border are pulled in by one pixel. For crop 4000x3000 and rect
    // (0,0,1,1), x becomes 1 and width 3999; then width+x equals 4000, so width becomes 3998.
    if (x == 0) {
      --width;
      x = 1;
    }

    if (y == 0) {
      --height;
      y = 1;
    }

    if (width + x == crop.width()) {
      --width;
    }

    if (height + y == crop.height()) {
      --height;
    }

    android.hardware.camera2.params.MeteringRectangle meteringRectangle = new android.hardware.camera2.params.MeteringRectangle(x, y, width, height, 1000);
    return meteringRectangle;
  }
}
