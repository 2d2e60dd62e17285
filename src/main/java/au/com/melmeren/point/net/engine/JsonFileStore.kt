/*
 * Stores one value as JSON in a file and reads it back, using the shared Moshi instance from
 * DataModule over Okio buffered streams. writeJson catches only IOException and prints it.
 * readJson prints any exception and returns null, so callers see a failed read the same as an
 * absent value.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.point.data.DataModule
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

internal object JsonFileStore {

    fun <T : Any> writeJson(data: T?, type: Type, file: File) {
        try {
            val jsonAdapter = DataModule.moshi.adapter<T>(type)
            val bufferedSink = file.sink().buffer()
            jsonAdapter.toJson(bufferedSink, data)
            bufferedSink.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun <T> readJson(file: File, type: Type): T? {
        try {
            val jsonAdapter = DataModule.moshi.adapter<T>(type)
            val source = file.source().buffer()
            // An empty file yields null without the adapter being called.
            val json = if (source.exhausted()) {
                null
            } else {
                // nullSafe lets a JSON null literal decode to null instead of reaching the
                // adapter.
                jsonAdapter.nullSafe().fromJson(source)
            }
            source.close()
            return json
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
