/*
 * Holds four image resource values for a camera control, a primary and a secondary image, each
 * with a pressed variant, and gives them value semantics. equals and hashCode both use all four
 * fields in the same order, so two instances holding equal numbers are interchangeable as map
 * keys. The int and no-argument constructors both end in the four-argument one, which receives the
 * R.drawable camera ids.
 */
package com.belritra.datacapture.core;

public final class CameraControlImages {

    private final int primaryImage;

    private final int primaryPressedImage;

    private final int secondaryImage;

    private final int secondaryPressedImage;

    /**
     * Stores the values without checks; any int is accepted, including zero.
     */
    public CameraControlImages(
            int primaryImage,
            int primaryPressedImage,
            int secondaryImage,
            int secondaryPressedImage) {
        this.primaryImage = primaryImage;
        this.primaryPressedImage = primaryPressedImage;
        this.secondaryImage = secondaryImage;
        this.secondaryPressedImage = secondaryPressedImage;
    }

    public final int getPrimaryImage() {
        return primaryImage;
    }

    public final int getPrimaryPressedImage() {
        return primaryPressedImage;
    }

    public final int getSecondaryImage() {
        return secondaryImage;
    }

    public final int getSecondaryPressedImage() {
        return secondaryPressedImage;
    }

    @Override
    public final String toString() {
        return "CameraControlDefaults(primaryImage="
                + this.primaryImage
                + ", primaryPressedImage="
                + this.primaryPressedImage
                + ", secondaryImage="
                + this.secondaryImage
                + ", secondaryPressedImage="
                + this.secondaryPressedImage
                + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a 31 multiplier in field order, and Integer.hashCode returns the
        // value itself. For fields 1, 2, 3, 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = Integer.hashCode(this.primaryImage);
        result = result * 31 + Integer.hashCode(this.primaryPressedImage);
        result = result * 31 + Integer.hashCode(this.secondaryImage);
        result = result * 31 + Integer.hashCode(this.secondaryPressedImage);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise any object that is not a CameraControlImages,
        // null included, is unequal, and the fields are compared until the first difference.
        if (this != other) {
            if (!(other instanceof CameraControlImages)) {
                return false;
            } else {
                CameraControlImages that = (CameraControlImages) other;
                if (this.primaryImage != that.primaryImage) {
                    return false;
                } else if (this.primaryPressedImage != that.primaryPressedImage) {
                    return false;
                } else if (this.secondaryImage != that.secondaryImage) {
                    return false;
                } else {
                    return this.secondaryPressedImage == that.secondaryPressedImage;
                }
            }
        } else {
            return true;
        }
    }

    // The argument is ignored; the default drawables are always used.
    public CameraControlImages(int flags) {
        this(
                R.drawable.ic_camera_primary,
                R.drawable.ic_camera_primary_pressed,
                R.drawable.ic_camera_secondary,
                R.drawable.ic_camera_secondary_pressed);
    }

    /**
     * Goes through the int constructor, so it also yields the default drawables.
     */
    public CameraControlImages() {
        this(0);
    }
}
