package au.com.melmeren.point.net.engine

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.point.ApplicationNotificationListener
import au.com.melmeren.point.background.DownloadSource
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import au.com.melmeren.example.Device
import backend.BackendServer
import com.google.android.gms.location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

/**
 * Check-in and check-out through a started geotriggering session: rules come from the stand-in
 * server, fixes arrive as Play services delivers them (a LocationResult to LocationUpdatesReceiver)
 * and beacon scans as BlueDotBLEService reports them (with no location).
 */
@RunWith(RobolectricTestRunner::class)
class ZoneEngineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val project = "7d1b9a3e-2c4f-4e8a-9b6d-0f1e2d3c4b5a"
    private val zoneA = "a0000000-0000-4000-8000-00000000000a"   // checkout zone, app notified
    private val zoneB = "b0000000-0000-4000-8000-00000000000b"   // time filter of 2020 only
    private val zoneC = "c0000000-0000-4000-8000-00000000000c"   // disabled by the application
    private val zoneD = "d0000000-0000-4000-8000-00000000000d"   // beacon checkout zone
    private val zoneE = "e0000000-0000-4000-8000-00000000000e"   // re-triggers only after an hour
    private val zoneF = "f0000000-0000-4000-8000-00000000000f"   // nightly, in a date range from day 3
    private lateinit var server: BackendServer
    /**
     * Each call to fix() adds a second to this clock, so every fix is newer than the one before
     * it.
     */
    private var time = System.currentTimeMillis()

    private fun fence(id: Char) = """{"name":"F$id","id":"f000000$id-0000-4000-8000-000000000000",
        "geometry":{"geometryType":"circle","center":{"latitude":-37.8136,"longitude":144.9631},"radius":50}}"""
    private fun zone(id: String, checkOut: Boolean, suppression: Int = 0) = """{"actionType":"zoneCheckInOut",
        "zoneId":"$id","zoneName":"Z","zoneDescription":"","checkOut":$checkOut,"notifyApplication":true,
        "suppressionSeconds":$suppression}"""
    private val notify = """{"actionType":"applicationNotification","customData":{"k":"v"}}"""
    private val rules = """[
      {"name":"A","actions":[${zone(zoneA, true)},$notify,{"actionType":"message","title":"Hi","message":"At A"}],"filter":{"filterType":"fence","name":"A","fence":${fence('a')}}},
      {"name":"B","actions":[${zone(zoneB, false)},$notify],"filter":{"filterType":"composite","operator":"AND","filters":[
        {"filterType":"fence","name":"B","fence":${fence('b')}},
        {"filterType":"calendarDateRange","calendarDateRange":{"start":{"day":1,"month":1,"year":2020},"interval":1}}]}},
      {"name":"C","actions":[${zone(zoneC, false)},$notify],"filter":{"filterType":"fence","name":"C","fence":${fence('c')}}},
      {"name":"E","actions":[${zone(zoneE, false, 3600)}],"filter":{"filterType":"fence","name":"E","fence":${fence('e')}}},
      {"name":"F","actions":[${zone(zoneF, false)}],"filter":{"filterType":"composite","operator":"AND","filters":[
        {"filterType":"fence","name":"F","fence":${fence('f')}},
        {"filterType":"timeOfDayRange","timeOfDayRange":{"start":{"hour":22,"minute":0,"seconds":0},"interval":28800}},
        {"filterType":"calendarDateRange","calendarDateRange":{"start":{"day":${day(3)[Calendar.DAY_OF_MONTH]},
          "month":${day(3)[Calendar.MONTH] + 1},"year":${day(3)[Calendar.YEAR]}},"interval":2}}]}},
      {"name":"D","actions":[${zone(zoneD, true)}],"filter":{"filterType":"beacon","proximity":"far","beacon":{
        "name":"Lobby","id":"0000000b-0000-4000-8000-00000000000b","type":"Android","macAddress":"AA:BB:CC:DD:EE:FF",
        "status":"ACTIVE","range":10,"location":{"point":{"latitude":-37.8200,"longitude":144.9700},"accuracy":5.0}}}}]"""

    /** Local midnight [days] from today, plus [hours]. */
    private fun day(days: Int, hours: Int = 0): Calendar = Calendar.getInstance().apply {
        set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH) + days, hours, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 20 s rather than hanging the run.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Work posted to the main looper runs only when the looper is idled, so a condition
            // that waits on such work would never become true without this.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun fix(latitude: Double, longitude: Double): Location {
        time += 1000
        return Location("fused").also {
            it.latitude = latitude
            it.longitude = longitude
            // An accuracy of 10 m, small against the 50 m radius of every fence.
            it.accuracy = 10f
            it.time = time
        }
    }

    /** Delivers a fix to the receiver that Play services' PendingIntent targets. */
    private fun deliver(location: Location) = LocationUpdatesReceiver().onReceive(app,
        android.content.Intent(LocationUpdatesReceiver.ACTION_PROCESS_UPDATES)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location))))

    /** First sends only: a retry run may resend a notification while it is still in flight. */
    private fun notifications(type: String) =
        server.received("/").filter { it["notificationType"] == type && it["retryCount"] == 0.0 }

    private fun zones(type: String) = notifications(type).map { zoneOf(it) }

    @Suppress("UNCHECKED_CAST")
    private fun eventTypes(n: Map<String, Any>) = (n["triggerEvents"] as List<Map<String, Any>>).map { it["eventType"] }

    @Suppress("UNCHECKED_CAST")
    private fun zoneOf(n: Map<String, Any>) = (n["zoneInfo"] as Map<String, Any>)["id"]

    /** Runs the point service with the intent last sent to it, as Android would. */
    private fun runPointService() {
        // Drains every started-service intent and keeps the newest one for the point service;
        // throws if none was started.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == BlueDotPointService::class.java.name }
        Robolectric.buildService(BlueDotPointService::class.java, intent).create().startCommand(0, 1)
    }

    private fun startSession() {
        // A process starts with none of the engine's singletons: drop those an earlier test left,
        // and bind the checkout engine to this application.
        SessionCleaner.clear()
        TriggerEngine.getInstance(app)
        val data = File.createTempFile("projects", ".json").apply {
            writeText("""{"projects":{"$project":{"areas":[{"center":{"latitude":-37.8136,"longitude":144.9631},
                "radius":5000,"rules":$rules}]}}}""")
        }
        server = BackendServer(data)
        // The URL returned here is the one the SDK is initialized against.
        val url = server.start(0)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // As an app's manifest would (once: WorkManager outlives a test), on a validated network.
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build()) }
        Device((WorkManager.getInstance(app) as WorkManagerImpl).applicationContext as Application).switchOn()

        var initialized = false
        ServiceManager.getInstance(app).initialize(project, url, object : InitializationResultListener {
            override fun onInitializationFinished(error: BDError?) { initialized = error == null }
        })
        waitFor("initialization") { initialized }
        GeoTriggeringService.builder().notification(Notification()).start(app, object : GeoTriggeringStatusListener {
            override fun onGeoTriggeringResult(error: BDError?) {}
        })
        runPointService()

        // The last fix Play services would report, from which the rules for the area are downloaded.
        BluedotPrefs.getInstance(app).saveLocation(FilteredLocation(fix(-37.8136, 144.9631)))
        // Asks for the area download around the saved location.
        LocationRuleEngine.getInstance(app).scheduler.requestDownload(DownloadSource.PAGING)
        // Six rules, A to F, each add one zone to the downloaded set.
        waitFor("rules") { ServiceManager.getInstance(app).zonesAndFences.size == 6 }
    }

    /** Stops the session as Android runs the service's stop, then resets the SDK. */
    @After
    fun tearDown() {
        var stopped = false
        GeoTriggeringService.stop(app, object : GeoTriggeringStatusListener {
            override fun onGeoTriggeringResult(error: BDError?) { stopped = true }
        })
        runPointService()
        waitFor("stop") { stopped && !GeoTriggeringService.isRunning() }
        var reset = false
        ServiceManager.getInstance(app).reset(object : ResetResultReceiver {
            override fun onResetFinished(error: BDError?) { reset = true }
        })
        waitFor("reset") { reset }
        server.stop()
    }

    /**
     * One session for all cases, since the engine's singletons outlive a test method.
     */
    @Test
    fun zonesCheckInAndOut() {
        startSession()
        val entries = mutableListOf<ZoneEntryEvent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : GeoTriggeringEventReceiver() {
            override fun onZoneInfoUpdate(zones: List<ZoneInfo>, context: Context) {}
            override fun onZoneEntryEvent(entryEvent: ZoneEntryEvent, context: Context) { entries += entryEvent }
            override fun onZoneExitEvent(exitEvent: ZoneExitEvent, context: Context) {}
        }, IntentFilter(GeoTriggeringEventReceiver.ACTION_GEOTRIGGER))
        val listened = mutableListOf<String?>()
        ServiceManager.getInstance(app).subscribeForApplicationNotification(object : ApplicationNotificationListener {
            override fun onCheckIntoFence(f: FenceInfo?, z: ZoneInfo?, l: LocationInfo?, d: Map<String, String>?, c: Boolean) {
                listened += z?.zoneId
            }
            override fun onCheckIntoBeacon(b: BeaconInfo?, z: ZoneInfo?, l: LocationInfo?, p: Proximity?, d: Map<String, String>?, c: Boolean) {}
            override fun onCheckedOutFromBeacon(b: BeaconInfo?, z: ZoneInfo?, t: Int, d: Map<String, String>?) {}
            override fun onCheckedOutFromFence(f: FenceInfo?, z: ZoneInfo?, t: Int, d: Map<String, String>?) {}
        })
        // F's fences change when its date range opens, then when its night ends at midnight.
        val tracker = FenceChangeTracker.getInstance(app)
        // Primes the tracker with the current time; this result is not checked.
        tracker.isExpired(System.currentTimeMillis())
        // One second after midnight of day 3, when F's date range opens.
        assertTrue(tracker.isExpired(day(3).timeInMillis + 1000))
        // 23:00 on day 3, inside F's night window (22:00 plus 28800 s, or 8 h).
        tracker.isExpired(day(3, 23).timeInMillis)
        // One second after midnight of day 4, so the tracker reports expiry again.
        assertTrue(tracker.isExpired(day(4).timeInMillis + 1000))

        ServiceManager.getInstance(app).setZoneDisableByApplication(zoneC, true)
        assertTrue(ServiceManager.getInstance(app).isZoneDisabledByApplication(zoneC))

        // Every fence shares this centre, so this one fix falls inside all of them.
        deliver(fix(-37.8136, 144.9631))
        // Two entries, A and E, plus the broadcast from A's application notification.
        waitFor("entry") { zones("entry").size == 2 && entries.isNotEmpty() }
        // B's date range has passed and C is disabled; E has no notification action for the app.
        assertEquals(setOf(zoneA, zoneE), zones("entry").toSet())
        assertEquals(listOf("fenceEntered"), eventTypes(notifications("entry")[0]))
        // Only A both checks in and carries an application-notification action here, so exactly
        // one entry event arrives.
        assertEquals(zoneA, entries.single().zoneInfo.zoneId)
        assertEquals(mapOf("k" to "v"), entries.single().zoneInfo.customData)
        assertEquals(listOf(zoneA), listened)
        // A's message action is posted as a notification.
        val notificationManager = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor("message") { notificationManager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Hi" } }

        // Two accurate fixes well outside the fence check A out; back inside, A checks in again
        // but E, within its re-trigger threshold, does not.
        deliver(fix(-37.8236, 144.9631))
        // A second fix outside the fence, since the exit here comes after two fixes.
        deliver(fix(-37.8237, 144.9631))
        waitFor("exit") { zones("exit").isNotEmpty() }
        assertEquals(listOf("fenceEntered", "fenceExited"), eventTypes(notifications("exit").single()))
        assertEquals(listOf(zoneA), zones("exit"))
        deliver(fix(-37.8136, 144.9631))
        // The third entry is A's; E's 3600 s suppression keeps it out.
        waitFor("entry again") { zones("entry").size == 3 }
        assertEquals(zoneA, zones("entry")[2])

        // Beacons: BlueDotBLEService reports its scans without a location.
        val beacon = ZoneEngine.getInstance(app).getRules().map { it.filter }.filterIsInstance<BeaconFilter>().single().beacon
        val reading = { proximity: Proximity -> BeaconSensorReading().apply { this.beacon = beacon; this.proximity = proximity } }
        // Near is closer than the rule's "far" proximity, so D matches; the location is null as in
        // a real scan report.
        GeoTriggerManager.getInstance(app).onBeaconsRanged(listOf(reading(Proximity.Near)), null)
        waitFor("beacon entry") { zones("entry").size == 4 }
        assertEquals(zoneD, zones("entry")[3])
        assertEquals(listOf("beaconDetected"), eventTypes(notifications("entry")[3]))
        GeoTriggerManager.getInstance(app).onBeaconsExited(listOf(reading(Proximity.Far)), null)
        // The second exit is D's, reported with both the detect and the lost event.
        waitFor("beacon exit") { zones("exit").size == 2 }
        assertEquals(listOf("beaconDetected", "beaconLost"), eventTypes(notifications("exit")[1]))

        // Rules that no longer hold A check it out from the last known location.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, fix(-37.8236, 144.9631))
        // Every rule except A is kept, so A's check-in no longer has a rule behind it.
        ZoneEngine.getInstance(app).updateRules(ZoneEngine.getInstance(app).getRules().filter { it.name != "A" }.toSet())
        waitFor("exit on new rules") { zones("exit").size == 3 }
        assertEquals(zoneA, zones("exit")[2])
    }
}
