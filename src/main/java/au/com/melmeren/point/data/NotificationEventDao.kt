/*
 * Reads and writes stored notification events with hand-written SQL over a Room database,
 * converting each entity field to a column value and back through the converters held in fields.
 * Single-table members run through io on the query executor, unless a transaction is already open
 * on the thread. The three EventNotification writes go through inTransaction, which takes the
 * mutex and wraps the inherited multi-step logic in one database transaction. Reads start at a
 * parent row and pull children through the withRelations overloads. Notification rows are the
 * parent key for zone, app, device and event rows, and each event's triggerId keys its location
 * and app state rows.
 */
package au.com.melmeren.point.data

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import au.com.melmeren.point.data.dbmodel.AppInfoEntity
import au.com.melmeren.point.data.dbmodel.AppStateEntity
import au.com.melmeren.point.data.dbmodel.BeaconDetectedEntity
import au.com.melmeren.point.data.dbmodel.BeaconDetectedWithRelationships
import au.com.melmeren.point.data.dbmodel.BeaconLostEntity
import au.com.melmeren.point.data.dbmodel.BeaconLostWithRelationships
import au.com.melmeren.point.data.dbmodel.DeviceInfoEntity
import au.com.melmeren.point.data.dbmodel.FenceEnteredEntity
import au.com.melmeren.point.data.dbmodel.FenceEnteredWithRelationships
import au.com.melmeren.point.data.dbmodel.FenceExitedEntity
import au.com.melmeren.point.data.dbmodel.FenceExitedWithRelationships
import au.com.melmeren.point.data.dbmodel.LifecycleEvent
import au.com.melmeren.point.data.dbmodel.LifecycleEventEntity
import au.com.melmeren.point.data.dbmodel.LifecycleNotificationEventEntity
import au.com.melmeren.point.data.dbmodel.LifecycleNotificationWithRelationships
import au.com.melmeren.point.data.dbmodel.LocationDetailsEntity
import au.com.melmeren.point.data.dbmodel.NotificationEventEntity
import au.com.melmeren.point.data.dbmodel.NotificationWithRelationships
import au.com.melmeren.point.data.dbmodel.PendingBeaconEntity
import au.com.melmeren.point.data.dbmodel.PendingBeaconWithRelationships
import au.com.melmeren.point.data.dbmodel.PendingFenceEntity
import au.com.melmeren.point.data.dbmodel.PendingFenceWithRelationships
import au.com.melmeren.point.data.dbmodel.ZoneInfoEntity
import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.NotificationType
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import java.util.UUID

/**
 * The [EventDataStore] that RainbowNotificationsDb_Impl builds, written against the tables created
 * there. Values go through the converters of this package: instants as epoch milliseconds, UUIDs
 * as text, enums by constant name, metadata maps and spatial objects as JSON, booleans as 0/1.
 * Suspending members run on the database's query executor, as Room's coroutine DAOs do.
 */
internal class NotificationEventDao(private val database: RoomDatabase) : EventDataStore() {

    /**
     * Turns an Instant into epoch milliseconds for binding and back when reading; every time
     * column and every eventTime cutoff goes through it.
     */
    private val epochMillis = EpochMillisConverter()
    /**
     * Formats UUIDs as text for binding and parses them back; lookups by chain or lifecycle id
     * bind the formatted text, so it must match what the insert stored.
     */
    private val uuids = UuidConverter()
    private val notificationTypes = NotificationTypeConverter()
    private val proximities = ProximityConverter()
    private val viewStates = ViewStateConverter()
    private val locationPermissions = LocationPermissionConverter()
    private val triggerTypes = TriggerTypeConverter()
    /**
     * Turns metadata maps into JSON text; the readers assert the parsed map with !!, so a null
     * result from fromJson throws NullPointerException.
     */
    private val metaData = MetaDataConverter()
    /**
     * Turns spatial objects into JSON text for the pending tables; the readers assert the parsed
     * value non-null in the same way.
     */
    private val spatialObjects = SpatialObjectConverter()
    /**
     * Wraps Room's query executor as a coroutine dispatcher, so io and inTransaction run their SQL
     * on the threads Room uses for its own queries.
     */
    private val queryDispatcher = database.queryExecutor.asCoroutineDispatcher()

    // A stored notification spans several tables: it is written, read and deleted one at a time, as
    // Room runs @Transaction methods, so no reader sees one with its child rows half written, and a
    // write runs in one database transaction, so a failing row rolls back the rows before it.
    private val transaction = Mutex()

    /**
     * Takes the mutex, then runs the inherited write inside one database transaction; any io
     * member of this class it calls sees the open transaction and runs inline instead of switching
     * threads.
     */
    override suspend fun insertEventNotification(notification: EventNotification) =
        inTransaction { super.insertEventNotification(notification) }

    /**
     * Same wrapping as the insert: either every row change of the update commits or none does.
     */
    override suspend fun updateEventNotification(notification: EventNotification) =
        inTransaction { super.updateEventNotification(notification) }

    /**
     * A failure partway through the inherited delete rolls back the rows already removed, so the
     * notification stays whole.
     */
    override suspend fun deleteEventNotification(notification: EventNotification) =
        inTransaction { super.deleteEventNotification(notification) }

    /**
     * Takes only the mutex, with no transaction, so the read waits for any running inTransaction
     * write; Mutex is not reentrant, so the inherited read must not call a member that takes it
     * again.
     */
    override suspend fun getLifecycleNotifications() = transaction.withLock { super.getLifecycleNotifications() }

