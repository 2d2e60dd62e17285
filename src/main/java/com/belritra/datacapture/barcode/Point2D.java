/*
 * Mutable pair of float coordinates, horizontal and vertical, with a getter and a setter for each.
 * Setters change the instance in place, so every holder of a shared reference sees the new values.
 */
package com.belritra.datacapture.barcode;

public final class Point2D {
   private float horizontal;
   private float vertical;

   public Point2D(float horizontal, float vertical) {
      this.horizontal = horizontal;
      this.vertical = vertical;
   }

   public final float getHorizontal() {
      return this.horizontal;
   }

   public final float getVertical() {
      return this.vertical;
   }

   public final void setHorizontal(float horizontal) {
      this.horizontal = horizontal;
   }

   public final void setVertical(float vertical) {
      this.vertical = vertical;
   }
}
