package au.com.melmeren.point.data

import au.com.melmeren.point.data.dbmodel.AppInfoEntity
import au.com.melmeren.point.data.dbmodel.AppStateEntity
import au.com.melmeren.point.data.dbmodel.BeaconDetectedEntity
import au.com.melmeren.point.data.dbmodel.BeaconDetectedWithRelationships
import au.com.melmeren.point.data.dbmodel.LifecycleEvent
import au.com.melmeren.point.data.dbmodel.BeaconLostEntity
import au.com.melmeren.point.data.dbmodel.BeaconLostWithRelationships
import au.com.melmeren.point.data.dbmodel.DeviceInfoEntity
import au.com.melmeren.point.data.dbmodel.FenceEnteredEntity
import au.com.melmeren.point.data.dbmodel.FenceEnteredWithRelationships
import au.com.melmeren.point.data.dbmodel.FenceExitedEntity
import au.com.melmeren.point.data.dbmodel.FenceExitedWithRelationships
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
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.LocationDetails
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEvent.BeaconDetectedEvent
import au.com.melmeren.point.model.TriggerEvent.BeaconLostEvent
import au.com.melmeren.point.model.TriggerEvent.FenceEnteredEvent
import au.com.melmeren.point.model.TriggerEvent.FenceExitedEvent
import au.com.melmeren.point.model.TriggerEvent.GeoTriggerStartEvent
import au.com.melmeren.point.model.TriggerEvent.GeoTriggerStopEvent
import au.com.melmeren.point.model.TriggerEvent.SdkInitEvent
import au.com.melmeren.point.model.TriggerEvent.SdkResetEvent
import au.com.melmeren.point.model.TriggerEventNotification
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import java.util.UUID

/** Implements the NotificationDao class and adds methods to store and retrieve pending events */
internal abstract class EventDataStore : NotificationDao {
    // ======================================== Pending Beacon Methods ================================================= //

    abstract suspend fun findPendingBeaconById(
        eventId: Long
    ): PendingBeaconWithRelationships?

    abstract suspend fun findPendingBeaconByChainId(
        triggerChainId: String
    ): PendingBeaconWithRelationships?

    abstract suspend fun insertPendingBeacon(
        pendingBeacon: PendingBeaconEntity
    ): Long

    abstract suspend fun deletePendingBeaconEntity(pendingBeaconEntity: PendingBeaconEntity)

    /**
     * Delete a pending beacon event and its related data from the database.
     *
     * @param pendingEvent The stored pending beacon event to be deleted
     */
    private suspend fun deletePendingBeaconEvent(
        pendingEvent: PendingBeaconWithRelationships
    ) {
        // Entities corresponding to embedded relations
        val detectedEntities =
            listOf(pendingEvent.beaconDetectedWithRelationships.beaconDetectedEntity)
        // Relations are read from the already loaded object before any row is removed, so deleting
        // the parent first does not lose the children to delete.
        val locations = pendingEvent.beaconDetectedWithRelationships.locations

        // A pending beacon owns one detection, its zone info, its locations and one app state. All
        // of them are removed so no orphans remain.
        deletePendingBeaconEntity(pendingEvent.pendingBeaconEntity)
        deleteZoneInfo(pendingEvent.zoneInfo)
        deleteBeaconsDetected(detectedEntities)
        deleteLocations(locations)
        deleteAppState(pendingEvent.beaconDetectedWithRelationships.appStateEntity)
    }

    abstract suspend fun deleteAppState(appStateEntities: AppStateEntity)

    abstract suspend fun deleteBeaconsDetected(
        beaconDetectedEntities: List<BeaconDetectedEntity>
    )

    abstract suspend fun deleteLocations(locations: List<LocationDetailsEntity>)

    /**
     * Retrieve pending beacon events from database.
     *
     * @return List of [PendingBeaconWithRelationships] stored in the DB
     */
    abstract suspend fun loadPendingBeaconEntities(): List<PendingBeaconWithRelationships>