    /**
     * Guarded the same way as getLifecycleNotifications, for the same reason.
     */
    override suspend fun getTriggerEventNotifications() = transaction.withLock { super.getTriggerEventNotifications() }

    // ======================================== Pending events ================================================= //

    override suspend fun findPendingBeaconById(eventId: Long) = io {
        // Takes the first matching row or null; withRelations then needs a zone_info row and at
        // least one event_beacon_detected row stored under the same eventId, or first() throws
        // NoSuchElementException.
        rows("SELECT * FROM pending_beacon WHERE eventId = ?", eventId) { readPendingBeacon(it) }
            .firstOrNull()?.let { withRelations(it) }
    }

    /**
     * The chain id is bound as the given string, so it matches only if it has the same text form
     * that formatUuid wrote at insert.
     */
    override suspend fun findPendingBeaconByChainId(triggerChainId: String) = io {
        rows("SELECT * FROM pending_beacon WHERE triggerChainId = ?", triggerChainId) { readPendingBeacon(it) }
            .firstOrNull()?.let { withRelations(it) }
    }

    override suspend fun insertPendingBeacon(pendingBeacon: PendingBeaconEntity) = io {
        // Returns the new row id from executeInsert; OR ABORT makes a constraint violation throw
        // and back out this statement, and inside inTransaction the exception then rolls back the
        // whole write.
        insert("INSERT OR ABORT INTO pending_beacon (triggerChainId, spatialObject, eventId) VALUES (?, ?, ?)",
            uuids.formatUuid(pendingBeacon.triggerChainId), spatialObjects.toJson(pendingBeacon.spatialObject),
            pendingBeacon.eventId)
    }

    override suspend fun deletePendingBeaconEntity(pendingBeaconEntity: PendingBeaconEntity) = io {
        // This statement touches only pending_beacon; the zone and detected-beacon rows under the
        // same eventId go through their own delete members.
        delete("pending_beacon", "eventId", listOf(pendingBeaconEntity.eventId))
    }

    /**
     * Loads each pending beacon with its relations, running the child queries once per row, so the
     * query count grows with the table.
     */
    override suspend fun loadPendingBeaconEntities() = io {
        rows("SELECT * FROM pending_beacon") { readPendingBeacon(it) }.map { withRelations(it) }
    }

    /**
     * Unlike a pending beacon, a pending fence keeps the whole list of entered-fence rows, so that
     * list may be empty; its zone info is still required by first().
     */
    override suspend fun findPendingFenceById(eventId: Long) = io {
        rows("SELECT * FROM pending_fence WHERE eventId = ?", eventId) { readPendingFence(it) }
            .firstOrNull()?.let { withRelations(it) }
    }

    /**
     * Binds the chain id string as given, like findPendingBeaconByChainId.
     */
    override suspend fun findPendingFenceByChainId(triggerChainId: String) = io {
        rows("SELECT * FROM pending_fence WHERE triggerChainId = ?", triggerChainId) { readPendingFence(it) }
            .firstOrNull()?.let { withRelations(it) }
    }

    /**
     * Same layout as insertPendingBeacon: chain id as text, spatial object as JSON, eventId as
     * given.
     */
    override suspend fun insertPendingFence(pendingFence: PendingFenceEntity) = io {
        insert("INSERT OR ABORT INTO pending_fence (triggerChainId, spatialObject, eventId) VALUES (?, ?, ?)",
            uuids.formatUuid(pendingFence.triggerChainId), spatialObjects.toJson(pendingFence.spatialObject),
            pendingFence.eventId)
    }

    /**
     * Deletes by eventId from pending_fence only.
     */
    override suspend fun deletePendingFenceEntity(pendingFenceEntity: PendingFenceEntity) = io {
        delete("pending_fence", "eventId", listOf(pendingFenceEntity.eventId))
    }

    /**
     * One zone query and one entered-fence query per pending fence, plus the queries each entered
     * event needs.
     */
    override suspend fun loadPendingFenceEntities() = io {
        rows("SELECT * FROM pending_fence") { readPendingFence(it) }.map { withRelations(it) }
    }

    // ======================================== Notifications ================================================= //

    override suspend fun findTriggerNotificationByChain(triggerChainId: UUID, type: NotificationType) = io {
        // Returns the bare entity and runs no child queries, for callers that need only its
        // columns or rowId.
        findTriggerNotification(triggerChainId, type)
    }

    override suspend fun findTriggerNotificationByChainId(triggerChainId: UUID, type: NotificationType) = io {
        // Same lookup, then loads zone, app and device info, each of which must exist, plus the
        // four event lists, which may be empty.
        findTriggerNotification(triggerChainId, type)?.let { withRelations(it) }
    }

    override suspend fun findTriggerNotificationById(correspondingNotificationId: Long) = io {
        // The trigger entity's rowId is read from and written to the notificationId column, so
        // this finds it by that key.
        rows("SELECT * FROM notification_event_entity WHERE notificationId = ?", correspondingNotificationId) {
            readTriggerNotification(it)
        }.firstOrNull()?.let { withRelations(it) }
    }

    override suspend fun findLifecycleNotification(lifecycleId: UUID) = io {
        // Bare lifecycle entity, with no app, device or event queries.
        findLifecycle(lifecycleId)
    }

    override suspend fun findNotificationByLifecycleId(lifecycleId: UUID) = io {
        // Adds app info, device info and the first lifecycle event; any of the three being absent
        // makes first() throw.
        findLifecycle(lifecycleId)?.let { withRelations(it) }
    }

