package com.belritra.datacapture.core;

/**
 * The current rotation of the default display, read on every call.
 */
final class DisplayRotationSource implements RotationSource {
    private final WindowServices windowServices;

    DisplayRotationSource(WindowServices windowServices) {
        this.windowServices = windowServices;
    }

    @Override
    public int getRotation() {
        // Not cached, so a rotation change is seen on the next call.
        return windowServices.getDisplayRotation();
    }
}
