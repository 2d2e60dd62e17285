// Stand-in for the native engine's JSON value (the engine can't be had), over org.json.
package com.belritra.datacapture.core.internal.sdk.json

import org.json.JSONObject

class NativeJsonValue(private val json: JSONObject) {

    operator fun contains(key: String): Boolean = json.has(key)

    fun getBoolForKey(key: String): Boolean = json.getBoolean(key)

    fun getIntForKey(key: String): Int = json.getInt(key)

    companion object {
        @JvmStatic
        fun fromString(json: String): NativeJsonValue = NativeJsonValue(JSONObject(json))
    }
}