    override suspend fun findNotificationByCorrespondingId(correspondingNotificationId: Long) = io {
        // Lifecycle notifications keep their key in the notificationId field itself, not in a
        // rowId field as trigger notifications do.
        rows("SELECT * FROM lifecycle_notification_event_entity WHERE notificationId = ?",
            correspondingNotificationId) { readLifecycleNotification(it) }
            .firstOrNull()?.let { withRelations(it) }
    }

    override suspend fun loadTriggerNotificationEntities() = io {
        // Every trigger notification with its full relations; each row costs seven child queries
        // plus two more per event.
        rows("SELECT * FROM notification_event_entity") { readTriggerNotification(it) }.map { withRelations(it) }
    }

    override suspend fun loadNotifications() = io {
        // Every lifecycle notification with app info, device info and its first lifecycle event.
        rows("SELECT * FROM lifecycle_notification_event_entity") { readLifecycleNotification(it) }
            .map { withRelations(it) }
    }

    /**
     * lifecycleValues puts notificationId last, where nullif(?, 0) binds an id of 0 as NULL; if
     * the column is the table's INTEGER PRIMARY KEY, SQLite then picks the next rowid and
     * executeInsert returns it. Example: notificationId 0 binds NULL and yields the new id, while
     * notificationId 12 is inserted as 12.
     */
    override suspend fun insertNotificationReturningId(notification: LifecycleNotificationEventEntity) = io {
        insert("INSERT OR ABORT INTO lifecycle_notification_event_entity (notificationType, installRef, projectId, " +
                "retryCount, submissionTime, lifecycleId, notificationId) VALUES (?, ?, ?, ?, ?, ?, nullif(?, 0))",
            *lifecycleValues(notification))
    }

    /**
     * Same pattern for trigger notifications: triggerValues ends with rowId, so a rowId of 0 also
     * asks for a fresh id.
     */
    override suspend fun insertTriggerNotificationReturningId(notification: NotificationEventEntity) = io {
        insert("INSERT OR ABORT INTO notification_event_entity (triggerChainId, notificationType, installRef, " +
                "projectId, retryCount, submissionTime, notificationId) VALUES (?, ?, ?, ?, ?, ?, nullif(?, 0))",
            *triggerValues(notification))
    }

    /**
     * The seven triggerValues fill the SET list, ending with notificationId = rowId, and the
     * eighth argument repeats rowId for WHERE, so the key is rewritten with its own value. A rowId
     * that matches no row updates nothing and does not throw.
     */
    override suspend fun updateTriggerNotification(notification: NotificationEventEntity) = io {
        execute("UPDATE OR ABORT notification_event_entity SET triggerChainId = ?, notificationType = ?, " +
                "installRef = ?, projectId = ?, retryCount = ?, submissionTime = ?, notificationId = ? " +
                "WHERE notificationId = ?", *triggerValues(notification), notification.rowId)
    }

    /**
     * Same shape as updateTriggerNotification: the seven lifecycleValues, then notificationId
     * again for WHERE.
     */
    override suspend fun updateNotification(notification: LifecycleNotificationEventEntity) = io {
        execute("UPDATE OR ABORT lifecycle_notification_event_entity SET notificationType = ?, installRef = ?, " +
                "projectId = ?, retryCount = ?, submissionTime = ?, lifecycleId = ?, notificationId = ? " +
                "WHERE notificationId = ?", *lifecycleValues(notification), notification.notificationId)
    }

    /**
     * Removes only the parent row; child rows keyed by its id are deleted through their own
     * members.
     */
    override suspend fun deleteTriggerNotificationEntity(notification: NotificationEventEntity) = io {
        delete("notification_event_entity", "notificationId", listOf(notification.rowId))
    }

    /**
     * Removes only the parent row, keyed by notificationId.
     */
    override suspend fun deleteLifecycleNotificationEntity(notification: LifecycleNotificationEventEntity) = io {
        delete("lifecycle_notification_event_entity", "notificationId", listOf(notification.notificationId))
    }

    // ======================================== Time range queries ================================================= //
    // clearPendingEvents removes what these return, so each finds the events older than the given time.

    override suspend fun findFencesEnteredSince(time: Instant) = io {
        // The comparison is strict on epoch milliseconds. Example: a cutoff of 1000 returns
        // eventTime 999 but not 1000.
        rows("SELECT * FROM event_fence_entered WHERE eventTime < ?", epochMillis.toEpochMillis(time)) {
            readFenceEntered(it)
        }.map { withRelations(it) }
    }

    override suspend fun findFencesExitedSince(time: Instant) = io {
        // Same strict cutoff; each exited event also loads its locations and app state.
        rows("SELECT * FROM event_fence_exited WHERE eventTime < ?", epochMillis.toEpochMillis(time)) {
            readFenceExited(it)
        }.map { withRelations(it) }
    }

    override suspend fun findBeaconsDetectedSince(time: Instant) = io {
        // Same strict cutoff for detected beacons.
        rows("SELECT * FROM event_beacon_detected WHERE eventTime < ?", epochMillis.toEpochMillis(time)) {
            readBeaconDetected(it)
        }.map { withRelations(it) }
    }

    override suspend fun findBeaconsLostSince(time: Instant) = io {
        // Same strict cutoff for lost beacons.
        rows("SELECT * FROM event_beacon_lost WHERE eventTime < ?", epochMillis.toEpochMillis(time)) {
            readBeaconLost(it)
        }.map { withRelations(it) }
    }

