/*
 * Room converters that store ViewState as text. The round trip works only while toString returns
 * the constant name.
 */
package au.com.melmeren.point.data

import androidx.room.TypeConverter
import au.com.melmeren.point.net.engine.ViewState

class ViewStateConverter {
    @TypeConverter
    fun parseViewState(value: String): ViewState {
        return ViewState.valueOf(value)
    }
    @TypeConverter
    fun formatViewState(viewState: ViewState): String {
        return viewState.toString()
    }
}
