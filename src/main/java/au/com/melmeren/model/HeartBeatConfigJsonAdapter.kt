/*
 * Converts HeartBeatConfig to and from a JSON object holding one field, heartbeatInterval.
 * fromJson records in a bit mask whether that field appeared, then builds the object directly or
 * through a reflected defaults constructor. That constructor is looked up once and cached for
 * later calls.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HeartBeatConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeartBeatConfig>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("heartbeatInterval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "heartbeatInterval")

  /**
   * Volatile so a constructor cached on one thread is seen by others; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<HeartBeatConfig>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HeartBeatConfig").append(')') }

  override fun fromJson(reader: JsonReader): HeartBeatConfig {
    // The 0 is only a placeholder; if the field is absent, the mask makes the constructor use the
    // class default instead.
    var heartbeatInterval: Int? = 0
    // Cleared bits mark properties that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        0 -> {
          heartbeatInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heartbeatInterval",
              "heartbeatInterval", reader)
          // Clearing bit 0 turns -1 (all bits set) into 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when heartbeatInterval was read.
    if (mask0 == 0xfffffffe.toInt()) {
      return HeartBeatConfig(
          heartbeatInterval = heartbeatInterval as Int
      )
    } else {
      // Missing properties take their default values through the synthetic defaults constructor.
      val localConstructor: Constructor<HeartBeatConfig> = this.constructorRef
          ?: HeartBeatConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 of mask0 is still set here, so the placeholder is ignored and the declared default
      // is used.
      return localConstructor.newInstance(
          heartbeatInterval,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HeartBeatConfig?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heartbeatInterval")
    intAdapter.toJson(writer, value_.heartbeatInterval)
    writer.endObject()
  }
}
