/*
 * Immutable value holding four on/off toolbar flags: audio feedback, haptic feedback, strap mode
 * and color filter. The four-argument constructor takes them in that order, which differs from the
 * field declaration order, and equals, hashCode and toString follow that same order over all four
 * flags. The no-argument and int constructors both give the all-false state.
 */
package com.belritra.datacapture.barcode;

public final class BarcodeCountToolbarState {
   private final boolean audioFeedback;
   private final boolean colorFilter;
   private final boolean hapticFeedback;
   private final boolean strapMode;

   // The argument is ignored; all flags start disabled.
   public BarcodeCountToolbarState(int defaultsMask) {
      this(false, false, false, false);
   }

   public final boolean getAudioFeedback() {
      return this.audioFeedback;
   }

   public final boolean getColorFilter() {
      return this.colorFilter;
   }

   public final boolean getHapticFeedback() {
      return this.hapticFeedback;
   }

   public final boolean getStrapMode() {
      return this.strapMode;
   }

   /**
    * Argument order is audio, haptic, strap, color, which matches neither the field nor the getter
    * order; passing the last two swapped compiles without error but changes the meaning.
    */
   public BarcodeCountToolbarState(boolean audioFeedback, boolean hapticFeedback, boolean strapMode, boolean colorFilter) {
      this.audioFeedback = audioFeedback;
      this.hapticFeedback = hapticFeedback;
      this.strapMode = strapMode;
      this.colorFilter = colorFilter;
   }

   public BarcodeCountToolbarState() {
      this(0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // This check also turns away null, since instanceof is false for null.
      if (!(other instanceof BarcodeCountToolbarState)) {
         return false;
      }
      BarcodeCountToolbarState state = (BarcodeCountToolbarState) other;
      if (this.audioFeedback != state.audioFeedback) {
         return false;
      }
      if (this.hapticFeedback != state.hapticFeedback) {
         return false;
      }
      if (this.strapMode != state.strapMode) {
         return false;
      }
      return this.colorFilter == state.colorFilter;
   }

   @Override
   public final int hashCode() {
      int audio = this.audioFeedback ? 1 : 0;
      // Each flag is folded in as 0 or 1 in a base-31 sum over the same four fields that equals
      // compares, so equal states hash alike; e.g. audio and strap true, the others false:
      // 1*31=31, (31+0)*31=961, (961+1)*31=29822, then 29822+0=29822.
      int result = (audio != 0 ? 1 : audio) * 31;
      int haptic = this.hapticFeedback ? 1 : 0;
      result = (result + (haptic != 0 ? 1 : haptic)) * 31;
      int strap = this.strapMode ? 1 : 0;
      result = (result + (strap != 0 ? 1 : strap)) * 31;
      int color = this.colorFilter ? 1 : 0;
      return result + (color == 0 ? color : 1);
   }

   @Override
   public final String toString() {
      return "BarcodeCountToolbarState(audioFeedback=" + this.audioFeedback + ", hapticFeedback=" + this.hapticFeedback + ", strapMode=" + this.strapMode + ", colorFilter=" + this.colorFilter + ")";
   }
}
