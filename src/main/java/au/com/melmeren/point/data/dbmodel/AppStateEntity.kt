/*
 * Stores an AppState as an app_state row that points at a trigger through
 * corresponding_trigger_id. The constructor copies each AppState field into a column, and
 * toAppState passes them back in the same order. No foreign key is declared, so the database does
 * not check this link and deleting a trigger row leaves its app state rows in place.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import au.com.melmeren.point.net.engine.AppState
import au.com.melmeren.point.net.engine.LocationPermission
import au.com.melmeren.point.net.engine.ViewState
import org.threeten.bp.Instant

/**
 * Entity that stores [AppState] in the database
 */
@Entity(
    tableName = "app_state",
    indices = [Index(value = ["corresponding_trigger_id"])]
)
/**
 * The index on corresponding_trigger_id supports the relation lookups that fetch app state for a
 * given trigger_id.
 */
internal data class AppStateEntity(
    @ColumnInfo(name = "corresponding_trigger_id")
    val correspondingTriggerId: Long,
    @ColumnInfo(name = "location_permission")
    val locationPermission: LocationPermission,
    @ColumnInfo(name = "battery_level")
    val batteryLevel: Int,
    @ColumnInfo(name = "last_rule_update")
    val lastRuleUpdate: Instant?,
    @ColumnInfo(name = "view_state")
    val viewState: ViewState,
    @ColumnInfo(name = "foreground_service_enabled")
    val foregroundServiceEnabled: Boolean
) {
    constructor(
        triggerId: Long,
        appState: AppState
    ) : this(
        correspondingTriggerId = triggerId,
        locationPermission = appState.locationPermission,
        batteryLevel = appState.batteryLevel,
        lastRuleUpdate = appState.lastRuleUpdate,
        viewState = appState.viewState,
        foregroundServiceEnabled = appState.foregroundServiceEnabled
    )

    fun toAppState() = AppState(locationPermission, batteryLevel, lastRuleUpdate, viewState, foregroundServiceEnabled)

    /**
     * Like the other generated ids, this sits outside equals and copy. A value of 0 means Room
     * assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "app_state_id")
    var databaseId = 0L
}
