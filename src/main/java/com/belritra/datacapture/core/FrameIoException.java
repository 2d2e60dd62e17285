/*
 * Declares a checked IOException subtype that carries no message or state.
 */
package com.belritra.datacapture.core;

import java.io.IOException;

public final class FrameIoException extends IOException {}
