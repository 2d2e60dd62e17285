/*
 * Value holder for four zoom button image ids, zoomed-out and zoomed-in, each with a pressed
 * variant, with equality, hashing and toString over all four. The no-argument and int constructors
 * supply the library's default zoom drawables.
 */
package com.belritra.datacapture.core;

public final class ZoomControlDefaults {
  private final int zoomedOutImage;
  private final int zoomedOutPressedImage;
  private final int zoomedInImage;
  private final int zoomedInPressedImage;

  public final int getZoomedInImage() {
    return this.zoomedInImage;
  }

  public final int getZoomedInPressedImage() {
    return this.zoomedInPressedImage;
  }

  public final int getZoomedOutImage() {
    return this.zoomedOutImage;
  }

  public final int getZoomedOutPressedImage() {
    return this.zoomedOutPressedImage;
  }

  @Override
  public final String toString() {
    // Fields appear zoomed-out first, matching the parameter order of the full constructor.
    return "ZoomControlDefaults(zoomedOutImage=" + this.zoomedOutImage + ", " +
        "zoomedOutPressedImage=" + this.zoomedOutPressedImage
        + ", zoomedInImage=" + this.zoomedInImage + ", zoomedInPressedImage=" +
        this.zoomedInPressedImage + ')';
  }

  /**
   * Equal when it is the same reference, or another ZoomControlDefaults whose four ids all match.
   * Any other type, null included, is unequal.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ZoomControlDefaults) {
        ZoomControlDefaults other = (ZoomControlDefaults) obj;
        if (this.zoomedOutImage != other.zoomedOutImage) {
          return false;
        }

        if (this.zoomedOutPressedImage != other.zoomedOutPressedImage) {
          return false;
        }

        if (this.zoomedInImage != other.zoomedInImage) {
          return false;
        }

        if (this.zoomedInPressedImage != other.zoomedInPressedImage) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  /**
   * Folds the ids with multiplier 31, zoomed-out first: ids 10, 11, 20, 21 give
   * ((10*31+11)*31+20)*31+21 = 309122.
   */
  @Override
  public final int hashCode() {
    int result = Integer.hashCode(this.zoomedOutImage);
    result = result * 31 + Integer.hashCode(this.zoomedOutPressedImage);
    result = result * 31 + Integer.hashCode(this.zoomedInImage);
    return result * 31 + Integer.hashCode(this.zoomedInPressedImage);
  }

  /**
   * Keeps the ids exactly as passed; zero or any other int is accepted.
   */
  public ZoomControlDefaults(int zoomedOutImage, int zoomedOutPressedImage, int zoomedInImage, int zoomedInPressedImage) {
    this.zoomedOutImage = zoomedOutImage;
    this.zoomedOutPressedImage = zoomedOutPressedImage;
    this.zoomedInImage = zoomedInImage;
    this.zoomedInPressedImage = zoomedInPressedImage;
  }

  // Uses the default drawables; the argument is ignored.
  public ZoomControlDefaults(int ignored) {
    this(R.drawable.ic_zoomed_out, R.drawable.ic_zoomed_out_pressed, R.drawable.ic_zoomed_in,
        R.drawable.ic_zoomed_in_pressed);
  }

  /**
   * Delegates to the int constructor with 0, whose value is ignored, giving the default drawables.
   */
  public ZoomControlDefaults() {
    this(0);
  }
}