    /**
     * Get all pending beacon events from the database.
     *
     * @return List of [PendingEvent.PendingBeaconEvent] stored in the DB
     */
    override suspend fun getPendingBeaconEvents(): List<PendingEvent.PendingBeaconEvent> {
        // Each stored row is mapped to a domain event. Reading does not remove anything; callers
        // delete rows through deletePendingEvent.
        return loadPendingBeaconEntities().map { entity ->
            PendingEvent.PendingBeaconEvent(
                zoneInfo = entity.zoneInfo.toNotificationZoneInfo(),
                triggerChainId = entity.pendingBeaconEntity.triggerChainId,
                spatialObject = entity.pendingBeaconEntity.spatialObject,
                beaconDetected = entity.beaconDetectedWithRelationships.toBeaconDetectedEvent()
            )
        }
    }

    // ======================================== Pending Fence Methods ================================================= //

    /**
     * Delete a pending fence event and its related data from the database.
     *
     * @param pendingEvent The stored pending fence event to be deleted
     */
    private suspend fun deletePendingFenceEvent(
        pendingEvent: PendingFenceWithRelationships
    ) {
        // Lists corresponding to embedded relations
        val allFenceEntities = pendingEvent.fenceEntryEvents.map { it.fenceEnteredEntity }
        // Locations from every fence entry are flattened into one list so they can be deleted in a
        // single call. For example, 2 entries with 3 locations each give 6 rows.
        val locations = pendingEvent.fenceEntryEvents.flatMap { it.locations }

        deletePendingFenceEntity(pendingEvent.pendingFenceEntity)
        deleteZoneInfo(pendingEvent.zoneInfo)
        deleteFencesEntered(allFenceEntities)
        deleteLocations(locations)
        // There is one app state per fence entry, deleted one at a time since deleteAppState takes
        // a single entity.
        for (event in pendingEvent.fenceEntryEvents) {
            deleteAppState(event.appStateEntity)
        }
    }

    abstract suspend fun findPendingFenceById(eventId: Long):
            PendingFenceWithRelationships?

    abstract suspend fun findPendingFenceByChainId(
        triggerChainId: String
    ): PendingFenceWithRelationships?

    abstract suspend fun insertPendingFence(
        pendingFence: PendingFenceEntity
    ): Long

    abstract suspend fun deletePendingFenceEntity(pendingFenceEntity: PendingFenceEntity)

    abstract suspend fun deleteFencesEntered(fenceEnteredEntities: List<FenceEnteredEntity>)

    /**
     * Retrieve pending fence events objects from the database.
     *
     * @return List of  [PendingEvent.PendingFenceEvent] stored in the DB
     */
    override suspend fun getPendingFenceEvents(): List<PendingEvent.PendingFenceEvent> {
        // Every fence entry linked to the pending row is converted in order. A pending fence with
        // no entries yields an empty list.
        return loadPendingFenceEntities().map { entity ->
            PendingEvent.PendingFenceEvent(
                zoneInfo = entity.zoneInfo.toNotificationZoneInfo(),
                triggerChainId = entity.pendingFenceEntity.triggerChainId,
                spatialObject = entity.pendingFenceEntity.spatialObject,
                fenceEntryEvents =
                entity.fenceEntryEvents.map { event -> event.toFenceEnteredEvent() }
            )
        }
    }

    /**
     * Load pending fence events from database.
     *
     * @return List of [PendingFenceWithRelationships] stored in the DB
     */
    abstract suspend fun loadPendingFenceEntities(): List<PendingFenceWithRelationships>