    override suspend fun findLifecycleEventsSince(time: Instant) = io {
        // Same strict cutoff; each lifecycle event needs its app state row, or first() throws.
        rows("SELECT * FROM event_lifecycle WHERE eventTime < ?", epochMillis.toEpochMillis(time)) {
            readLifecycleEvent(it)
        }.map { withRelations(it) }
    }

    // ======================================== Child rows ================================================= //

    override suspend fun insertAppInfo(appInfoEntity: AppInfoEntity) = io {
        // The argument order follows the column list; databaseId goes last into nullif, so 0 asks
        // for a new id.
        insert("INSERT OR ABORT INTO app_info (correspondingNotificationId, customerApplicationId, appBuildVersion, " +
                "customEventMetaData, minSdkVersion, compileSdkVersion, targetSdkVersion, sdkVersion, appInfoId) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, nullif(?, 0))",
            appInfoEntity.correspondingNotificationId, appInfoEntity.customerApplicationId,
            appInfoEntity.appBuildVersion, metaData.toJson(appInfoEntity.customEventMetaData),
            appInfoEntity.minSdkVersion, appInfoEntity.compileSdkVersion, appInfoEntity.targetSdkVersion,
            appInfoEntity.sdkVersion, appInfoEntity.databaseId)
        // Ends the block with Unit, so the member yields Unit instead of the row id from insert;
        // the new id is not written back into the entity.
        Unit
    }

    override suspend fun deleteAppInfo(appInfoEntity: AppInfoEntity) = io {
        // Deletes by databaseId, so the entity must carry the id it got from a read.
        delete("app_info", "appInfoId", listOf(appInfoEntity.databaseId))
    }

    override suspend fun insertDeviceInfo(deviceInfoEntity: DeviceInfoEntity) = io {
        // Same nullif pattern, with databaseId as the key.
        insert("INSERT OR ABORT INTO device_info (correspondingNotificationId, os, osVersion, deviceType, " +
                "deviceInfoId) VALUES (?, ?, ?, ?, nullif(?, 0))",
            deviceInfoEntity.correspondingNotificationId, deviceInfoEntity.os, deviceInfoEntity.osVersion,
            deviceInfoEntity.deviceType, deviceInfoEntity.databaseId)
        Unit
    }

    override suspend fun deleteDeviceInfo(deviceInfoEntity: DeviceInfoEntity) = io {
        // Deletes one row by deviceInfoId.
        delete("device_info", "deviceInfoId", listOf(deviceInfoEntity.databaseId))
    }

    override suspend fun insertZoneInfo(zoneInfoEntity: ZoneInfoEntity) = io {
        // zoneId is bound from rowId; the zone's own UUID id goes to the id column as text.
        insert("INSERT OR ABORT INTO zone_info (correspondingNotificationId, id, name, customData, zoneId) " +
                "VALUES (?, ?, ?, ?, nullif(?, 0))",
            zoneInfoEntity.correspondingNotificationId, uuids.formatUuid(zoneInfoEntity.id), zoneInfoEntity.name,
            metaData.toJson(zoneInfoEntity.customData), zoneInfoEntity.rowId)
        Unit
    }

    override suspend fun deleteZoneInfo(zoneInfoEntity: ZoneInfoEntity) = io {
        // Keyed by rowId, the value read from zoneId.
        delete("zone_info", "zoneId", listOf(zoneInfoEntity.rowId))
    }

    override suspend fun insertAppState(appStateEntity: AppStateEntity) = io {
        // locationPermission and viewState are stored by constant name and lastRuleUpdate as epoch
        // millis. SimpleSQLiteQuery.bind stores the Boolean foregroundServiceEnabled as 1 or 0.
        insert("INSERT OR ABORT INTO app_state (correspondingTriggerId, locationPermission, batteryLevel, " +
                "lastRuleUpdate, viewState, foregroundServiceEnabled, appStateId) VALUES (?, ?, ?, ?, ?, ?, nullif(?, 0))",
            appStateEntity.correspondingTriggerId,
            locationPermissions.locationPermissionName(appStateEntity.locationPermission),
            appStateEntity.batteryLevel, epochMillis.toEpochMillis(appStateEntity.lastRuleUpdate),
            viewStates.formatViewState(appStateEntity.viewState), appStateEntity.foregroundServiceEnabled,
            appStateEntity.databaseId)
        Unit
    }

    override suspend fun deleteAppState(appStateEntities: AppStateEntity) = io {
        // Deletes one row by its databaseId.
        delete("app_state", "appStateId", listOf(appStateEntities.databaseId))
    }

    override suspend fun deleteAppStates(appStateEntities: List<AppStateEntity>) = io {
        // Runs one DELETE per entity; an empty list runs no statement.
        delete("app_state", "appStateId", appStateEntities.map { it.databaseId })
    }

    override suspend fun insertLocation(location: LocationDetailsEntity) = io {
        // A null altitude, verticalAccuracy, bearing or speed is bound as NULL; Float values are
        // bound as doubles and come back through toFloat in readLocation.
        insert("INSERT OR ABORT INTO location (correspondingTriggerId, longitude, latitude, horizontalAccuracy, " +
                "time, altitude, verticalAccuracy, bearing, speed, locationId) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, nullif(?, 0))",
            location.correspondingTriggerId, location.longitude, location.latitude, location.horizontalAccuracy,
            epochMillis.toEpochMillis(location.time), location.altitude, location.verticalAccuracy,
            location.bearing, location.speed, location.id)
        Unit
    }

