/*
 * Runs rule evaluation as one process-wide engine that listens to ControlEngine. updateRules must
 * come first: it points every criterion filter back at this engine's fields and rebuilds the zone
 * list. Each fix or beacon event is queued through serially, replaces the criterion fields it
 * concerns and re-evaluates every rule. checkedIn, lastCheckIns and the pending events in the
 * database together decide whether a firing rule may check its zone in again. clearState cancels
 * the scope and drops the singleton, so the next getInstance builds a fresh engine.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.location.Location
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.MetaDataReader
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.background.NotificationRetryScheduler
import au.com.melmeren.point.beacon.DiscoveryListener
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.NotificationZoneInfo
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import au.com.melmeren.point.net.engine.util.FenceInfoConverter
import au.com.melmeren.process.geo.metrics.GeometryMetrics
import au.com.melmeren.ruleEngine.model.action.MessageAction
import au.com.melmeren.ruleEngine.model.action.URLAction
import au.com.melmeren.ruleEngine.model.action.ZoneCheckInOutAction
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.CriterionProvider
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.PercentageFilterBase
import au.com.melmeren.ruleEngine.model.rule.Rule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import java.util.Collections
import java.util.Date
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * The check-in engine ("evalEngine"). It supplies the criteria that the rules' filters ask for,
 * evaluates every rule on each location fix and beacon scan, and checks a zone in when its rule
 * turns true: the entry notification, the app's broadcast and listeners, and the rule's message and
 * URL actions. Zones that check out are handed to [TriggerEngine], which sends their exit.
 */
