/*
 * Decides when the device has left fence and beacon zones it entered earlier, and reports those
 * exits. Entry events persisted in the NotificationDao seed RuleGroups, and onRulesUpdated
 * rebuilds the groups against the current rules, using the last known location to check out any
 * group left incomplete. Location updates reach checkFenceCheckouts through isCheckoutDue and
 * verifyCheckOut, and lost beacons go through onBeaconsLost. Each path returns the finished rules
 * and, through onFenceCheckout or onBeaconCheckout, sends an EXIT notification via the retry
 * scheduler and calls app listeners. A Mutex keeps the rebuild and the checkout passes from
 * interleaving, and getInstance hands out one shared instance until destroy.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.location.Location
import android.location.LocationManager
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.MetaDataReader
import au.com.melmeren.point.background.DefaultNotificationRetryScheduler
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.data.NotificationDao
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import au.com.melmeren.point.net.engine.util.FenceInfoConverter
import au.com.melmeren.process.geo.metrics.GeometryMetrics
import au.com.melmeren.ruleEngine.model.filter.SpatialObjectProvider
import au.com.melmeren.ruleEngine.model.rule.Rule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class TriggerEngine private constructor(context: Context?) : CoroutineScope {

    /**
     * When null, the lateinit fields below are never set, onFenceCheckout and onBeaconCheckout
     * return at once, and hasHighPriority reports true.
     */
    private val context: Context? = context

    /**
     * Thin suspend wrapper over the DAO query; it and PendingBeaconEventsLoader keep no state.
     */
    internal class PendingFenceEventsLoader(
        private val dao: NotificationDao
    ) {
        suspend fun load(): List<PendingEvent.PendingFenceEvent> = dao.getPendingFenceEvents()
    }

    internal class PendingBeaconEventsLoader(
        private val dao: NotificationDao
    ) {
        suspend fun load(): List<PendingEvent.PendingBeaconEvent> = dao.getPendingBeaconEvents()
    }

    /**
     * Sends the stored notification for one pending event through a client built from the saved
     * notification URL.
     */
    internal class PendingEventNotifier(
        private val context: Context,
        private val event: PendingEvent,
        private val triggerEngine: TriggerEngine,
        private val notification: TriggerEventNotification
    ) {
        suspend fun sendNotification() {
            // Without a stored notification URL the app is told of the missing value and nothing
            // is sent.
            val baseUrl = BluedotPrefs.getInstance(context).getNotificationUrl()
                    ?: run {
                        ConstraintsProvider.broadcastMissingItemError("Notification Url", context)
                        return
                    }

            val client = ApiClientFactory.createNotificationService(baseUrl)
            // The pending event is deleted before submission, so it is gone from the DAO whatever
            // submitNotification then does.
            SessionLogger.log("Deleting PendingEvent: " + this.event, context, true, true)
            triggerEngine.eventsPersistence.deletePendingEvent(event)
            NotificationSender.submitNotification(notification, triggerEngine.eventsPersistence,
                    client, triggerEngine.backgroundController, ContextLogger(context))

        }
    }

    /**
     * Last DAO snapshots of pending entry events; several launched coroutines reassign them, and
     * onRulesUpdated reads them.
     */
    private var pendingFenceEvents: List<PendingEvent.PendingFenceEvent> = emptyList()
    private var pendingBeaconEvents: List<PendingEvent.PendingBeaconEvent> = emptyList()
    /**
     * accurateFixCount counts accurate locations since lastFixTime last moved. lastFixTime is the
     * time of the location that last restarted the checkout timer (see updateFixTracking).
     */
    private var accurateFixCount = 0
    private var lastFixTime = 0L

    /**
     * Groups awaiting checkout. CopyOnWriteArrayList lets iteration run over a snapshot while
     * other code adds or removes groups.
     */
    private val checkOutFences = CopyOnWriteArrayList<RuleGroup>()
    private val checkOutBeacons = CopyOnWriteArrayList<RuleGroup>()

    // Tracks consecutive confirmed-outside count per fence to require 2 consecutive geometric outside fixes
    private val fenceAttemptCounts = LinkedHashMap<SpatialObjectProvider, Int>()

    /**
     * Set only in init when a context is given, as are serviceManagerWorker and
     * backgroundController.
     */
    private lateinit var eventsPersistence: NotificationDao

    /**
     * Held by onRulesUpdated, onBeaconsLost and checkFenceCheckouts, so group rebuilding and
     * checkout passes never interleave.
     */
    private val mutex = Mutex()

    private lateinit var serviceManagerWorker: GeoTriggerController

    /**
     * Accepted accuracy range, from 0 to the remote triggeringOnWifiAccuracyThreshold. Locations
     * whose accuracy falls outside it don't count toward fence checkout.
     */
    private val accuracyFilter: LongRange

    private lateinit var backgroundController: DefaultNotificationRetryScheduler

    /**
     * A bare Job with no dispatcher: each launch names its own dispatcher, and destroy cancels
     * every child through this Job.
     */
    override val coroutineContext: CoroutineContext = Job()

    private fun hasHighPriority(): Boolean {
        return context == null || GeoTriggerManager.getInstance(context).isModeActive(SensitivityLevel.HIGH)
    }

    init {
        val controlEngine = ControlEngine.getInstance(context)
        val triggeringOnWifiAccuracyThreshold = controlEngine.getRemoteConfig().triggeringOnWifiAccuracyThreshold
        context?.let {
            eventsPersistence = RainbowNotificationsDb.getDatabase(it).notificationDao()
            serviceManagerWorker = GeoTriggerController.getInstance(it)
            backgroundController = DefaultNotificationRetryScheduler(it)
            // Must follow the DAO assignment above. The load runs in a launched coroutine, so the
            // pending lists may still be empty when init returns.
            loadPendingEvents(eventsPersistence, it)
        }
        accuracyFilter = LongRange.of(0, triggeringOnWifiAccuracyThreshold.toLong())
        // Both group lists are always empty here, since nothing has added a group yet.
        SessionLogger.log("COE initCheckoutRecords(): checkOutFences=${checkOutFences.size} checkOutBeacons=${checkOutBeacons.size}", context, false, true)
    }

    fun destroy() {
        // After coroutines are cancelled and the groups and counters cleared, instance is set to
        // null so the next getInstance builds a new engine.
        coroutineContext.cancel()
        checkOutFences.clear()
        checkOutBeacons.clear()
        fenceAttemptCounts.clear()
        instance = null
    }

    /**
     * The remote checkoutTimeAccuracy is in seconds, so 60 becomes 60000.0 ms. Any exception while
     * reading it falls back to 60000.0.
     */
    private fun getCheckoutDelayMillis(): Double =
        try { ControlEngine.getInstance(context).getRemoteConfig().checkoutTimeAccuracy * 1000 } catch (e: Exception) { 60000.0 }

    fun isCheckoutDue(location: FilteredLocation): Boolean {
        // Tracking runs first and may move lastFixTime to this location, which makes the
        // difference zero. Example: with a 60 s delay and fences waiting, the call returns true
        // only after 60000 ms pass without a pair of accurate high-priority locations.
        updateFixTracking(location)
        return checkOutFences.isNotEmpty() && location.time - lastFixTime >= getCheckoutDelayMillis()
    }

    /**
     * True when the fix lies inside, or within the checkout distance of, a fence awaiting checkout,
     * so the location engine keeps HIGH sensitivity there.
     */
    fun isInGeofenceRegion(location: FilteredLocation): Boolean {
        // The location becomes a circle whose radius is its accuracy. Only complete groups count,
        // and only their first spatial object is measured.
        val fix = Circle(location.point, location.accuracy.toDouble())
        val minimumDistance = ControlEngine.getInstance(context).getRemoteConfig().checkoutDistanceAccuracy
        return checkOutFences.filter { it.isComplete() }.any { group ->
            GeometryMetrics().distance(fix, group.spatialObjects.first().geometry) < minimumDistance
        }
    }

    fun loadPendingEvents(
        persistence: NotificationDao,
        context: Context?,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Both lists load on the dispatcher. removeExpiredPendingEvents then starts a further
        // coroutine that reloads the fence list itself.
        launch(dispatcher) {
            pendingFenceEvents = persistence.getPendingFenceEvents()
            pendingBeaconEvents = persistence.getPendingBeaconEvents()
            removeExpiredPendingEvents(persistence, context, dispatcher)
        }
    }

    // Deletes pending fence events whose earliest entry is more than a day old
    fun removeExpiredPendingEvents(
        persistence: NotificationDao,
        context: Context?,
        dispatcher: CoroutineDispatcher
    ) {
        launch(dispatcher) {
            pendingFenceEvents = persistence.getPendingFenceEvents()
            // Expiry uses the earliest entry event. Entries 30 h and 2 h old make the event
            // expire, since 30 h is past the 24 h limit.
            val expiredEvents = pendingFenceEvents.filter { pendingEvent ->
                pendingEvent.fenceEntryEvents.toList().minOf { it.eventTime }
                    .isBefore(Instant.now().minusMillis(TimeUnit.DAYS.toMillis(1)))
            }
            if (expiredEvents.isEmpty()) return@launch
            for (event in expiredEvents) {
                SessionLogger.log("Deleting PendingEvent: $event", context, true, true)
                persistence.deletePendingEvent(event)
                // The field is refreshed after each delete, so it never holds a deleted event.
                pendingFenceEvents = persistence.getPendingFenceEvents()
            }
        }
    }

    fun addCheckoutFence(zoneTrigger: RuleGroup) {
        SessionLogger.log("COE addCheckoutFence()", context, false, true)
        // There is no duplicate check; the same group can be added twice.
        checkOutFences += zoneTrigger
    }

    fun addCheckoutBeacon(zoneTrigger: RuleGroup) {
        SessionLogger.log("COE addCheckoutBeacon()", context, false, true)
        checkOutBeacons += zoneTrigger
    }

    private fun updateFixTracking(location: FilteredLocation) {
        // Without HIGH sensitivity the counter resets and lastFixTime stays put, so
        // isCheckoutDue's timer keeps running.
        if (!hasHighPriority()) { accurateFixCount = 0; return }
        // With no fences waiting, lastFixTime follows every location, so the checkout delay starts
        // from the latest one once a fence is added.
        if (checkOutFences.isEmpty()) {
            lastFixTime = location.time
            accurateFixCount = 0
        } else if (accuracyFilter.contains(location.accuracy.toLong()) && ++accurateFixCount >= 2) {
            // This runs only while fences wait. The increment sits after the accuracy test, so
            // only accurate locations count, and every second one moves lastFixTime. For example,
            // accurate, inaccurate, accurate moves it on the third.
            lastFixTime = location.time
            accurateFixCount = 0
        }
    }

    fun onRulesUpdated(rules: Set<Rule>, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // With no groups waiting and no pending fence events there is nothing to rebuild; pending
        // beacon events alone don't start a rebuild.
        if (checkOutFences.isEmpty() && checkOutBeacons.isEmpty() && pendingFenceEvents.isEmpty()) return

        launch(dispatcher) { mutex.withLock {
            // Groups are emptied and then relinked below, so rules no longer in the set drop out.
            checkOutFences.forEach { it.clear() }
            checkOutBeacons.forEach { it.clear() }

            // The pending events are read again, so a fence that entered since they were loaded
            // is matched too.
            if (context != null) {
                // Reread so that a fence entered since the last load gets a group too; without a
                // context the old lists are used.
                pendingFenceEvents = eventsPersistence.getPendingFenceEvents()
                pendingBeaconEvents = eventsPersistence.getPendingBeaconEvents()
            }
            // Local references let the later loops keep using these lists even if another
            // coroutine reassigns the fields.
            val fenceEvents = pendingFenceEvents
            val beaconEvents = pendingBeaconEvents

            // Groups are keyed by fence id, so a second pending event for the same fence passes
            // its fence to addSpatialObject on the existing group. The cast assumes every pending
            // fence event holds a Fence.
            pendingFenceEvents.forEach { pendingEvent ->
                val fence = pendingEvent.spatialObject as Fence
                val existing = checkOutFences.firstOrNull { it.id == fence.id }
                if (existing == null) {
                    checkOutFences += RuleGroup(fence.id).apply { addSpatialObject(fence) }
                } else existing.addSpatialObject(fence)
            }

            // Each rule's fence and beacon filters are linked to every waiting group with the same
            // id. Beacon groups are only relinked here, never created.
            rules.forEach { rule ->
                RuleUtils.getSpatialFilters(rule).forEach { filter ->
                    if (filter is FenceFilter) {
                        checkOutFences.filter { f -> f.id == filter.fence.id }.forEach { linkRuleToTrigger(it, rule, filter) }
                    }
                    if (filter is BeaconFilter) {
                        checkOutBeacons.filter { b -> b.id == filter.beacon.id }.forEach { linkRuleToTrigger(it, rule, filter) }
                    }
                }
            }

            // Groups still incomplete after linking are checked out with the last known location
            // when a pending event matches, then dropped either way. The loop runs over a copy, so
            // removal doesn't disturb it.
            checkOutFences.toList().forEach { fence ->
                if (!fence.isComplete()) {
                    fenceEvents.firstOrNull { it.spatialObject in fence.spatialObjects }?.let {
                        checkOutFenceWithLastLocation(fence, it)
                    }
                    checkOutFences.remove(fence)
                }
            }

            checkOutBeacons.toList().forEach { beacon ->
                if (!beacon.isComplete()) {
                    beaconEvents.firstOrNull { it.spatialObject in beacon.spatialObjects }?.let {
                        checkOutBeaconWithLastLocation(beacon, it)
                    }
                    checkOutBeacons.remove(beacon)
                }
            }
        } }
    }

    suspend fun verifyCheckOut(
        location: FilteredLocation,
        fireActions: Boolean,
        eventsPersistence: NotificationDao
    ): ArrayList<Rule> {
        val finishedRules = arrayListOf<Rule>()
        SessionLogger.log("COE verifyCheckOut(): fences in checkout: " + checkOutFences.size, context, false, true)
        // An empty result comes back when nothing waits, sensitivity isn't HIGH, or the location's
        // accuracy is outside accuracyFilter.
        if (checkOutFences.isEmpty() || !hasHighPriority() || !accuracyFilter.contains(location.accuracy.toLong())) {
            return finishedRules
        }
        val currentGeometry = Circle(location.point, location.accuracy.toDouble())
        return checkFenceCheckouts(location, currentGeometry, fireActions, eventsPersistence)
    }

    /**
     * Checks out of every complete beacon trigger whose beacon is among [lostBeacons].
     */
    suspend fun onBeaconsLost(
        lostBeacons: Collection<BeaconSensorReading>,
        androidLocation: Location,
        eventsPersistence: NotificationDao
    ): ArrayList<Rule> {
        SessionLogger.log("COE onBeaconsLost(): beacons in checkout: " + checkOutBeacons.size, context, false, true)
        val finishedRules = arrayListOf<Rule>()
        // Pending beacon events are read on IO before the lock is taken.
        val pendingEvents = withContext(Dispatchers.IO) { eventsPersistence.getPendingBeaconEvents() }
        mutex.withLock {
            checkOutBeacons.toList().forEach { groupTrigger ->
                if (!groupTrigger.isComplete()) return@forEach
                // The first filter is assumed to be a BeaconFilter.
                val beaconFilter = groupTrigger.filters.first() as BeaconFilter
                val isLost = lostBeacons.any { it.beacon == beaconFilter.beacon }
                if (!isLost) return@forEach
                SessionLogger.log(
                    "SDK_Beacon_Checkout,${beaconFilter.beacon.name},${beaconFilter.beacon.macAddress}",
                    context, false, true
                )
                // The group's rules finish and the group is removed even when no pending event
                // matches; only the EXIT notification needs one.
                finishedRules.addAll(groupTrigger.rules)
                pendingEvents.firstOrNull { it.spatialObject == beaconFilter.beacon }?.let { pending ->
                    val location = FilteredLocation(androidLocation)
                    onBeaconCheckout(groupTrigger, location, pending)
                }
                checkOutBeacons.remove(groupTrigger)
            }
        }
        return finishedRules
    }

    private suspend fun checkFenceCheckouts(
        location: FilteredLocation,
        currentGeometry: Circle,
        fireActions: Boolean,
        eventsPersistence: NotificationDao
    ): ArrayList<Rule> {
        val finishedRules = arrayListOf<Rule>()
        mutex.withLock {
            // Pending fence events are read once per pass, inside the lock, on IO.
            val pendingEvents = withContext(Dispatchers.IO) { eventsPersistence.getPendingFenceEvents() }
            for (groupTrigger in checkOutFences.toList()) {
                if (!groupTrigger.isComplete()) continue
                val filter = groupTrigger.filters.first()
                val spatialObject = groupTrigger.spatialObjects.first()
                val geometry = spatialObject.geometry
                val metric = GeometryMetrics()
                // A location circle touching the fence resets its counter, so outside readings
                // must be consecutive.
                val isIntersecting = metric.intersects(geometry, currentGeometry)
                SessionLogger.log("COE is Intersecting: ${(filter as FenceFilter).fence.name} => $isIntersecting", context, false, true)
                if (isIntersecting) {
                    fenceAttemptCounts[filter] = 0
                    continue
                }
                val count = (fenceAttemptCounts[filter] ?: 0) + 1
                fenceAttemptCounts[filter] = count
                SessionLogger.log("COE Fence attempt count: ${fenceAttemptCounts[filter]}", context, false, true)
                // The first outside reading only counts; the second consecutive one moves on to
                // the distance test.
                if (count < 2) continue
                // With no pending event for the fence id, the group stays and its counter keeps
                // growing.
                val pending = pendingEvents.firstOrNull {
                    (it.spatialObject as Fence).id == (spatialObject as Fence).id
                } ?: continue
                val minimumDistance = ControlEngine.getInstance(context).getRemoteConfig().checkoutDistanceAccuracy
                val distance = metric.distance(currentGeometry, geometry)
                // Example: accuracy 25 m gives 100 m, so with checkoutDistanceAccuracy 150 the
                // required distance is 150. A location 120 m away then resets the counter to 0.
                val distanceRequired = maxOf(minimumDistance, currentGeometry.radius * 4.0)
                // Written as a negation so that a NaN distance also resets the counter.
                if (!(distance >= distanceRequired)) {
                    fenceAttemptCounts[filter] = 0
                    continue
                }
                // With fireActions false, no notification is sent and the pending event stays, yet
                // the rules still finish and the group is removed.
                if (fireActions) {
                    onFenceCheckout(groupTrigger, location, pending, distance, distanceRequired)
                    eventsPersistence.deletePendingEvent(pending)
                }
                SessionLogger.log(
                    "SDK_Fence_Checkout,${filter.fence.name},${filter.fence.id},$distanceRequired,$distance,${geometry.geometryType}",
                    context, false, true
                )
                finishedRules.addAll(groupTrigger.rules)
                fenceAttemptCounts.remove(filter)
                checkOutFences.remove(groupTrigger)
            }
        }
        return finishedRules
    }

    private suspend fun onFenceCheckout(
        zoneTrigger: RuleGroup,
        location: FilteredLocation,
        pendingEvent: PendingEvent.PendingFenceEvent,
        distance: Double = -1.0,
        distanceRequired: Double = -1.0
    ) {
        if (context == null) return
        SessionLogger.log("Firing checkout for $pendingEvent", context, true, true)

        val locationDetail = RealLocationDetails(
            location.point.longitude, location.point.latitude,
            location.accuracy, Instant.ofEpochMilli(location.time),
            location.altitude, location.altitudeAccuracy,
            location.bearing, location.deviceSpeed
        )
        val projectId = BluedotPrefs.getInstance(context).apiKey ?: MetaDataReader.read("ApiKey", context)
        // Measured from the last entry event to now.
        val durationMillis = Instant.now().toEpochMilli() - pendingEvent.fenceEntryEvents.last().eventTime.toEpochMilli()
        val fence = pendingEvent.spatialObject as Fence

        // fence.id, installationId and projectId must be UUID strings, or UUID.fromString throws.
        val fenceEvent = TriggerEvent.FenceExitedEvent(
            UUID.fromString(fence.id), fence.name,
            distance, distanceRequired, durationMillis, listOf(locationDetail),
            AppState.getAppState(context)
        )
        val notification = TriggerEventNotification(
            NotificationType.EXIT, AppInfo.fromContext(context),
            pendingEvent.fenceEntryEvents + fenceEvent,
            UUID.fromString(serviceManagerWorker.installationId),
            UUID.fromString(projectId),
            DeviceInfo(),
            triggerChainId = pendingEvent.triggerChainId,
            zoneInfo = pendingEvent.zoneInfo,
            retryCount = 0
        )

        // The notification is sent before listeners hear of the exit, and isComplete is tested
        // again below.
        sendTriggerEvent(notification, pendingEvent, context)

        if (zoneTrigger.isComplete()) {
            val zoneInfo = ZoneEngine.getInstance(context).getZoneInfo(pendingEvent.zoneInfo.id.toString())
            // The value is truncated: 150000 ms is 2.5 min, giving 2.
            val durationMins = (durationMillis / 60000.0).toInt()
            zoneTrigger.rules.mapNotNull { RuleUtils.findNotificationAction(it) }.forEach { action ->
                serviceManagerWorker.applicationNotificationListeners.forEach {
                    it.onCheckedOutFromFence(FenceInfoConverter.toFenceInfo(fence), zoneInfo, durationMins, action.customData)
                }
                // The zone exit broadcast sits inside the action loop, so it goes out once per
                // notification action and not at all without one.
                zoneInfo?.let {
                    // The zone's customData is taken from the pending event's zoneInfo.
                    it.customData = notification.zoneInfo.customData
                    serviceManagerWorker.broadcastZoneExit(
                        ZoneExitEvent(FenceInfoConverter.toFenceInfo(fence), it, durationMins)
                    )
                }
            }
        }
    }

    private suspend fun onBeaconCheckout(
        zoneTrigger: RuleGroup,
        location: FilteredLocation,
        pendingEvent: PendingEvent.PendingBeaconEvent
    ) {
        if (context == null) return
        val locationDetail = RealLocationDetails(
            location.point.longitude, location.point.latitude,
            location.accuracy, Instant.ofEpochMilli(location.time),
            location.altitude, location.altitudeAccuracy,
            location.bearing, location.deviceSpeed
        )
        val projectId = BluedotPrefs.getInstance(context).apiKey ?: MetaDataReader.read("ApiKey", context)
        // Measured from the beacon's detection event to now. The notification carries exactly that
        // detection and the lost event.
        val durationMillis = System.currentTimeMillis() - pendingEvent.beaconDetected.eventTime.toEpochMilli()
        val beacon = pendingEvent.spatialObject as Beacon

        val beaconEvent = TriggerEvent.BeaconLostEvent(
            UUID.fromString(beacon.id), beacon.name,
            pendingEvent.beaconDetected.proximity, durationMillis,
            listOf(locationDetail),
            AppState.getAppState(context)
        )
        val notification = TriggerEventNotification(
            NotificationType.EXIT, AppInfo.fromContext(context),
            listOf(pendingEvent.beaconDetected, beaconEvent),
            UUID.fromString(serviceManagerWorker.installationId),
            UUID.fromString(projectId),
            DeviceInfo(),
            triggerChainId = pendingEvent.triggerChainId,
            zoneInfo = pendingEvent.zoneInfo,
            retryCount = 0
        )
        sendTriggerEvent(notification, pendingEvent, context)

        if (zoneTrigger.isComplete()) {
            val zoneInfo = ZoneEngine.getInstance(context).getZoneInfo(pendingEvent.zoneInfo.id.toString())
            val beaconInfo = BeaconInfoMapper.toBeaconInfo(beacon)
            val durationMins = (durationMillis / 60000.0).toInt()
            zoneTrigger.rules.mapNotNull { RuleUtils.findNotificationAction(it) }.forEach { action ->
                serviceManagerWorker.applicationNotificationListeners.forEach {
                    it.onCheckedOutFromBeacon(beaconInfo, zoneInfo, durationMins, action.customData)
                }
            }
        }
    }

    private suspend fun sendTriggerEvent(
        event: TriggerEventNotification,
        pendingEvent: PendingEvent,
        context: Context?
    ) {
        // The retry scheduler call runs on IO.
        withContext(Dispatchers.IO) {
            backgroundController.sendTriggerEvent(event, pendingEvent, context)
        }
    }

    private suspend fun checkOutFenceWithLastLocation(
        zoneTrigger: RuleGroup,
        pendingEvent: PendingEvent.PendingFenceEvent
    ) {
        val context = this.context ?: return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Uses the passive provider's last known location, which may be null. A
            // SecurityException thrown when location permission is missing is swallowed.
            val lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            lastLocation?.let {
                val location = FilteredLocation(it)
                val time = pendingEvent.fenceEntryEvents.last().eventTime.toEpochMilli()
                // Checkout fires only when that location's time is less than a day after the last
                // entry event.
                if (location.time - time < TimeUnit.DAYS.toMillis(1)) {
                    onFenceCheckout(zoneTrigger, location, pendingEvent)
                }
            }
        } catch (e: SecurityException) { /* missing permission */ }
    }

    private suspend fun checkOutBeaconWithLastLocation(
        zoneTrigger: RuleGroup,
        pendingEvent: PendingEvent.PendingBeaconEvent
    ) {
        val context = this.context ?: return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            lastLocation?.let {
                val location = FilteredLocation(it)
                val time = pendingEvent.beaconDetected.eventTime.toEpochMilli()
                if (location.time - time < TimeUnit.DAYS.toMillis(1)) {
                    onBeaconCheckout(zoneTrigger, location, pendingEvent)
                }
            }
        } catch (e: SecurityException) { /* missing permission */ }
    }

    private fun linkRuleToTrigger(zoneTrigger: RuleGroup, rule: Rule, spatialFilter: SpatialObjectProvider) {
        // Adds the filter, the rule and the filter's spatial object to the group; RuleGroup itself
        // decides when the group is complete.
        zoneTrigger.addFilter(spatialFilter)
        zoneTrigger.addRule(rule)
        zoneTrigger.addSpatialObject(spatialFilter.spatialObject)
    }

    companion object {
        @Volatile
        internal var instance: TriggerEngine? = null
            private set

        @JvmStatic
        fun getInstance(context: Context?): TriggerEngine =
            instance ?: synchronized(this) {
                // Double-checked locking on the volatile instance. The context matters only on the
                // call that creates the engine; later arguments are ignored.
                instance ?: TriggerEngine(context).also { instance = it }
            }
    }
}