    override suspend fun deleteLocations(locations: List<LocationDetailsEntity>) = io {
        // Deletes by locationId, the value readLocation puts into id.
        delete("location", "locationId", locations.map { it.id })
    }

    override suspend fun insertFenceEntered(fenceEntered: FenceEnteredEntity) = io {
        // Event rows have no nullif: triggerId is inserted as given, and the returned row id is
        // the member's result.
        insert("INSERT OR ABORT INTO event_fence_entered (correspondingNotificationId, fenceId, fenceName, " +
                "eventTime, localEventTime, triggerId) VALUES (?, ?, ?, ?, ?, ?)",
            fenceEntered.correspondingNotificationId, uuids.formatUuid(fenceEntered.fenceId), fenceEntered.fenceName,
            epochMillis.toEpochMillis(fenceEntered.eventTime), fenceEntered.localEventTime, fenceEntered.triggerId)
    }

    override suspend fun deleteFencesEntered(fenceEnteredEntities: List<FenceEnteredEntity>) = io {
        // Touches only event_fence_entered; locations and app state keyed by these triggerIds go
        // through deleteLocations and deleteAppStates.
        delete("event_fence_entered", "triggerId", fenceEnteredEntities.map { it.triggerId })
    }

    override suspend fun insertFenceExited(fenceExited: FenceExitedEntity) = io {
        // distance, distanceRequired and dwellTime are stored as plain numbers; readFenceExited
        // reads them back as double, double and long.
        insert("INSERT OR ABORT INTO event_fence_exited (correspondingNotificationId, fenceId, fenceName, distance, " +
                "distanceRequired, dwellTime, eventTime, localEventTime, triggerId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            fenceExited.correspondingNotificationId, uuids.formatUuid(fenceExited.fenceId), fenceExited.fenceName,
            fenceExited.distance, fenceExited.distanceRequired, fenceExited.dwellTime,
            epochMillis.toEpochMillis(fenceExited.eventTime), fenceExited.localEventTime, fenceExited.triggerId)
    }

    override suspend fun deleteFencesExited(fenceExitedEntities: List<FenceExitedEntity>) = io {
        // One DELETE per triggerId.
        delete("event_fence_exited", "triggerId", fenceExitedEntities.map { it.triggerId })
    }

    override suspend fun insertBeaconDetected(beaconDetected: BeaconDetectedEntity) = io {
        // proximity is written by formatProximity and read back by parseProximity, so both must
        // agree on the text form.
        insert("INSERT OR ABORT INTO event_beacon_detected (correspondingNotificationId, beaconId, beaconName, " +
                "proximity, eventTime, localEventTime, triggerId) VALUES (?, ?, ?, ?, ?, ?, ?)",
            beaconDetected.correspondingNotificationId, uuids.formatUuid(beaconDetected.beaconId),
            beaconDetected.beaconName, proximities.formatProximity(beaconDetected.proximity),
            epochMillis.toEpochMillis(beaconDetected.eventTime), beaconDetected.localEventTime,
            beaconDetected.triggerId)
    }

    override suspend fun deleteBeaconsDetected(beaconDetectedEntities: List<BeaconDetectedEntity>) = io {
        // One DELETE per triggerId; duplicates just run a second statement that removes nothing.
        delete("event_beacon_detected", "triggerId", beaconDetectedEntities.map { it.triggerId })
    }

    override suspend fun insertBeaconLost(beaconLost: BeaconLostEntity) = io {
        // Same columns as beacon detected, plus dwellTime.
        insert("INSERT OR ABORT INTO event_beacon_lost (correspondingNotificationId, beaconId, beaconName, " +
                "proximity, dwellTime, eventTime, localEventTime, triggerId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            beaconLost.correspondingNotificationId, uuids.formatUuid(beaconLost.beaconId), beaconLost.beaconName,
            proximities.formatProximity(beaconLost.proximity), beaconLost.dwellTime,
            epochMillis.toEpochMillis(beaconLost.eventTime), beaconLost.localEventTime, beaconLost.triggerId)
    }

    override suspend fun deleteBeaconsLost(beaconLostEntities: List<BeaconLostEntity>) = io {
        // One DELETE per triggerId.
        delete("event_beacon_lost", "triggerId", beaconLostEntities.map { it.triggerId })
    }

    override suspend fun insertLifecycleEventReturningId(lifecycleEventEntity: LifecycleEventEntity) = io {
        // eventType is written by typeName and read by parseType; the row id from executeInsert is
        // the member's result.
        insert("INSERT OR ABORT INTO event_lifecycle (eventType, correspondingNotificationId, eventTime, " +
                "localEventTime, triggerId) VALUES (?, ?, ?, ?, ?)",
            triggerTypes.typeName(lifecycleEventEntity.eventType), lifecycleEventEntity.correspondingNotificationId,
            epochMillis.toEpochMillis(lifecycleEventEntity.eventTime), lifecycleEventEntity.localEventTime,
            lifecycleEventEntity.triggerId)
    }

    override suspend fun deleteLifecycleEvent(lifecycleEventEntities: LifecycleEventEntity) = io {
        // Deletes a single lifecycle event by its triggerId.
        delete("event_lifecycle", "triggerId", listOf(lifecycleEventEntities.triggerId))
    }

    // ======================================== Relations ================================================= //

