/*
 * Stores a trigger Type as its toString text and restores it with valueOf.
 */
package au.com.melmeren.point.data

import au.com.melmeren.point.model.TriggerEvent.Type

internal class TriggerTypeConverter {

    fun typeName(type: Type) = type.toString()

    fun parseType(value: String) = Type.valueOf(value)
}