    /**
     * Insert a [TriggerEventNotification] or [LifecycleNotification] and its related data to the database.
     *
     * @param notification An instance of [TriggerEventNotification] or [LifecycleNotification] to be saved.
     * @throws IllegalArgumentException if incompatible type
     */
    override suspend fun insertEventNotification(notification: EventNotification) {
        // The row id returned by the insert is the key for all child rows that follow. An
        // unsupported notification type throws before anything is written.
        val notificationId = when (notification) {
            is TriggerEventNotification ->
                insertTriggerNotificationReturningId(NotificationEventEntity(notification))
            is LifecycleNotification ->
                insertNotificationReturningId(LifecycleNotificationEventEntity(notification))
            else -> throw IllegalArgumentException(
                "${notification.notificationType} cannot be persisted."
            )
        }

        insertAppInfo(AppInfoEntity(notificationId, notification.appInfo))
        insertDeviceInfo(DeviceInfoEntity(notificationId, notification.deviceInfo))
        // Only trigger notifications carry zone info. Lifecycle notifications store app info,
        // device info and events only.
        if (notification is TriggerEventNotification) {
            insertZoneInfo(ZoneInfoEntity(notificationId, notification.zoneInfo))
        }

        // Trigger events are stored under the new notification's row id, which becomes their
        // correspondingNotificationId.
        for (triggerEvent in notification.triggerEvents) {
            persistTriggerEvent(notificationId, triggerEvent)
        }
    }

    /**
     * Update a stored [TriggerEventNotification] or [LifecycleNotification] in the database.
     * Nothing is done if no matching notification is stored.
     *
     * @param notification An instance of [TriggerEventNotification] or [LifecycleNotification] to be updated.
     */
    override suspend fun updateEventNotification(notification: EventNotification) {
        when (notification) {
            is TriggerEventNotification -> {
                val existingNotification = findTriggerNotificationByChain(
                    triggerChainId = notification.triggerChainId,
                    type = notification.notificationType
                )
                // The existing row's rowId is copied onto the freshly built entity so the update
                // replaces that row instead of targeting a new key. If no notification matches the
                // chain id and type, nothing happens.
                existingNotification?.let {
                    NotificationEventEntity(notification)
                        .apply { rowId = existingNotification.rowId }
                        .let { updateTriggerNotification(it) }
                }
            }
            is LifecycleNotification -> {
                val existingNotification = findLifecycleNotification(
                    lifecycleId = notification.notificationId
                )
                // Same as the trigger branch: the stored notificationId is carried over so the
                // update hits the existing lifecycle row. If none is found, nothing happens.
                existingNotification?.let {
                    LifecycleNotificationEventEntity(notification)
                        .apply { notificationId = existingNotification.notificationId }
                        .let { updateNotification(it) }
                }
            }
        }
    }

    /**
     * Delete a stored pending event and its related data from the database.
     *
     * @param event The [PendingEvent] to be deleted from DB
     */
    override suspend fun deletePendingEvent(event: PendingEvent) {
        when (event) {
            is PendingEvent.PendingFenceEvent -> {
                // Pending rows are looked up by the chain id's string form. If no match exists,
                // the call returns without deleting anything.
                val pendingFence = findPendingFenceByChainId(event.triggerChainId.toString())
                    ?: return
                deletePendingFenceEvent(pendingFence)
            }
            is PendingEvent.PendingBeaconEvent -> {
                val pendingBeacon = findPendingBeaconByChainId(event.triggerChainId.toString())
                    ?: return
                deletePendingBeaconEvent(pendingBeacon)
            }
        }
    }

