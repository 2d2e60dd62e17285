/*
 * Converts AppInfo to and from JSON with Moshi. Each property goes through a String, nullable
 * String or Map<String, String> adapter that is taken from the Moshi instance once, at
 * construction. fromJson matches each key by its index in options and collects the values into
 * locals. A bit mask records whether sdkVersion was present: if it was, the data class constructor
 * is called directly; if not, a reflective defaults constructor is looked up once, cached, and
 * told by the mask to fill in the default. toJson writes all seven properties in a fixed order.
 */
package au.com.melmeren.point.net.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppInfo>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * in fromJson: 0 is customerApplicationId and 6 is sdkVersion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerApplicationId",
      "appBuildVersion", "customEventMetaData", "minSdkVersion", "compileSdkVersion",
      "targetSdkVersion", "sdkVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "customerApplicationId")

  private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, String::class.java), emptySet(),
      "customEventMetaData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minSdkVersion")

  /**
   * The field is volatile so that a constructor cached by one thread is visible to others; threads
   * that race only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppInfo>? = null

  override fun fromJson(reader: JsonReader): AppInfo {
    // Bit 6 stands for sdkVersion, the only parameter with a default. A set bit tells the defaults
    // constructor to use the default, and all bits start set (-1).
    var mask0 = -1
    var customerApplicationId: String? = null
    var appBuildVersion: String? = null
    var customEventMetaData: Map<String, String>? = null
    var minSdkVersion: String? = null
    var compileSdkVersion: String? = null
    var targetSdkVersion: String? = null
    var sdkVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property throws here instead of being stored.
          customerApplicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerApplicationId", "customerApplicationId", reader)
        }
        1 -> {
          appBuildVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appBuildVersion", "appBuildVersion", reader)
        }
        2 -> {
          customEventMetaData = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customEventMetaData", "customEventMetaData", reader)
        }
        3 -> {
          // Null is accepted for both optional SDK levels, and an absent key also leaves them
          // null.
          minSdkVersion = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          compileSdkVersion = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          targetSdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetSdkVersion", "targetSdkVersion", reader)
        }
        6 -> {
          sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
          // sdkVersion was read, so its default value is not needed
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so that the next hasNext starts
          // at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when sdkVersion was read, so the cast below cannot meet a null. Missing
    // required properties throw missingProperty in either path.
    if (mask0 == (1 shl 6).inv()) {
      return AppInfo(
          customerApplicationId = customerApplicationId ?: throw Util.missingProperty("customerApplicationId", "customerApplicationId", reader),
          appBuildVersion = appBuildVersion ?: throw Util.missingProperty("appBuildVersion", "appBuildVersion", reader),
          customEventMetaData = customEventMetaData ?: throw Util.missingProperty("customEventMetaData", "customEventMetaData", reader),
          minSdkVersion = minSdkVersion,
          compileSdkVersion = compileSdkVersion,
          targetSdkVersion = targetSdkVersion ?: throw Util.missingProperty("targetSdkVersion", "targetSdkVersion", reader),
          sdkVersion = sdkVersion as String
      )
    }
    // Missing values with defaults go through the synthetic defaults constructor
    val localConstructor: Constructor<AppInfo> = this.constructorRef
        ?: AppInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Map::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The defaults constructor takes the seven values, then the mask and a null marker. With bit 6
    // still set, it ignores the null sdkVersion and uses "15.6.2".
    return localConstructor.newInstance(
        customerApplicationId ?: throw Util.missingProperty("customerApplicationId", "customerApplicationId", reader),
        appBuildVersion ?: throw Util.missingProperty("appBuildVersion", "appBuildVersion", reader),
        customEventMetaData ?: throw Util.missingProperty("customEventMetaData", "customEventMetaData", reader),
        minSdkVersion,
        compileSdkVersion,
        targetSdkVersion ?: throw Util.missingProperty("targetSdkVersion", "targetSdkVersion", reader),
        sdkVersion,
        mask0,
        null
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppInfo)"

  override fun toJson(writer: JsonWriter, value: AppInfo?) {
    if (value == null) {
      // A null AppInfo is never written as JSON null here; callers must wrap the adapter in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerApplicationId")
    stringAdapter.toJson(writer, value.customerApplicationId)
    writer.name("appBuildVersion")
    stringAdapter.toJson(writer, value.appBuildVersion)
    writer.name("customEventMetaData")
    mapAdapter.toJson(writer, value.customEventMetaData)
    writer.name("minSdkVersion")
    // Whether a null SDK level is written or dropped together with its name depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.minSdkVersion)
    writer.name("compileSdkVersion")
    nullableStringAdapter.toJson(writer, value.compileSdkVersion)
    writer.name("targetSdkVersion")
    stringAdapter.toJson(writer, value.targetSdkVersion)
    writer.name("sdkVersion")
    stringAdapter.toJson(writer, value.sdkVersion)
    writer.endObject()
  }
}
