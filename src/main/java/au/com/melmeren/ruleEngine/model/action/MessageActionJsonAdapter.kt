/*
 * Reads and writes MessageAction as a JSON object with message, title and actionType keys, using
 * one String adapter for all three. message and title are required, while actionType has a
 * default, so mask0 tracks only actionType. After the object ends, a missing required key raises a
 * missing-property error. The object is then built either directly or through the mask-taking
 * constructor.
 */
package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageAction>() {
  /**
   * selectName returns indices 0, 1 and 2 for these names, in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "title", "actionType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<MessageAction>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageAction").append(')') }

  override fun fromJson(reader: JsonReader): MessageAction {
    var message: String? = null
    var title: String? = null
    var actionType: String? = null

    reader.beginObject()
    // Only bit 2, for actionType, is ever cleared; the bits for message and title stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null for a required field throws at once; an absent key is caught after the loop
            // instead.
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
      }
      1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
      }
      2 -> {
          actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "actionType", reader)
        // $mask.inv() == 0xfffffffb
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      -1 -> {
          // Unknown name, skip it.
        reader.skipName()
          reader.skipValue()
      }
    }
  }
    reader.endObject()
    // Example: with actionType present, mask0 becomes 0xfffffffb and the direct call runs. Without
    // it, mask0 stays -1, so the reflective path passes the mask and actionType gets its default.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MessageAction(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        actionType = actionType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageAction> = this.constructorRef ?: MessageAction::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The required fields are checked before the call, so a missing message or title throws
        // rather than reaching the constructor as null.
        val instance = localConstructor.newInstance(
        message ?: throw Util.missingProperty("message", "message", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        actionType,
        mask0,
        null)
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageAction?) {
    if (value_ == null) {
      // Writing needs a non-null value; wrap the adapter with nullSafe for nullable ones.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("actionType")
    stringAdapter.toJson(writer, value_.actionType)
    writer.endObject()
  }
}