internal class ZoneEngine private constructor(context: Context) :
    LocationUpdateListener, DiscoveryListener, CoroutineScope {

    /**
     * Keeps the application context so the singleton does not hold on to a shorter-lived context;
     * the given context is used only when applicationContext is null.
     */
    private val context: Context = context.applicationContext ?: context

    /**
     * With a SupervisorJob, a failing block does not cancel its siblings or the scope; only
     * cancel() in clearState ends queued work.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Taken in arrival order, so fixes and beacon scans are evaluated one after another.
     */
    private val mutex = Mutex()

    /**
     * Replaced as a whole by updateRules and read by blocks on IO threads; Volatile makes each new
     * list visible to them.
     */
    @Volatile private var rules: List<Rule> = emptyList()
    @Volatile private var zoneInfos = ArrayList<ZoneInfo>()

    /**
     * Zones (lower-case ids) checked in and not yet out; a zone fires again only after leaving it.
     * A zone without checkout leaves as soon as its rules turn false, a checkout zone when
     * [TriggerEngine] reports its rules finished.
     */
    private val checkedIn = HashSet<String>()

    /**
     * Time each zone last checked in (DataManager "mrt" zones), for the re-trigger threshold.
     */
    private val lastCheckIns: MutableMap<String, Long> = Collections.synchronizedMap(
        HashMap(DataManager.getInstance(context).mrtZones))

    // The criteria, replaced (never changed in place) so filters see a new value on each update.
    private lateinit var location: FilteredLocation
    /**
     * Fences whose geometry intersects the accuracy circle of the last accurate fix, rebuilt on
     * every such fix.
     */
    private var fences: MutableSet<Fence> = HashSet()
    /**
     * At most one reading per beacon: a newly ranged reading replaces the older one, and an exit
     * removes it.
     */
    private var beacons: Set<BeaconSensorReading> = HashSet()

    /**
     * Runs the block on the IO dispatcher after every block handed in before it.
     */
    private fun serially(block: suspend () -> Unit) {
        // Unconfined with UNDISPATCHED starts the coroutine on the caller's thread and runs it
        // until it reaches the lock, so blocks join the queue in call order. The coroutine Mutex
        // serves waiters first come, first served, and the block itself then runs on IO.
        launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            mutex.withLock { withContext(Dispatchers.IO) { block() } }
        }
    }

    /**
     * Null when the beacon has no current reading, which is how checkIn tells whether a beacon
     * filter matched.
     */
    private fun readingOf(beacon: Beacon) = beacons.firstOrNull { it.beacon == beacon }

    init {
        // Zones still awaiting their exit from an earlier run stay checked in.
        serially {
            // Queued through serially, so the first fix or scan is evaluated only after these
            // zones are marked, and a zone awaiting exit is not entered twice.
            val dao = dao()
            (dao.getPendingFenceEvents() + dao.getPendingBeaconEvents()).forEach {
                // Lower-cased to match the keys that evaluateRules and checkIn use.
                checkedIn += it.zoneInfo.id.toString().lowercase()
            }
        }
    }

    private fun dao() = RainbowNotificationsDb.getDatabase(context).notificationDao()

    /**
     * Every read is live: Time gives a new Date on each call, and any key not listed receives the
     * FilteredLocation itself. Speed and Bearing read location, which is always set before
     * evaluateRules runs, because both of its callers assign it or return when it is unset.
     */
    private fun criterion(key: String): Any = when (key) {
        CriterionKeys.Fences.name -> fences
        CriterionKeys.Beacons.name -> beacons
        CriterionKeys.Time.name -> Date()
        CriterionKeys.Speed.name -> location.deviceSpeed
        CriterionKeys.Bearing.name -> location.bearing
        else -> location
    }

    /**
     * Gives every criterion filter of the tree a provider for its key.
     */
    private fun provideCriteria(filter: Filter) {
        // The provider calls criterion(key) each time it is asked, so a filter sees the current
        // field rather than the value present when the rules were set.
        if (filter is CriterionFilter<*>) {
            val key = filter.cachedCriterionProviderKey
            @Suppress("UNCHECKED_CAST")
            (filter as CriterionFilter<Any>).setCriterionProvider(key, object : CriterionProvider<Any> {
                override val criterion: Any get() = criterion(key)
            })
        }
        // Recurses into composite and percentage filters so nested criterion filters are wired
        // too; every other filter kind is treated as a leaf.
        when (filter) {
            is CompositeFilter -> filter.filters.forEach { provideCriteria(it) }
            is PercentageFilterBase -> filter.filters.forEach { provideCriteria(it) }
        }
    }

    /**
     * Recomputed from the current rules on every call.
     */
    private fun spatialFilters() = rules.flatMap { RuleUtils.getSpatialFilters(it) }

    fun updateRules(rules: Set<Rule>) {
        // Filters are wired before the rules are published in this.rules below.
        rules.forEach { provideCriteria(it.filter) }
        val disabledZones = DataManager.getInstance(context).disabledZones
        val zones = LinkedHashMap<String, ZoneInfo>()
        for (rule in rules) {
            val zone = RuleUtils.findZoneCheckInOutAction(rule) ?: continue
            // Rules whose zone ids differ only in case share one ZoneInfo, and the first such rule
            // supplies its name, checkout flag and custom data. For example, "AB" then "ab" gives
            // a single entry built from the "AB" rule.
            val zoneInfo = zones.getOrPut(zone.zoneId.lowercase()) {
                ZoneInfo(zone.zoneId, zone.zoneName, zone.isCheckOut,
                    customData = RuleUtils.findNotificationAction(rule)?.customData)
            }
            // Disabled ids saved in DataManager are matched ignoring case, so zones disabled
            // earlier stay disabled after a rules update.
            if (disabledZones.any { it.equals(zone.zoneId, true) }) zoneInfo.disableZone()
            RuleUtils.getSpatialFilters(rule).forEach {
                if (it is FenceFilter) zoneInfo.addFence(FenceInfoConverter.toFenceInfo(it.fence))
                if (it is BeaconFilter) zoneInfo.addBeacon(BeaconInfoMapper.toBeaconInfo(it.beacon))
            }
        }
        this.rules = rules.toList()
        zoneInfos = ArrayList(zones.values)
        // The controller, TriggerEngine and FenceChangeTracker learn of the new rules only after
        // this engine has published them.
        GeoTriggerController.getInstance(context).setZoneInfoList(zoneInfos)
        TriggerEngine.getInstance(context).onRulesUpdated(rules)
        FenceChangeTracker.getInstance(context).clear()
    }

    /**
     * Starts listening to the location and beacon updates of [ControlEngine], once rules are in.
     */
    fun startLocationUpdates() {
        val controlEngine = ControlEngine.getInstance(context)
        // The membership checks keep repeated calls from registering this engine twice.
        if (this !in controlEngine.listeners) controlEngine.addListener(this)
        if (controlEngine.isBleSupported() && this !in controlEngine.beaconListeners) controlEngine.addBeaconListener(this)
    }

    fun getRules(): Iterable<Rule> = rules

    fun getZoneInfo(zoneId: String): ZoneInfo? = zoneInfos.firstOrNull { it.zoneId.equals(zoneId, true) }

    fun hasBeaconZones(): Boolean = spatialFilters().any { it is BeaconFilter }

    /**
     * The beacons of the rules within the remote activation distance of the location.
     */
    fun getBeaconsInRange(location: FilteredLocation): HashSet<Beacon> {
        // The activation distance is compared in metres, as GeometryMetrics measures; a beacon
        // exactly at that distance counts as in range.
        val activationDistance = ControlEngine.getInstance(context).getRemoteConfig().beaconActivationDistance
        val metric = GeometryMetrics()
        return spatialFilters().filterIsInstance<BeaconFilter>().map { it.beacon }
            .filter { metric.distance(location.point, it.geometry) <= activationDistance }.toHashSet()
    }

    /**
     * The distance from the location to the nearest fence or beacon area, -1 when there is none.
     */
    fun collectBeaconFilters(location: FilteredLocation): Double {
        val metric = GeometryMetrics()
        // Negative results, which GeometryMetrics gives for unsupported geometry kinds, are
        // dropped before the minimum is taken. Distances 120, -1 and 40 give 40; if every result
        // is -1, the method returns -1.
        return spatialFilters().map { metric.distance(location.point, it.spatialObject.geometry) }
            .filter { it >= 0 }.minOrNull() ?: -1.0
    }

    /**
     * When each zone in its re-trigger threshold may check in again.
     */
    fun getZoneExpiry(): Map<String, Long> = synchronized(lastCheckIns) {
        // Zones without a rule threshold are left out. A zone checked in at 1000000 ms with a 30 s
        // threshold gives an expiry of 1030000. The lock is held because iterating a
        // synchronizedMap requires it.
        lastCheckIns.mapNotNull { (zoneId, time) -> zoneThreshold(zoneId)?.let { zoneId to time + it } }.toMap()
    }

    /**
     * Uses the largest threshold of the rules whose zone name matches the id (ignoring case),
     * converted from seconds to ms; it is null when no rule matches.
     */
    private fun zoneThreshold(zoneId: String): Long? = rules
        .filter { RuleUtils.getZoneName(it).equals(zoneId, true) }
        .maxOfOrNull { (RuleUtils.getZoneThreshold(it) * 1000).toLong() }

    fun setZoneDisabled(zoneId: String, disabled: Boolean) {
        val dataManager = DataManager.getInstance(context)
        // The setting is saved in DataManager and applied to the live ZoneInfo. A zone missing
        // from the current rules is only saved, and updateRules applies it later.
        if (disabled) {
            dataManager.disableZone(zoneId)
            getZoneInfo(zoneId)?.disableZone()
        } else {
            dataManager.enableZone(zoneId)
            getZoneInfo(zoneId)?.enableZone()
        }
    }

    /**
     * Removes the location listener, then cancels the scope, which also cancels blocks still
     * waiting for the lock. After that it clears the singleton and runs the callback on the
     * calling thread.
     */
    fun clearState(callback: () -> Unit) {
        ControlEngine.getInstance(context).removeListener(this)
        cancel()
        instance = null
        callback()
    }

    override fun onLocationChanged(inputLocation: Location) {
        val fix = FilteredLocation(inputLocation)
        serially {
            location = fix
            // Checkout is checked on every fix, including ones too inaccurate to trigger; zones
            // that TriggerEngine reports finished leave checkedIn and may fire again.
            TriggerEngine.getInstance(context).verifyCheckOut(fix, true, dao()).forEach {
                checkedIn -= RuleUtils.getZoneName(it).lowercase()
            }
            // Fixes less accurate than the triggering threshold neither enter nor leave a fence.
            if (fix.accuracy > ControlEngine.getInstance(context).getRemoteConfig().triggeringOnWifiAccuracyThreshold) {
                return@serially
            }
            val metric = GeometryMetrics()
            // The fix becomes a circle whose radius is its accuracy, so a fix with 25 m accuracy
            // matches every fence that overlaps a 25 m circle around its point.
            val area = Circle(fix.point, fix.accuracy.toDouble())
            fences = spatialFilters().filterIsInstance<FenceFilter>().map { it.fence }
                .filter { metric.intersects(it.geometry, area) }.toHashSet()
            evaluateRules()
        }
    }

    override fun onBeaconsRanged(foundBeacons: Collection<BeaconSensorReading>, location: Location?) {
        serially {
            // A scan that carries a location updates the location criterion; otherwise the last
            // fix is kept.
            location?.let { this@ZoneEngine.location = FilteredLocation(it) }
            // Rules are not evaluated until some location exists, because criterion() and checkIn
            // both read it.
            if (!this@ZoneEngine::location.isInitialized) return@serially
            // Stored readings of A and B, with a scan that finds B' and C, give A, B' and C.
            beacons = HashSet(beacons.filter { reading -> foundBeacons.none { it.beacon == reading.beacon } } + foundBeacons)
            evaluateRules()
        }
    }

    override fun onBeaconsExited(exitedBeacons: Collection<BeaconSensorReading>, location: Location?) {
        serially {
            // Readings are removed even without a location; only the checkout report to
            // TriggerEngine needs one.
            beacons = beacons.filter { reading -> exitedBeacons.none { it.beacon == reading.beacon } }.toHashSet()
            location ?: return@serially
            TriggerEngine.getInstance(context).onBeaconsLost(exitedBeacons, location, dao()).forEach {
                checkedIn -= RuleUtils.getZoneName(it).lowercase()
            }
        }
    }

    private suspend fun evaluateRules() {
        // One timestamp serves the whole pass, both for the expiry checks and as the saved
        // check-in time.
        val now = System.currentTimeMillis()
        val firing = rules.filter { rule ->
            val zone = RuleUtils.findZoneCheckInOutAction(rule)
            // A zone with no ZoneInfo counts as enabled. Filters are evaluated only for rules that
            // have a zone action and whose zone is enabled.
            zone != null && getZoneInfo(zone.zoneId)?.isZoneEnabled() != false && rule.filter.evaluate(context)
        }
        val zonesIn = firing.map { RuleUtils.getZoneName(it).lowercase() }.toSet()
        // getZoneInfo ignores case, so the lower-cased ids stored here still find their ZoneInfo.
        checkedIn.removeAll { it !in zonesIn && getZoneInfo(it)?.isCheckOut != true }
        for (rule in firing) {
            // The non-null assertion holds because firing only includes rules whose zone action
            // was found.
            val zone = RuleUtils.findZoneCheckInOutAction(rule)!!
            // Once one rule checks a zone in during a pass, later firing rules of the same zone
            // are skipped.
            if (zone.zoneId.lowercase() in checkedIn) continue
            val expiry = getZoneExpiry().entries.firstOrNull { it.key.equals(zone.zoneId, true) }
            // With an expiry of 1030000 and now at 1020000, the zone is skipped until the
            // threshold has passed.
            if (expiry != null && now < expiry.value) continue
            checkIn(rule, zone, now)
        }
    }

    /**
     * Checks the rule's zone in through the fence or beacon that made it fire, if one did.
     */
    private suspend fun checkIn(rule: Rule, zone: ZoneCheckInOutAction, now: Long) {
        val spatialFilters = RuleUtils.getSpatialFilters(rule)
        val fenceFilter = spatialFilters.filterIsInstance<FenceFilter>().firstOrNull { it.fence in fences }
        val beaconFilter = spatialFilters.filterIsInstance<BeaconFilter>().firstOrNull { readingOf(it.beacon) != null }
        // A rule that evaluates true while none of its fences intersects the fix and none of its
        // beacons has a reading neither checks in nor marks the zone.
        if (fenceFilter == null && beaconFilter == null) return
        checkedIn += zone.zoneId.lowercase()
        // Only zones with a positive threshold are timed. The time is saved to DataManager as
        // well, and a later engine loads it into lastCheckIns at construction.
        if (RuleUtils.getZoneThreshold(rule) > 0) {
            lastCheckIns[zone.zoneId] = now
            DataManager.getInstance(context).saveMrtZone(zone.zoneId, now)
            FenceChangeTracker.getInstance(context).clear()
        }

        val fix = location
        val locations = listOf(RealLocationDetails(
            fix.point.longitude, fix.point.latitude, fix.accuracy, Instant.ofEpochMilli(fix.time),
            fix.altitude, fix.altitudeAccuracy, fix.bearing, fix.deviceSpeed))
        val appState = AppState.getAppState(context)
        val notifyAction = RuleUtils.findNotificationAction(rule)
        // UUID.fromString throws on text that is not a UUID, so zone, fence, beacon, installation
        // and project ids must all be UUID strings.
        val zoneInfo = NotificationZoneInfo(UUID.fromString(zone.zoneId), zone.zoneName, notifyAction?.customData ?: emptyMap())
        // One new chain id per check-in links the entry notification with the pending event used
        // later for the exit.
        val triggerChainId = UUID.randomUUID()
        val proximity = beaconFilter?.let { readingOf(it.beacon)?.proximity } ?: Proximity.Unknown
        // When both a fence and a beacon match, the fence is reported.
        val event = if (fenceFilter != null) {
            TriggerEvent.FenceEnteredEvent(UUID.fromString(fenceFilter.fence.id), fenceFilter.fence.name, locations, appState)
        } else {
            TriggerEvent.BeaconDetectedEvent(UUID.fromString(beaconFilter!!.beacon.id), beaconFilter.beacon.name, proximity, locations, appState)
        }
        val controller = GeoTriggerController.getInstance(context)
        val projectId = BluedotPrefs.getInstance(context).apiKey ?: MetaDataReader.read("ApiKey", context)
        val notification = TriggerEventNotification(
            NotificationType.ENTRY, AppInfo.fromContext(context), listOf(event),
            UUID.fromString(controller.installationId), UUID.fromString(projectId), DeviceInfo(),
            triggerChainId = triggerChainId, zoneInfo = zoneInfo, retryCount = 0)
        SessionLogger.log("SDK_Zone_Checkin,${zone.zoneName},${zone.zoneId}", context, true, true)
        // When no notification URL is stored, submit broadcasts the missing item and sends
        // nothing, but the rest of the check-in still runs.
        submit(notification)

        // For checkout zones, the pending event is stored so the exit can be sent later and so
        // that init marks the zone again after a restart; TriggerEngine watches the group for the
        // exit.
        if (zone.isCheckOut) {
            val spatialFilter = fenceFilter ?: beaconFilter!!
            // The group is keyed by the id of the fence or beacon that triggered the check-in.
            val group = RuleGroup(fenceFilter?.fence?.id ?: beaconFilter!!.beacon.id).apply {
                addFilter(spatialFilter)
                addRule(rule)
                addSpatialObject(spatialFilter.spatialObject)
            }
            if (event is TriggerEvent.FenceEnteredEvent) {
                dao().insertPendingEvent(PendingEvent.PendingFenceEvent(zoneInfo, triggerChainId, fenceFilter!!.fence, listOf(event)))
                TriggerEngine.getInstance(context).addCheckoutFence(group)
            } else {
                dao().insertPendingEvent(PendingEvent.PendingBeaconEvent(zoneInfo, triggerChainId, beaconFilter!!.beacon, event as TriggerEvent.BeaconDetectedEvent))
                TriggerEngine.getInstance(context).addCheckoutBeacon(group)
            }
        }

        // The app is told once per rule with a notification action, as on checkout.
        val info = getZoneInfo(zone.zoneId)
        val locationInfo = LocationInfo(fix)
        notifyAction?.let { action ->
            controller.applicationNotificationListeners.forEach {
                if (fenceFilter != null) {
                    it.onCheckIntoFence(FenceInfoConverter.toFenceInfo(fenceFilter.fence), info, locationInfo, action.customData, zone.isCheckOut)
                } else {
                    it.onCheckIntoBeacon(BeaconInfoMapper.toBeaconInfo(beaconFilter!!.beacon), info, locationInfo, proximity, action.customData, zone.isCheckOut)
                }
            }
            // Only fence check-ins with a known ZoneInfo are broadcast; beacon check-ins reach
            // only the listeners.
            if (fenceFilter != null && info != null) {
                controller.broadcastZoneEntry(ZoneEntryEvent(FenceInfoConverter.toFenceInfo(fenceFilter.fence), info, locationInfo, zone.isCheckOut))
            }
        }
        // Each message or URL action runs on its own ActionThread, whether or not the rule has a
        // notification action.
        rule.actions.filter { it is MessageAction || it is URLAction }.forEach { ActionThread(context, it).start() }
    }

    private suspend fun submit(notification: TriggerEventNotification) {
        val notificationUrl = BluedotPrefs.getInstance(context).getNotificationUrl() ?: run {
            ConstraintsProvider.broadcastMissingItemError("Notification Url", context)
            return
        }
        // A new service and retry scheduler are created for each submission.
        NotificationSender.submitNotification(notification, dao(),
            ApiClientFactory.createNotificationService(notificationUrl),
            NotificationRetryScheduler(context), ContextLogger(context))
    }

    companion object {
        @Volatile
        private var instance: ZoneEngine? = null

        @JvmStatic
        fun getInstance(context: Context): ZoneEngine =
            instance ?: synchronized(this) {
                // The second check inside the lock makes concurrent first calls share one engine,
                // while the Volatile read lets later calls skip the lock.
                instance ?: ZoneEngine(context).also { instance = it }
            }
    }
}