    /**
     * Insert a pending event and its related data to the database.
     *
     * @param event The [PendingEvent] to be saved to DB
     */
    override suspend fun insertPendingEvent(event: PendingEvent) {

        when (event) {
            is PendingEvent.PendingFenceEvent -> {
                // The pending fence's eventId is read from the entity before insertion, and the
                // Long returned by insertPendingFence is not used. Zone info and every fence entry
                // are keyed by this entity id, so it must match the id the stored row ends up
                // with.
                PendingFenceEntity(event).run {
                    val eventId = this.eventId
                    insertPendingFence(this)

                    insertZoneInfo(ZoneInfoEntity(eventId, event.zoneInfo))

                    for (fenceEvent in event.fenceEntryEvents) {
                        // Each fence entry is stored as an ordinary trigger event under the
                        // pending event id. Its correspondingNotificationId is therefore the
                        // pending fence id, which clearPendingEvents uses for
                        // findPendingFenceById.
                        persistTriggerEvent(eventId, fenceEvent)
                    }
                }
            }
            is PendingEvent.PendingBeaconEvent -> {
                // Unlike the fence branch, eventId is read after insertPendingBeacon. The insert's
                // return value is still ignored, so zone info and the detected event are keyed by
                // the entity's own eventId.
                PendingBeaconEntity(event).run {
                    insertPendingBeacon(this)
                    val eventId = this.eventId
                    insertZoneInfo(ZoneInfoEntity(eventId, event.zoneInfo))
                    // The beacon detection is stored as an ordinary trigger event whose parent id
                    // is the pending event id. clearPendingEvents relies on this when it looks up
                    // a pending beacon by the detection's correspondingNotificationId.
                    persistTriggerEvent(eventId, event.beaconDetected)
                }
            }
        }
    }

    /**
     * Method that handles the insertion of triggers events to be persist.
     *
     * @param notificationId The notification ID to insert trigger event to.
     * @param triggerEvent A [TriggerEvent] instance to be inserted.
     * @throws IllegalArgumentException If [TriggerEvent] cannot be inserted.
     */
    private suspend fun persistTriggerEvent(notificationId: Long, triggerEvent: TriggerEvent) {

        // Every branch yields the entity's own triggerId rather than the insert's return value.
        // The locations and the app state written below hang off that id.
        val triggerId = when (triggerEvent) {
            is FenceEnteredEvent -> {
                FenceEnteredEntity(notificationId, triggerEvent).run {
                    insertFenceEntered(this)
                    // Locations are written after their parent trigger row and keyed by its
                    // triggerId. An empty location list writes nothing.
                    persistLocations(this.triggerId, triggerEvent.locations)
                    this.triggerId
                }
            }
            is FenceExitedEvent -> {
                FenceExitedEntity(notificationId, triggerEvent).run {
                    insertFenceExited(this)
                    persistLocations(this.triggerId, triggerEvent.locations)
                    this.triggerId
                }
            }
            is BeaconDetectedEvent -> {
                BeaconDetectedEntity(notificationId, triggerEvent).run {
                    insertBeaconDetected(this)
                    persistLocations(this.triggerId, triggerEvent.locations)
                    this.triggerId
                }
            }
            is BeaconLostEvent -> {
                BeaconLostEntity(notificationId, triggerEvent).run {
                    insertBeaconLost(this)
                    persistLocations(this.triggerId, triggerEvent.locations)
                    this.triggerId
                }
            }
            is SdkInitEvent, is SdkResetEvent,
            is GeoTriggerStartEvent, is GeoTriggerStopEvent -> {
                // Lifecycle events carry no locations, so only the event row and its app state are
                // written.
                LifecycleEventEntity(notificationId, triggerEvent).run {
                    insertLifecycleEventReturningId(this)
                    this.triggerId
                }
            }
            else -> throw IllegalArgumentException(
                "No persistence required for ${triggerEvent.eventType} "
            )
        }

        // Every persisted trigger event gets exactly one app state row keyed by its triggerId,
        // including lifecycle events. The delete paths assume this one-to-one link.
        insertAppState(AppStateEntity(triggerId, appState = triggerEvent.applicationState))
    }

    private suspend fun persistLocations(triggerId: Long, locations: List<LocationDetails>) {
        locations.map { LocationDetailsEntity(triggerId, it) }.forEach { insertLocation(it) }
    }

    override suspend fun getLifecycleNotifications(): List<LifecycleNotification> {
        return loadNotifications().map { item ->
            item.toLifecycleNotification()
        }
    }

    /**
     * Retrieve trigger event notifications from database.
     *
     * @return List of [TriggerEventNotification] stored in the DB
     */
    override suspend fun getTriggerEventNotifications(): List<TriggerEventNotification> {
        return loadTriggerNotificationEntities().map { item ->
            item.toTriggerEventNotification()
        }
    }

