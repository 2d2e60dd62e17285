/*
 * Reads and writes ZoneCheckInOutAction as a flat JSON object whose keys are checkOut,
 * notifyApplication, suppressionSeconds, zoneId, zoneName, zoneDescription and actionType; the
 * first two differ from the Kotlin names isCheckOut and isNotifyApplication. fromJson stores each
 * member in a nullable local as it appears, in any order. It builds the object only after the
 * closing brace is consumed, so missing members are detected only once the whole object has been
 * read. toJson writes all seven members in a fixed order.
 */
package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] implementation for [ZoneCheckInOutAction].
 */
class ZoneCheckInOutActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZoneCheckInOutAction>() {

    /**
     * selectName returns the position in this list, so the when branches 0 to 6 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("checkOut", "notifyApplication", "suppressionSeconds", "zoneId", "zoneName", "zoneDescription", "actionType")

    /**
     * One Boolean adapter serves both flags, and one String adapter serves all four string
     * members.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.java, emptySet(), "checkOut")

    private val doubleAdapter: JsonAdapter<Double> = moshi
        .adapter(Double::class.java, emptySet(), "suppressionSeconds")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "zoneId")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneCheckInOutAction)"

    override fun fromJson(reader: JsonReader): ZoneCheckInOutAction {
        reader.beginObject()
        var checkOut: Boolean? = null
        var notifyApplication: Boolean? = null
        var suppressionSeconds: Double? = null
        var zoneId: String? = null
        var zoneName: String? = null
        var zoneDescription: String? = null
        var actionType : String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkOut", "checkOut", reader)
                1 -> notifyApplication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifyApplication", "notifyApplication", reader)
                // A suppressionSeconds member that is present with JSON null fails here, unlike a
                // missing suppressionSeconds, which becomes 0.0 below.
                2 -> suppressionSeconds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suppressionSeconds", "suppressionSeconds", reader)
                3 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                4 -> zoneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneName", "zoneName", reader)
                5 -> zoneDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneDescription", "zoneDescription", reader)
                6 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType", "actionType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // checkOut, notifyApplication, zoneId, zoneName and zoneDescription are required, and the
        // checks run in argument order, so an object such as {"zoneId":"a"} fails on checkOut
        // first. An absent suppressionSeconds becomes 0.0, and an absent actionType becomes
        // "zoneCheckInOut".
        return ZoneCheckInOutAction(
            checkOut ?: throw Util.missingProperty("checkOut", "checkOut", reader),
            notifyApplication ?: throw Util.missingProperty("notifyApplication", "notifyApplication", reader),
            suppressionSeconds ?: 0.00,
            zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            zoneName ?: throw Util.missingProperty("zoneName", "zoneName", reader),
            zoneDescription ?: throw Util.missingProperty("zoneDescription", "zoneDescription", reader),
            actionType ?: ActionBase.ActionType.ZONE_CHECK_IN_OUT_ACTION.jsonName)
    }

    override fun toJson(writer: JsonWriter, value: ZoneCheckInOutAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkOut")
        booleanAdapter.toJson(writer, value.isCheckOut)
        writer.name("notifyApplication")
        booleanAdapter.toJson(writer, value.isNotifyApplication)
        writer.name("suppressionSeconds")
        doubleAdapter.toJson(writer, value.suppressionSeconds)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.name("zoneName")
        stringAdapter.toJson(writer, value.zoneName)
        writer.name("zoneDescription")
        stringAdapter.toJson(writer, value.zoneDescription)
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.endObject()
    }

}
