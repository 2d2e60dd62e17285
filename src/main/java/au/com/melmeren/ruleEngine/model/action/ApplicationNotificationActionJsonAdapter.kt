/*
 * Reads and writes ApplicationNotificationAction as a JSON object with customData and actionType
 * keys. fromJson matches each key against a fixed option list and clears a bit in mask0 for every
 * field it finds. If both fields appeared, it builds the object through the normal constructor.
 * Otherwise it uses a mask-taking constructor that fills in defaults for the missing fields.
 * toJson always writes both fields.
 */
package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApplicationNotificationActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationNotificationAction>() {
  /**
   * Order matters: selectName returns 0 for customData and 1 for actionType, and the when branches
   * rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customData", "actionType")

  private val customDataAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "customData")

  private val actionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionType")

  /**
   * Cached after the first reflective lookup; volatile so that other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<ApplicationNotificationAction>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ApplicationNotificationAction").append(')') }

  override fun fromJson(reader: JsonReader): ApplicationNotificationAction {
    var customData: Map<String, String>? = null
    var actionType: String? = null

    reader.beginObject()
    // Starts with every bit set; bit 0 stands for customData and bit 1 for actionType, and a bit
    // that is still set means the default is used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here rather than falling back to the default.
            customData = customDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customData",
              "customData", reader)
        // $mask.inv() == 0xfffffffe
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
          actionType = actionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "actionType", reader)
        // $mask.inv() == 0xfffffffd
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      -1 -> {
          // Unknown name, skip it.
        reader.skipName()
          reader.skipValue()
      }
    }
  }
    reader.endObject()
    // Example: when both keys are present, bits 0 and 1 are cleared, giving 0xfffffffc. When only
    // actionType is present, mask0 is 0xfffffffd with bit 0 still set, so the else branch runs and
    // customData gets its default empty map.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApplicationNotificationAction(
        customData = customData as Map<String, String>,
        actionType = actionType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApplicationNotificationAction> = this.constructorRef ?: ApplicationNotificationAction::class.java.getDeclaredConstructor(Map::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
        val instance = localConstructor.newInstance(
        customData,
        actionType,
        mask0,
        null)
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationNotificationAction?) {
    if (value_ == null) {
      // Null values need the adapter wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.name("actionType")
    actionTypeAdapter.toJson(writer, value_.actionType)
    writer.endObject()
  }
}
