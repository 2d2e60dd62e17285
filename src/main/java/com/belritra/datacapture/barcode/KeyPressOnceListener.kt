/*
 * Registered on a view as an unhandled-key listener, it reacts only to the configured key code and
 * reports both the down and the up events for that key as consumed, so other listeners do not see
 * them.
 */
package com.belritra.datacapture.barcode

import android.view.KeyEvent
import android.view.View

// Invokes onEvent once per key press; repeated down events are swallowed until the key is released.
class KeyPressOnceListener(
    private val keyCode: Int,
    private val onEvent: () -> Unit
) : View.OnUnhandledKeyEventListener {

    /**
     * Cleared only by an up event for this key, so if that up event never reaches the listener,
     * onEvent stays blocked.
     */
    private var keyHeld = false
    private val actionDown: Int = KeyEvent.ACTION_DOWN
    private val actionUp: Int = KeyEvent.ACTION_UP

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return when {
            event.keyCode == keyCode && event.action == actionDown -> {
                if (!keyHeld) {
                    onEvent()
                    keyHeld = true
                }
                true
            }

            event.keyCode == keyCode && event.action == actionUp -> {
                keyHeld = false
                true
            }

            else -> false
        }
    }
}
