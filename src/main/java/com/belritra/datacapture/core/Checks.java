package com.belritra.datacapture.core;

final class Checks {

    private Checks() {}

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    static <T> T notNull(T reference) {
        // The thrown exception carries no message.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
