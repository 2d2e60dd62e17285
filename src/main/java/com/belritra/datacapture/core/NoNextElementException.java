/*
 * One shared checked exception with a fixed message, created in the static block. The private
 * constructor prevents other instances.
 */
package com.belritra.datacapture.core;

final class NoNextElementException extends Exception {

    static NoNextElementException INSTANCE;

    private NoNextElementException() {
        super("No next element available");
    }

    static {
        INSTANCE = new NoNextElementException();
    }
}