    /**
     * Delete a stored notification and its related data from the database.
     * Nothing is done if no matching notification is stored.
     *
     * @param notification The [EventNotification] object to be deleted from DB
     */
    override suspend fun deleteEventNotification(notification: EventNotification) {
        when (notification) {
            is TriggerEventNotification -> {
                findTriggerNotificationByChainId(
                    triggerChainId = notification.triggerChainId,
                    type = notification.notificationType
                )?.let { deleteTriggerNotification(it) }
            }
            is LifecycleNotification -> {
                findNotificationByLifecycleId(
                    lifecycleId = notification.notificationId
                )?.let { deleteLifecycleNotification(it) }
            }
        }
    }

    /** Fetch an existing triggerNotification object from the database to be updated */
    abstract suspend fun findTriggerNotificationByChain(
        triggerChainId: UUID,
        type: NotificationType
    ): NotificationEventEntity?

    /** Fetch an existing triggerNotification object with its relations from the database */
    abstract suspend fun findTriggerNotificationByChainId(
        triggerChainId: UUID,
        type: NotificationType
    ): NotificationWithRelationships?

    /** Fetch an existing TriggerNotification object with its relations from the database */
    abstract suspend fun findTriggerNotificationById(
        correspondingNotificationId: Long
    ): NotificationWithRelationships?

    /** Fetch an existing LifecycleNotification object from the database to be updated */
    abstract suspend fun findLifecycleNotification(
        lifecycleId: UUID
    ): LifecycleNotificationEventEntity?

    /** Fetch an existing LifecycleNotification object with its relations from the database */
    abstract suspend fun findNotificationByLifecycleId(
        lifecycleId: UUID
    ): LifecycleNotificationWithRelationships?

    /**
     * Fetch an existing LifecycleNotification Entity [LifecycleNotificationWithRelationships] from
     * the database.
     */
    abstract suspend fun findNotificationByCorrespondingId(
        correspondingNotificationId: Long
    ): LifecycleNotificationWithRelationships?

    /**
     * Delete a lifecycle notification and its related data from the database.
     *
     * @param notification The stored [LifecycleNotificationWithRelationships] to be deleted
     */
    private suspend fun deleteLifecycleNotification(
        notification: LifecycleNotificationWithRelationships
    ) {
        // A lifecycle notification holds a single lifecycle event with one app state. Unlike
        // trigger notifications, it has no zone info to remove.
        deleteLifecycleNotificationEntity(notification.notificationEventEntity)
        deleteAppInfo(notification.appInfo)
        deleteDeviceInfo(notification.deviceInfo)
        deleteLifecycleEvent(notification.lifecycleEvent.lifecycleEventEntity)
        deleteAppState(notification.lifecycleEvent.appStateEntity)
    }

