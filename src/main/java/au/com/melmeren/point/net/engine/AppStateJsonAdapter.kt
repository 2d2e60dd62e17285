/*
 * Converts AppState to and from a JSON object with five named keys, passing each value to a
 * per-field adapter that the Moshi instance supplies at construction. Reading accepts keys in any
 * order, keeps each one in a nullable local, and skips keys it does not know. It then builds
 * AppState and throws if a required key was never seen. lastRuleUpdate is the only field that may
 * be absent or null. Writing always emits all five keys in one fixed order.
 */
package au.com.melmeren.point.net.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

class AppStateJsonAdapter(moshi: Moshi) : JsonAdapter<AppState>() {

    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches 0 to 4 in fromJson; for example "viewState" is index 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("locationPermission", "batteryLevel", "lastRuleUpdate",
                    "viewState", "foregroundServiceEnabled")

    private val locationPermissionAdapter: JsonAdapter<LocationPermission> =
            moshi.adapter(LocationPermission::class.java, emptySet(), "locationPermission")

    /**
     * javaPrimitiveType asks Moshi for the adapter of the primitive int and boolean types rather
     * than their boxed classes.
     */
    private val batteryLevelAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "batteryLevel")

    private val lastRuleUpdateAdapter: JsonAdapter<Instant> =
            moshi.adapter(Instant::class.java, emptySet(), "lastRuleUpdate")

    private val viewStateAdapter: JsonAdapter<ViewState> =
            moshi.adapter(ViewState::class.java, emptySet(), "viewState")

    private val foregroundServiceEnabledAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "foregroundServiceEnabled")

    override fun fromJson(reader: JsonReader): AppState? {
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var locationPermission: LocationPermission? = null
        var batteryLevel: Int? = null
        var lastRuleUpdate: Instant? = null
        var viewState: ViewState? = null
        var foregroundServiceEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once with unexpectedNull,
                    // which is reported differently from a key that is missing altogether.
                    locationPermission = locationPermissionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locationPermission",
                                    "locationPermission", reader)
                }
                1 -> {
                    batteryLevel = batteryLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("batteryLevel", "batteryLevel", reader)
                }
                2 -> {
                    // There is no null check here, so a JSON null or a missing lastRuleUpdate
                    // reaches AppState as null.
                    lastRuleUpdate = lastRuleUpdateAdapter.fromJson(reader)

                }
                3 -> {
                    viewState = viewStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("viewState", "viewState", reader)
                }
                4 -> {
                    foregroundServiceEnabled = foregroundServiceEnabledAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("foregroundServiceEnabled",
                                    "foregroundServiceEnabled", reader)
                }
                -1 -> {
                    // For -1 the name was not matched and is still unread, so both the name and
                    // its value must be consumed to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after endObject, so the whole object has
        // already been consumed when missingProperty is thrown.
        return AppState(
                locationPermission = locationPermission
                        ?: throw Util.missingProperty("locationPermission",
                                "locationPermission", reader),
                batteryLevel = batteryLevel ?: throw Util.missingProperty("batteryLevel",
                        "batteryLevel", reader),
                lastRuleUpdate = lastRuleUpdate,
                viewState = viewState ?: throw Util.missingProperty("viewState", "viewState",
                        reader),
                foregroundServiceEnabled = foregroundServiceEnabled
                        ?: throw Util.missingProperty("foregroundServiceEnabled",
                                "foregroundServiceEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationPermission")
        locationPermissionAdapter.toJson(writer, value.locationPermission)
        writer.name("batteryLevel")
        batteryLevelAdapter.toJson(writer, value.batteryLevel)
        writer.name("lastRuleUpdate")
        // lastRuleUpdate is written through its adapter even when it is null, so the key is always
        // present in the output.
        lastRuleUpdateAdapter.toJson(writer, value.lastRuleUpdate)
        writer.name("viewState")
        viewStateAdapter.toJson(writer, value.viewState)
        writer.name("foregroundServiceEnabled")
        foregroundServiceEnabledAdapter.toJson(writer, value.foregroundServiceEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("AppState").append(')')
        return sb.toString()
    }
}