    private fun withRelations(entity: NotificationEventEntity) = NotificationWithRelationships(
        entity,
        zoneInfoOf(entity.rowId),
        appInfoOf(entity.rowId),
        deviceInfoOf(entity.rowId),
        fencesEnteredOf(entity.rowId),
        rows("SELECT * FROM event_fence_exited WHERE correspondingNotificationId = ?", entity.rowId) {
            // No other parent reads fence-exited and beacon-lost rows, so they are queried inline
            // here; every event list may be empty, while zone, app and device info must each have
            // a row.
            readFenceExited(it)
        }.map { withRelations(it) },
        beaconsDetectedOf(entity.rowId),
        rows("SELECT * FROM event_beacon_lost WHERE correspondingNotificationId = ?", entity.rowId) {
            // Each event in these lists loads its own locations and app state, so one notification
            // costs several queries per event.
            readBeaconLost(it)
        }.map { withRelations(it) }
    )

    /**
     * Lifecycle notifications have no zone info. The lifecycle event list must hold at least one
     * row, and only the first is kept, so other events under the same id are left out of the
     * result.
     */
    private fun withRelations(entity: LifecycleNotificationEventEntity) = LifecycleNotificationWithRelationships(
        entity,
        appInfoOf(entity.notificationId),
        deviceInfoOf(entity.notificationId),
        rows("SELECT * FROM event_lifecycle WHERE correspondingNotificationId = ?", entity.notificationId) {
            // With no ORDER BY, which event counts as the first follows SQLite's scan order.
            readLifecycleEvent(it)
        }.map { withRelations(it) }.first()
    )

    /**
     * The pending beacon's eventId is the parent id for its zone_info and event_beacon_detected
     * rows; only the first detected row is kept, and none makes first() throw.
     */
    private fun withRelations(entity: PendingBeaconEntity) = PendingBeaconWithRelationships(
        entity, zoneInfoOf(entity.eventId), beaconsDetectedOf(entity.eventId).first()
    )

    /**
     * A pending fence keeps every entered-fence row under its eventId, not just the first.
     */
    private fun withRelations(entity: PendingFenceEntity) = PendingFenceWithRelationships(
        entity, zoneInfoOf(entity.eventId), fencesEnteredOf(entity.eventId)
    )

    /**
     * Every event type pairs its row with the locations and the single app state stored under its
     * triggerId; an event with no app_state row throws from first().
     */
    private fun withRelations(entity: FenceEnteredEntity) =
        FenceEnteredWithRelationships(entity, locationsOf(entity.triggerId), appStateOf(entity.triggerId))

    private fun withRelations(entity: FenceExitedEntity) =
        FenceExitedWithRelationships(entity, locationsOf(entity.triggerId), appStateOf(entity.triggerId))

    private fun withRelations(entity: BeaconDetectedEntity) =
        BeaconDetectedWithRelationships(entity, locationsOf(entity.triggerId), appStateOf(entity.triggerId))

    private fun withRelations(entity: BeaconLostEntity) =
        BeaconLostWithRelationships(entity, locationsOf(entity.triggerId), appStateOf(entity.triggerId))

    /**
     * Lifecycle events carry app state only, with no locations.
     */
    private fun withRelations(entity: LifecycleEventEntity) = LifecycleEvent(entity, appStateOf(entity.triggerId))

    /**
     * Shared by trigger notifications and pending fences, both of which key entered-fence rows by
     * correspondingNotificationId.
     */
    private fun fencesEnteredOf(parentId: Long) =
        rows("SELECT * FROM event_fence_entered WHERE correspondingNotificationId = ?", parentId) {
            readFenceEntered(it)
        }.map { withRelations(it) }

    /**
     * Shared by trigger notifications and pending beacons in the same way.
     */
    private fun beaconsDetectedOf(parentId: Long) =
        rows("SELECT * FROM event_beacon_detected WHERE correspondingNotificationId = ?", parentId) {
            readBeaconDetected(it)
        }.map { withRelations(it) }

    /**
     * first() throws NoSuchElementException when no row exists and ignores any rows after the
     * first.
     */
    private fun zoneInfoOf(parentId: Long) =
        rows("SELECT * FROM zone_info WHERE correspondingNotificationId = ?", parentId) { readZoneInfo(it) }.first()

    private fun appInfoOf(parentId: Long) =
        rows("SELECT * FROM app_info WHERE correspondingNotificationId = ?", parentId) { readAppInfo(it) }.first()

    private fun deviceInfoOf(parentId: Long) =
        rows("SELECT * FROM device_info WHERE correspondingNotificationId = ?", parentId) { readDeviceInfo(it) }
            .first()

    /**
     * Only the first app state under a triggerId is used; withRelations needs one to exist.
     */
    private fun appStateOf(triggerId: Long) =
        rows("SELECT * FROM app_state WHERE correspondingTriggerId = ?", triggerId) { readAppState(it) }.first()

    /**
     * Ordered by locationId, so the list comes back in key order.
     */
    private fun locationsOf(triggerId: Long) =
        rows("SELECT * FROM location WHERE correspondingTriggerId = ? ORDER BY locationId", triggerId) {
            readLocation(it)
        }

    /**
     * Matches both chain id and type by their stored text forms and returns the first match or
     * null.
     */
    private fun findTriggerNotification(triggerChainId: UUID, type: NotificationType) =
        rows("SELECT * FROM notification_event_entity WHERE triggerChainId = ? AND notificationType = ?",
            uuids.formatUuid(triggerChainId), notificationTypes.formatNotificationType(type)) {
            readTriggerNotification(it)
        }.firstOrNull()