    /**
     * Delete a trigger notification and its related data from the database.
     *
     * @param triggerNotification The stored [NotificationWithRelationships] to be deleted
     */
    private suspend fun deleteTriggerNotification(
        triggerNotification: NotificationWithRelationships
    ) {
        // Lists corresponding to embedded relations
        val allBeaconsDetectedEntities =
            triggerNotification.beaconDetectedEvents.map { it.beaconDetectedEntity }
        val allBeaconLostEntities =
            triggerNotification.beaconLostEvents.map { it.beaconLostEntity }
        val allFenceEnteredEntities =
            triggerNotification.fenceEnteredEvents.map { it.fenceEnteredEntity }
        val allFenceExitedEntities =
            triggerNotification.fenceExitedEvents.map { it.fenceExitedEntity }
        // App states and locations are gathered from all four event kinds. For example, 1
        // detection and 2 fence entries give 3 app states.
        val allAppStates = triggerNotification.beaconDetectedEvents.map { it.appStateEntity } +
                triggerNotification.beaconLostEvents.map { it.appStateEntity } +
                triggerNotification.fenceEnteredEvents.map { it.appStateEntity } +
                triggerNotification.fenceExitedEvents.map { it.appStateEntity }
        val allLocations = triggerNotification.beaconDetectedEvents.flatMap { it.locations } +
                triggerNotification.beaconLostEvents.flatMap { it.locations } +
                triggerNotification.fenceEnteredEvents.flatMap { it.locations } +
                triggerNotification.fenceExitedEvents.flatMap { it.locations }

        // The relations are captured above, before the parent notification row is deleted, so
        // every child list still refers to the loaded rows.
        deleteTriggerNotificationEntity(triggerNotification.notificationEventEntity)
        deleteAppInfo(triggerNotification.appInfo)
        deleteDeviceInfo(triggerNotification.deviceInfo)
        deleteZoneInfo(triggerNotification.zoneInfo)
        deleteBeaconsDetected(allBeaconsDetectedEntities)
        deleteBeaconsLost(allBeaconLostEntities)
        deleteFencesEntered(allFenceEnteredEntities)
        deleteFencesExited(allFenceExitedEntities)
        deleteAppStates(allAppStates)
        deleteLocations(allLocations)
    }

    /** Delete events and their related data from the database during periodic cleanUp. */
    override suspend fun clearPendingEvents() {
        // Notifications and pending fences found through fence entered events
        val fences = findFencesEnteredSince(Instant.now().minus(7, ChronoUnit.DAYS))
        // distinct() ensures that a parent with several matching events is looked up and deleted
        // only once.
        val fenceEventNotifications = fences
            .map { it.fenceEnteredEntity.correspondingNotificationId }
            .distinct()

        for (fenceEventId in fenceEventNotifications) {
            // The same id is tried both as a trigger notification id and as a pending fence id,
            // because fence entries of either parent store that parent's id in
            // correspondingNotificationId. Each lookup that finds nothing is skipped.
            findTriggerNotificationById(fenceEventId)
                ?.let { deleteTriggerNotification(triggerNotification = it) }

            findPendingFenceById(fenceEventId)
                ?.apply { deletePendingFenceEvent(this) }
        }

        // Notifications found through fence exited events
        val fenceExitedEntries = findFencesExitedSince(Instant.now().minus(7, ChronoUnit.DAYS))
        val fenceExitedEventNotifications = fenceExitedEntries
            .map { it.fenceExitedEntity.correspondingNotificationId }
            .distinct()

        // Fence exits are never stored under pending events, so only trigger notifications are
        // checked here.
        for (fenceExitedEventId in fenceExitedEventNotifications) {
            findTriggerNotificationById(fenceExitedEventId)
                ?.let { deleteTriggerNotification(triggerNotification = it) }
        }

        // Notifications and pending beacons found through beacon detected events
        val beaconDetectedEntries =
            findBeaconsDetectedSince(Instant.now().minus(7, ChronoUnit.DAYS))
        val beaconDetectedNotifications = beaconDetectedEntries
            .map { it.beaconDetectedEntity.correspondingNotificationId }
            .distinct()

        // As with fences, a detection's parent id may belong to a trigger notification or to a
        // pending beacon, so both are tried.
        for (beaconDetectedEventId in beaconDetectedNotifications) {
            findTriggerNotificationById(beaconDetectedEventId)
                ?.let { deleteTriggerNotification(triggerNotification = it) }
            findPendingBeaconById(beaconDetectedEventId)
                ?.apply { deletePendingBeaconEvent(this) }
        }

        // Notifications found through beacon lost events
        val beaconLostEntries = findBeaconsLostSince(Instant.now().minus(7, ChronoUnit.DAYS))
        val beaconLostNotifications = beaconLostEntries
            .map { it.beaconLostEntity.correspondingNotificationId }
            .distinct()

        // Beacon lost events belong only to trigger notifications.
        for (beaconLostId in beaconLostNotifications) {
            findTriggerNotificationById(beaconLostId)
                ?.let { deleteTriggerNotification(triggerNotification = it) }
        }

        // Lifecycle notifications found through lifecycle events
        val lifecycleEventEntries = findLifecycleEventsSince(Instant.now().minus(7, ChronoUnit.DAYS))
        // Lifecycle events are stored under lifecycle notification ids, so these ids are resolved
        // through findNotificationByCorrespondingId rather than the trigger lookups.
        val lifecycleNotificationIds = lifecycleEventEntries
            .map { it.lifecycleEventEntity.correspondingNotificationId }
            .distinct()

        for (lifecycleNotificationId in lifecycleNotificationIds) {
            findNotificationByCorrespondingId(lifecycleNotificationId)
                ?.let { deleteLifecycleNotification(it) }
        }
    }

