/*
 * Value holder for four torch button image ids (on, on-pressed, off, off-pressed), with equality,
 * hashing and toString over all four fields in that order. The no-argument and int constructors
 * fill in the library's default torch drawables.
 */
package com.belritra.datacapture.core;

public final class TorchControlDefaults {
  private final int torchOnImage;
  private final int torchOnPressedImage;
  private final int torchOffImage;
  private final int torchOffPressedImage;

  public final int getTorchOffImage() {
    return this.torchOffImage;
  }

  public final int getTorchOffPressedImage() {
    return this.torchOffPressedImage;
  }

  public final int getTorchOnImage() {
    return this.torchOnImage;
  }

  public final int getTorchOnPressedImage() {
    return this.torchOnPressedImage;
  }

  @Override
  public final String toString() {
    // Lists the fields in constructor order, on before off.
    return "TorchControlDefaults(torchOnImage=" + this.torchOnImage + ", torchOnPressedImage=" +
        this.torchOnPressedImage
        + ", torchOffImage=" + this.torchOffImage + ", torchOffPressedImage=" +
        this.torchOffPressedImage
        + ')';
  }

  /**
   * The same reference is equal, and another type, null included, is unequal. Otherwise each of
   * the four ids must match, checked in declaration order.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TorchControlDefaults) {
        TorchControlDefaults other = (TorchControlDefaults) obj;
        if (this.torchOnImage != other.torchOnImage) {
          return false;
        }

        if (this.torchOnPressedImage != other.torchOnPressedImage) {
          return false;
        }

        if (this.torchOffImage != other.torchOffImage) {
          return false;
        }

        if (this.torchOffPressedImage != other.torchOffPressedImage) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  /**
   * Combines the fields with multiplier 31 in declaration order: ids 1, 2, 3, 4 give
   * ((1*31+2)*31+3)*31+4 = 31810, so equal objects get equal hashes.
   */
  @Override
  public final int hashCode() {
    int result = Integer.hashCode(this.torchOnImage);
    result = result * 31 + Integer.hashCode(this.torchOnPressedImage);
    result = result * 31 + Integer.hashCode(this.torchOffImage);
    return result * 31 + Integer.hashCode(this.torchOffPressedImage);
  }

  /**
   * Stores the four ids exactly as given.
   */
  public TorchControlDefaults(int torchOnImage, int torchOnPressedImage, int torchOffImage, int torchOffPressedImage) {
    this.torchOnImage = torchOnImage;
    this.torchOnPressedImage = torchOnPressedImage;
    this.torchOffImage = torchOffImage;
    this.torchOffPressedImage = torchOffPressedImage;
  }

  // Uses the default drawables; the argument is ignored.
  public TorchControlDefaults(int ignored) {
    this(R.drawable.ic_torch_on, R.drawable.ic_torch_on_pressed, R.drawable.ic_torch_off,
        R.drawable.ic_torch_off_pressed);
  }

  /**
   * Chains to the int constructor, so it yields the same default drawables.
   */
  public TorchControlDefaults() {
    this(0);
  }
}
