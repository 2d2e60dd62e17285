/*
 * Wraps one value parsed from JSON text and reads fields from it, turning missing keys and wrong
 * types into IllegalArgumentException with the JSON text in the message. Each lookup wraps the
 * child in a new JsonValue, so lookups chain, as in
 * requireByKeyAsObject("a").requireByKeyAsInt("b").
 */
package com.belritra.datacapture.core.json

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A parsed JSON value (object, array or scalar). The require* accessors throw
 * [IllegalArgumentException] when the key is missing or holds another type.
 */
class JsonValue private constructor(private val value: Any) {

    /**
     * The text's first value becomes the wrapped value, whether it is an object, an array or a
     * scalar.
     */
    constructor(jsonString: String) : this(JSONTokener(jsonString).nextValue())

    private fun asObject(): JSONObject =
        value as? JSONObject ?: throw IllegalArgumentException("Not a JSON object: ${jsonString()}")

    operator fun contains(key: String): Boolean = value is JSONObject && value.has(key)

    fun requireByKey(key: String): JsonValue {
        val obj = asObject()
        require(obj.has(key)) { "Missing key \"$key\" in ${jsonString()}" }
        return JsonValue(obj.get(key))
    }

    fun requireByKeyAsObject(key: String): JsonValue =
        requireByKey(key).also { require(it.value is JSONObject) { "\"$key\" is not an object" } }

    /**
     * A missing key fails in convert's check first, and a value getInt can't read becomes
     * IllegalArgumentException.
     */
    fun requireByKeyAsInt(key: String): Int = convert(key) { asObject().getInt(key) }

    fun requireByKeyAsBoolean(key: String): Boolean = convert(key) { asObject().getBoolean(key) }

    private inline fun <T> convert(key: String, read: () -> T): T {
        require(key in this) { "Missing key \"$key\" in ${jsonString()}" }
        return try {
            read()
        } catch (e: JSONException) {
            throw IllegalArgumentException("\"$key\" has the wrong type in ${jsonString()}", e)
        }
    }

    /**
     * Strings are quoted and escaped so the result is JSON text, and other values use their own
     * toString.
     */
    fun jsonString(): String = if (value is String) JSONObject.quote(value) else value.toString()

    override fun toString(): String = jsonString()
}