    /**
     * Returns the first row with the formatted lifecycleId, or null.
     */
    private fun findLifecycle(lifecycleId: UUID) =
        rows("SELECT * FROM lifecycle_notification_event_entity WHERE lifecycleId = ?",
            uuids.formatUuid(lifecycleId)) { readLifecycleNotification(it) }.firstOrNull()

    /**
     * The order matches the INSERT and UPDATE column lists for notification_event_entity; rowId
     * comes last, so it fills nullif(?, 0) on insert and SET notificationId on update.
     */
    private fun triggerValues(entity: NotificationEventEntity) = arrayOf<Any?>(
        uuids.formatUuid(entity.triggerChainId), notificationTypes.formatNotificationType(entity.notificationType),
        uuids.formatUuid(entity.installRef), uuids.formatUuid(entity.projectId), entity.retryCount,
        epochMillis.toEpochMillis(entity.submissionTime), entity.rowId
    )

    /**
     * Same ordering for the lifecycle table, with lifecycleId before notificationId as in its
     * INSERT and UPDATE.
     */
    private fun lifecycleValues(entity: LifecycleNotificationEventEntity) = arrayOf<Any?>(
        notificationTypes.formatNotificationType(entity.notificationType), uuids.formatUuid(entity.installRef),
        uuids.formatUuid(entity.projectId), entity.retryCount, epochMillis.toEpochMillis(entity.submissionTime),
        uuids.formatUuid(entity.lifecycleId), entity.notificationId
    )

    // ======================================== Rows ================================================= //

    private fun readTriggerNotification(c: Cursor) = NotificationEventEntity(
        uuids.parseUuid(c.string("triggerChainId")), notificationTypes.parseNotificationType(c.string("notificationType")),
        uuids.parseUuid(c.string("installRef")), uuids.parseUuid(c.string("projectId")), c.int("retryCount"),
        instant(c, "submissionTime")
    ).apply { rowId = c.long("notificationId") }

    /**
     * The key is set after construction with apply, as the trigger reader does with rowId.
     */
    private fun readLifecycleNotification(c: Cursor) = LifecycleNotificationEventEntity(
        notificationTypes.parseNotificationType(c.string("notificationType")), uuids.parseUuid(c.string("installRef")),
        uuids.parseUuid(c.string("projectId")), c.int("retryCount"), instant(c, "submissionTime"),
        uuids.parseUuid(c.string("lifecycleId"))
    ).apply { notificationId = c.long("notificationId") }

    /**
     * metaData is asserted non-null; minSdkVersion and compileSdkVersion are the only columns read
     * as nullable here.
     */
    private fun readAppInfo(c: Cursor) = AppInfoEntity(
        c.long("correspondingNotificationId"), c.string("customerApplicationId"), c.string("appBuildVersion"),
        metaData.fromJson(c.string("customEventMetaData"))!!, c.stringOrNull("minSdkVersion"),
        c.stringOrNull("compileSdkVersion"), c.string("targetSdkVersion"), c.string("sdkVersion")
    ).apply { databaseId = c.long("appInfoId") }

    /**
     * databaseId is restored from deviceInfoId after construction.
     */
    private fun readDeviceInfo(c: Cursor) = DeviceInfoEntity(
        c.long("correspondingNotificationId"), c.string("os"), c.string("osVersion"), c.string("deviceType")
    ).apply { databaseId = c.long("deviceInfoId") }

    /**
     * customData must parse to a non-null map; zoneId becomes rowId.
     */
    private fun readZoneInfo(c: Cursor) = ZoneInfoEntity(
        c.long("correspondingNotificationId"), uuids.parseUuid(c.string("id")), c.string("name"),
        metaData.fromJson(c.string("customData"))!!
    ).apply { rowId = c.long("zoneId") }

    /**
     * A NULL lastRuleUpdate is handed to toInstant as null, and foregroundServiceEnabled reads 1
     * as true and 0 as false.
     */
    private fun readAppState(c: Cursor) = AppStateEntity(
        c.long("correspondingTriggerId"), locationPermissions.parseLocationPermission(c.string("locationPermission")),
        c.int("batteryLevel"), epochMillis.toInstant(c.longOrNull("lastRuleUpdate")),
        viewStates.parseViewState(c.string("viewState")), c.long("foregroundServiceEnabled") != 0L
    ).apply { databaseId = c.long("appStateId") }

    /**
     * Example: a horizontalAccuracy of 5.5f reads as 5.5 and converts back to 5.5f; a NULL bearing
     * stays null instead of becoming 0.
     */
    private fun readLocation(c: Cursor) = LocationDetailsEntity(
        c.long("correspondingTriggerId"), c.double("longitude"), c.double("latitude"),
        c.double("horizontalAccuracy").toFloat(), instant(c, "time"), c.doubleOrNull("altitude"),
        c.doubleOrNull("verticalAccuracy")?.toFloat(), c.doubleOrNull("bearing")?.toFloat(),
        c.doubleOrNull("speed")?.toFloat()
    ).apply { id = c.long("locationId") }

    /**
     * triggerId is part of the constructor here, so no apply step is needed.
     */
    private fun readFenceEntered(c: Cursor) = FenceEnteredEntity(
        c.long("correspondingNotificationId"), uuids.parseUuid(c.string("fenceId")), c.string("fenceName"),
        instant(c, "eventTime"), c.string("localEventTime"), c.long("triggerId")
    )

    /**
     * dwellTime is read as a long, distance and distanceRequired as doubles.
     */
    private fun readFenceExited(c: Cursor) = FenceExitedEntity(
        c.long("correspondingNotificationId"), uuids.parseUuid(c.string("fenceId")), c.string("fenceName"),
        c.double("distance"), c.double("distanceRequired"), c.long("dwellTime"), instant(c, "eventTime"),
        c.string("localEventTime"), c.long("triggerId")
    )

