/*
 * Static helpers over a shared three-element array and a guarded integer decrement.
 */
package com.belritra.datacapture.barcode;

public final class IntArrayHelper {
   public static final int[] SEQUENCE = {1, 2, 3};

   public static int decrementNonZero(int value) {
      if (value != 0) {
         return value - 1;
      } else {
         // Throwing null raises a NullPointerException, so an input of zero always fails.
         throw null;
      }
   }

   /**
    * Copies the first length values of SEQUENCE; e.g. 2 gives {1, 2}. A length above 3 makes
    * arraycopy throw, and a negative one fails at allocation.
    */
   public static int[] copyPrefix(int length) {
      int[] result = new int[length];
      System.arraycopy(SEQUENCE, 0, result, 0, length);
      return result;
   }
}