    /**
     * Time Range Queries
     *
     * Methods to fetch information stored in the database relative to a given time
     */
    abstract suspend fun findFencesEnteredSince(
        time: Instant
    ): List<FenceEnteredWithRelationships>

    abstract suspend fun findLifecycleEventsSince(time: Instant): List<LifecycleEvent>

    abstract suspend fun findBeaconsLostSince(time: Instant): List<BeaconLostWithRelationships>

    abstract suspend fun findFencesExitedSince(time: Instant): List<FenceExitedWithRelationships>

    abstract suspend fun findBeaconsDetectedSince(
        time: Instant
    ): List<BeaconDetectedWithRelationships>

    /** Load trigger notifications from the database. */
    abstract suspend fun loadTriggerNotificationEntities(): List<NotificationWithRelationships>

    /** Load lifecycle notifications from the database. */
    abstract suspend fun loadNotifications(): List<LifecycleNotificationWithRelationships>

    abstract suspend fun deleteLifecycleEvent(lifecycleEventEntities: LifecycleEventEntity)

    abstract suspend fun insertAppState(appStateEntity: AppStateEntity)

    abstract suspend fun deleteLifecycleNotificationEntity(
        notification: LifecycleNotificationEventEntity
    )

    // CORE METHODS
    abstract suspend fun deleteAppInfo(appInfoEntity: AppInfoEntity)

    abstract suspend fun insertAppInfo(appInfoEntity: AppInfoEntity)

    abstract suspend fun deleteDeviceInfo(deviceInfoEntity: DeviceInfoEntity)

    abstract suspend fun insertDeviceInfo(deviceInfoEntity: DeviceInfoEntity)

    abstract suspend fun updateTriggerNotification(notification: NotificationEventEntity)

    abstract suspend fun deleteTriggerNotificationEntity(notification: NotificationEventEntity)

    abstract suspend fun insertNotificationReturningId(
        notification: LifecycleNotificationEventEntity
    ): Long

    abstract suspend fun insertTriggerNotificationReturningId(
        notification: NotificationEventEntity
    ): Long

    abstract suspend fun updateNotification(
        notification: LifecycleNotificationEventEntity
    )

    abstract suspend fun insertZoneInfo(zoneInfoEntity: ZoneInfoEntity)

    abstract suspend fun deleteZoneInfo(zoneInfoEntity: ZoneInfoEntity)

    abstract suspend fun insertFenceEntered(fenceEntered: FenceEnteredEntity): Long

    abstract suspend fun insertBeaconDetected(beaconDetected: BeaconDetectedEntity): Long

    abstract suspend fun insertFenceExited(fenceExited: FenceExitedEntity): Long

    abstract suspend fun insertBeaconLost(beaconLost: BeaconLostEntity): Long

    abstract suspend fun insertLifecycleEventReturningId(lifecycleEventEntity: LifecycleEventEntity): Long

    abstract suspend fun insertLocation(location: LocationDetailsEntity)

    abstract suspend fun deleteFencesExited(fenceExitedEntities: List<FenceExitedEntity>)

    abstract suspend fun deleteBeaconsLost(beaconLostEntities: List<BeaconLostEntity>)

    abstract suspend fun deleteAppStates(appStateEntities: List<AppStateEntity>)
}