    /**
     * proximity text goes back through parseProximity.
     */
    private fun readBeaconDetected(c: Cursor) = BeaconDetectedEntity(
        c.long("correspondingNotificationId"), uuids.parseUuid(c.string("beaconId")), c.string("beaconName"),
        proximities.parseProximity(c.string("proximity")), instant(c, "eventTime"), c.string("localEventTime"),
        c.long("triggerId")
    )

    /**
     * Same as beacon detected, with dwellTime read as a long.
     */
    private fun readBeaconLost(c: Cursor) = BeaconLostEntity(
        c.long("correspondingNotificationId"), uuids.parseUuid(c.string("beaconId")), c.string("beaconName"),
        proximities.parseProximity(c.string("proximity")), c.long("dwellTime"), instant(c, "eventTime"),
        c.string("localEventTime"), c.long("triggerId")
    )

    /**
     * The eventType text is parsed back with parseType.
     */
    private fun readLifecycleEvent(c: Cursor) = LifecycleEventEntity(
        triggerTypes.parseType(c.string("eventType")), c.long("correspondingNotificationId"),
        instant(c, "eventTime"), c.string("localEventTime"), c.long("triggerId")
    )

    /**
     * spatialObject JSON must parse to a non-null value, or !! throws.
     */
    private fun readPendingBeacon(c: Cursor) = PendingBeaconEntity(
        uuids.parseUuid(c.string("triggerChainId")), spatialObjects.fromJson(c.string("spatialObject"))!!,
        c.long("eventId")
    )

    /**
     * Same layout as readPendingBeacon, read from pending_fence.
     */
    private fun readPendingFence(c: Cursor) = PendingFenceEntity(
        uuids.parseUuid(c.string("triggerChainId")), spatialObjects.fromJson(c.string("spatialObject"))!!,
        c.long("eventId")
    )

    // ======================================== SQL ================================================= //

    // Inside a transaction each statement runs at once on the transaction's thread, which holds the
    // database's connection.
    private suspend fun <T> io(block: () -> T): T =
        if (database.inTransaction()) block() else withContext(queryDispatcher) { block() }

    /**
     * The order matters: the mutex comes first, then the switch to the query thread, then
     * beginTransaction, so this class opens one transaction at a time. setTransactionSuccessful
     * runs only when block returns; if block throws, endTransaction rolls everything back and the
     * exception propagates.
     */
    private suspend fun <T> inTransaction(block: suspend () -> T): T = transaction.withLock {
        withContext(queryDispatcher) {
            database.beginTransaction()
            try {
                block().also { database.setTransactionSuccessful() }
            } finally {
                // Runs in finally, so the transaction is closed whether block commits or throws.
                database.endTransaction()
            }
        }
    }

    /**
     * Runs the query through RoomDatabase.query and maps each row with read; use closes the cursor
     * even if read throws. No rows gives an empty list.
     */
    private fun <T> rows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        database.query(sql, args).use { cursor ->
            val result = mutableListOf<T>()
            // moveToNext starts before the first row, so the first call lands on row one and
            // returns false once the rows run out.
            while (cursor.moveToNext()) result.add(read(cursor))
            result
        }

    /**
     * executeInsert returns the new rowid; under OR ABORT a constraint violation throws
     * SQLiteConstraintException.
     */
    private fun insert(sql: String, vararg args: Any?): Long {
        val statement = database.compileStatement(sql)
        // SimpleSQLiteQuery.bind binds each argument by type at positions from 1: null as NULL,
        // Boolean as 0 or 1, Float and Double as double, integer types as long, String as text.
        SimpleSQLiteQuery.bind(statement, args)
        return statement.executeInsert()
    }

    private fun execute(sql: String, vararg args: Any?) {
        val statement = database.compileStatement(sql)
        SimpleSQLiteQuery.bind(statement, args)
        // The changed-row count is discarded, so an update or delete that matches nothing passes
        // without error.
        statement.executeUpdateDelete()
    }

    /**
     * Table and key are joined into the SQL text, so they come only from the literal names in this
     * class, while ids are bound. One statement runs per id.
     */
    private fun delete(table: String, key: String, ids: List<Long>) {
        ids.forEach { execute("DELETE FROM $table WHERE $key = ?", it) }
    }

    /**
     * Non-null asserted: a null from toInstant throws NullPointerException.
     */
    private fun instant(c: Cursor, column: String) = epochMillis.toInstant(c.long(column))!!

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column; every query
     * here selects *, so all of a table's columns are present.
     */
    private fun Cursor.index(column: String) = getColumnIndexOrThrow(column)
    private fun Cursor.string(column: String): String = getString(index(column))
    /**
     * The NULL check comes first in these OrNull helpers, because getLong and getDouble return
     * primitives and cannot report NULL.
     */
    private fun Cursor.stringOrNull(column: String): String? = if (isNull(index(column))) null else string(column)
    private fun Cursor.long(column: String) = getLong(index(column))
    private fun Cursor.longOrNull(column: String) = if (isNull(index(column))) null else long(column)
    private fun Cursor.int(column: String) = getInt(index(column))
    private fun Cursor.double(column: String) = getDouble(index(column))
    private fun Cursor.doubleOrNull(column: String) = if (isNull(index(column))) null else double(column)

    companion object {
        /** No converter is handed in from outside: the DAO builds its own. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
