/*
 * Persists the floating shutter button's x and y position in private shared preferences, and
 * returns the constructor defaults until a value has been saved.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class ShutterButtonPositionStore(context: Context, private val defaultX: Float, private val defaultY: Float) {

    private val preferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    private companion object {
        private const val PREFERENCES_NAME = "com.belritra.barcode.count_shutter_button"

        private const val KEY_FLOATING_SHUTTER_X = "barcode-count-floating-shutter-x-location"
        private const val KEY_FLOATING_SHUTTER_Y = "barcode-count-floating-shutter-y-location"
    }

    fun getShutterX(): Float {
        return preferences.getFloat(KEY_FLOATING_SHUTTER_X, defaultX)
    }

    fun getShutterY(): Float {
        return preferences.getFloat(KEY_FLOATING_SHUTTER_Y, defaultY)
    }

    /**
     * x and y are saved in separate edits, so a read made between the two calls sees the new x
     * with the old y.
     */
    fun setShutterX(x: Float) {
        preferences.edit().putFloat(KEY_FLOATING_SHUTTER_X, x).apply()
    }

    fun setShutterY(y: Float) {
        preferences.edit().putFloat(KEY_FLOATING_SHUTTER_Y, y).apply()
    }
}
