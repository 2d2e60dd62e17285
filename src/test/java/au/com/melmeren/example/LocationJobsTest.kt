/*
 * Exercises the location SDK's public API under Robolectric, with Play services' location client
 * replaced by Device.PlayServices and the SDK pointed at a local backend server whose received
 * bodies the tests check. setUp grants location permissions, brings the network and providers up,
 * clears the fake client and starts a fresh server. tearDown stops geotriggering if it runs,
 * resets the SDK and stops the server. fix() hands out timestamps 30 s apart, starting ten minutes
 * back, and device.await pumps the main looper and started services until a condition holds.
 */
package au.com.melmeren.example

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.ApplicationNotificationListener
import au.com.melmeren.point.CustomEventMetaDataSetError
import au.com.melmeren.point.ServiceStatusListener
import au.com.melmeren.point.net.engine.BDError
import au.com.melmeren.point.net.engine.BeaconInfo
import au.com.melmeren.point.net.engine.BluedotBootReceiver
import au.com.melmeren.point.net.engine.BluedotPrefs
import au.com.melmeren.point.net.engine.BluedotServiceReceiver
import au.com.melmeren.point.net.engine.FenceInfo
import au.com.melmeren.point.net.engine.GeoTriggeringService
import au.com.melmeren.point.net.engine.GeoTriggeringStatusListener
import au.com.melmeren.point.net.engine.InitializationResultListener
import au.com.melmeren.point.net.engine.LocationInfo
import au.com.melmeren.point.net.engine.RemoteConfigManager
import au.com.melmeren.point.net.engine.ResetResultReceiver
import au.com.melmeren.point.net.engine.ServiceManager
import au.com.melmeren.point.net.engine.ZoneInfo
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * Location SDK jobs through the public API, as an app and the device run them: the deprecated
 * API, the boot receiver, custom event metadata, push-driven rules sync, the config refresh
 * workers and crash reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Device.PlayServicesShadow::class])
class LocationJobsTest {
    /**
     * Passed to initialize and the authentication request; the refresh test edits this project's
     * data on the server.
     */
    private val project = "5f2c1d7e-8a3b-4c6d-9e0f-1a2b3c4d5e6f"
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device(app)
    /**
     * A getter, so each use asks ServiceManager.getInstance afresh instead of keeping one object.
     */
    private val sdk get() = ServiceManager.getInstance(app)
    /**
     * Also a getter: each use builds a new notification.
     */
    private val notification get() = NotificationCompat.Builder(app, "location").setSmallIcon(android.R.drawable.ic_dialog_map).build()
    private lateinit var server: BackendServer
    private lateinit var url: String
    /**
     * The clock for fix(): each call takes the current value and moves it 30 s on, so twenty fixes
     * bring it up to the time the test object was made.
     */
    private var time = System.currentTimeMillis() - 600_000

    @Before
    fun setUp() {
        // The SDK's singletons and WorkManager outlive a test method in the same sandbox.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        device.switchOn()
        // PlayServices is an object, so without this its last location, pending tasks, callbacks
        // and PendingIntents would carry over between tests.
        Device.PlayServices.reset()
        // A new server each test, so its received bodies start empty.
        server = BackendServer(File("stubs/backend/projects.json"))
        url = server.start(0)
    }

    @After
    fun tearDown() {
        // Stops geotriggering only when a test left it running, and ignores the result.
        if (GeoTriggeringService.isRunning()) GeoTriggeringService.stop(app, result {})
        // If the SDK was never initialized the wait below passes at once; otherwise it lasts until
        // reset reports back, with or without an error.
        var done = !sdk.isBluedotServiceInitialized
        sdk.reset(object : ResetResultReceiver {
            override fun onResetFinished(error: BDError?) { done = true }
        })
        device.await("reset") { done }
        server.stop()
    }

    /**
     * Adapts a lambda to GeoTriggeringStatusListener.
     */
    private fun result(block: (BDError?) -> Unit) = object : GeoTriggeringStatusListener {
        override fun onGeoTriggeringResult(error: BDError?) = block(error)
    }

    /**
     * Asserts inside the callback that no error came, then waits until the callback has run.
     */
    private fun initialize() {
        var done = false
        sdk.initialize(project, url, object : InitializationResultListener {
            override fun onInitializationFinished(error: BDError?) {
                assertNull(error)
                done = true
            }
        })
        device.await("initialization") { done }
    }

    /**
     * The outer this is named because Location has its own time; also() hands out the field's
     * value and then moves the field 30 s on.
     */
    private fun fix(latitude: Double, longitude: Double) = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = this@LocationJobsTest.time.also { this@LocationJobsTest.time += 30_000 }
    }

    /** Fixes 30 s apart, each given time to be evaluated. */
    private fun walk(vararg points: Pair<Double, Double>) = points.forEach { (lat, lon) ->
        Device.PlayServices.deliver(app, fix(lat, lon))
        // A fixed half second of pumping with no condition, so each fix gets the same time whether
        // or not it leads to an event.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) { device.settle(); Thread.sleep(20) }
    }

    private fun notifications(type: String) = server.received("/").filter {
        @Suppress("UNCHECKED_CAST")
        ((it["triggerEvents"] as List<Map<String, Any>>)[0])["eventType"] == type
    }

    @Test
    fun deprecatedApiStartsGeotriggeringAndReportsCheckInOutAndStop() {
        // Collects each callback as a short string, so the order of starts, check-ins, check-outs
        // and stops can be asserted.
        val events = mutableListOf<String>()
        sdk.setForegroundServiceNotification(notification, false)
        sdk.subscribeForApplicationNotification(object : ApplicationNotificationListener {
            override fun onCheckIntoFence(fenceInfo: FenceInfo, zoneInfo: ZoneInfo, locationInfo: LocationInfo,
                                          customMetaData: Map<String, String>?, isCheckin: Boolean) {
                events += "in ${zoneInfo.zoneName}"
            }
            override fun onCheckedOutFromFence(fenceInfo: FenceInfo, zoneInfo: ZoneInfo, dwellTime: Int, customMetaData: Map<String, String>?) {
                events += "out ${zoneInfo.zoneName}"
            }
            override fun onCheckIntoBeacon(beaconInfo: BeaconInfo, zoneInfo: ZoneInfo, locationInfo: LocationInfo, proximity: Proximity,
                                           customMetaData: Map<String, String>?, isCheckin: Boolean) {}
            override fun onCheckedOutFromBeacon(beaconInfo: BeaconInfo, zoneInfo: ZoneInfo, dwellTime: Int, customMetaData: Map<String, String>?) {}
        })
        // The fake client answers getLastLocation with this fix, so it is the first position the
        // SDK gets.
        Device.PlayServices.last = fix(-37.8150, 144.9650)
        sdk.sendAuthenticationRequest(project, object : ServiceStatusListener {
            override fun onBlueDotPointServiceStop() { events += "stopped" }
            override fun onBlueDotPointServiceStartedSuccess() { events += "started" }
            override fun onBlueDotPointServiceError(error: BDError) { events += "error ${error.reason}" }
            override fun onRuleUpdate(regions: List<ZoneInfo>) { events += "zones ${regions.size}" }
        }, url)
        // Waits for exactly "zones 2", so the rule update must report two zones.
        device.await("zones") { "zones 2" in events }
        assertTrue(sdk.isBlueDotPointServiceRunning && "started" in events)
        // The count is compared with ==, so the wait needs exactly one geoTriggerStart body at
        // some check.
        device.await("geoTriggerStart") { notifications("geoTriggerStart").size == 1 }

        // Five fixes 30 s apart; the assertion below needs exactly one check-in and then one
        // check-out for the same zone.
        walk(-37.8183 to 144.9671, -37.8184 to 144.9672, -37.8215 to 144.9671, -37.8217 to 144.9671, -37.8219 to 144.9671)
        device.await("check-out") { "out Flinders Street" in events }
        assertEquals(listOf("in Flinders Street", "out Flinders Street"), events.filter { it.startsWith("in ") || it.startsWith("out ") })

        // The deprecated stop must both fire onBlueDotPointServiceStop and leave
        // isBlueDotPointServiceRunning false.
        sdk.stopPointService()
        device.await("stop") { "stopped" in events }
        assertTrue(!sdk.isBlueDotPointServiceRunning)
    }

    @Test
    fun bootReceiverRestartsGeotriggeringInBackgroundMode() {
        initialize()
        val boot = ComponentName(app, BluedotBootReceiver::class.java)
        val pm = app.packageManager
        var started = false
        // started is read right after, with no await, so the result must come back before start
        // returns.
        GeoTriggeringService.builder().start(app, result { started = it == null })
        assertTrue(started)
        // Starting geotriggering must leave the boot receiver enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot))
        GeoTriggeringService.stop(app, result {})
        device.await("stop") { !GeoTriggeringService.isRunning() }

        // After a reboot Android delivers BOOT_COMPLETED to the receiver while it is enabled.
        BluedotBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The receiver is called directly with BOOT_COMPLETED, and it must bring geotriggering
        // back.
        device.await("restart") { GeoTriggeringService.isRunning() }
        assertTrue(sdk.isBlueDotPointServiceConfiguredToRestart)
        // Two geoTriggerStart bodies in all: the first start and the restart.
        device.await("start notifications") { notifications("geoTriggerStart").size == 2 }
    }

    @Test
    fun customEventMetaDataGoesWithEveryNotificationAndMoreThan20IsAnError() {
        val errors = mutableListOf<BDError>()
        // Declared before the calls, so the error broadcast from the second call reaches it.
        device.declareReceiver(object : BluedotServiceReceiver() {
            override fun onBluedotServiceError(error: BDError, context: Context) { errors += error }
        }, BluedotServiceReceiver.ACTION_BLUEDOT_SERVICE)
        sdk.setCustomEventMetaData(mapOf("basket" to "3"))
        // 21 entries must give exactly one error, a CustomEventMetaDataSetError, and must not
        // replace the earlier map, as the sdkInit body shows below.
        sdk.setCustomEventMetaData((1..21).associate { "k$it" to "$it" })
        device.await("error") { errors.isNotEmpty() }
        assertTrue(errors.single() is CustomEventMetaDataSetError)

        initialize()
        device.await("sdkInit") { notifications("sdkInit").isNotEmpty() }
        val body = notifications("sdkInit").single()
        @Suppress("UNCHECKED_CAST")
        assertEquals(mapOf("basket" to "3"), (body["appInfo"] as Map<String, Any>)["customEventMetaData"])
        // installRef must equal what the SDK reports and parse as a UUID, since UUID.fromString
        // throws otherwise.
        assertEquals(sdk.installRef, body["installRef"])
        UUID.fromString(sdk.installRef)
    }

    @Test
    fun pushUpdateWithACircleMeetingTheLoadedAreaSyncsTheRules() {
        initialize()
        // Set after initialize and before start, so the rules download on start is made for this
        // point.
        Device.PlayServices.last = fix(-37.8150, 144.9650)
        GeoTriggeringService.builder().notification(notification).start(app, result { assertNull(it) })
        // Two zones and one /rules request: the baseline before the pushes.
        device.await("rules") { sdk.zonesAndFences.size == 2 }
        assertEquals(1, server.received("/rules").size)

        sdk.notifyPushUpdate(mapOf("identifier" to "io.bluedot", "meanLat0" to "-33.8688", "meanLon0" to "151.2093", "radius0" to "1000"))
        sdk.notifyPushUpdate(mapOf("identifier" to "io.bluedot", "meanLat0" to "-37.8100", "meanLon0" to "144.9600", "radius0" to "1000"))
        // Each push describes one circle with index 0; the count is compared with ==, so the wait
        // needs one more /rules request at some check.
        device.await("sync") { server.received("/rules").size == 2 }
    }

    @Test
    fun anSdkCrashIsReportedToTheBackendByTheDataLogWorker() {
        initialize()
        // An exception thrown in the SDK's code reaches the process's uncaught-exception handler.
        val crash = runCatching { sdk.setCustomEventMetaData(null) }.exceptionOrNull()!!
        // Thrown on a new thread so it reaches the uncaught-exception handler; join waits for that
        // thread to end.
        Thread { throw crash }.apply { start(); join() }

        // The report is looked for among /rules bodies with requestType dataLog, and single below
        // also needs there to be just one.
        device.await("crash report") { server.received("/rules").any { it["requestType"] == "dataLog" } }
        val entry = server.received("/rules").single { it["requestType"] == "dataLog" }["remoteDeviceDataLogEntry"]
        // Checks the entry's text, not its structure, for setMetaData.
        assertTrue(entry.toString().contains("setMetaData"))
    }

    /** WorkManager reads the device's clock here (Robolectric's), so a week can pass in the test. */
    @Test
    @Config(instrumentedPackages = ["androidx.work."])
    fun refreshWorkersFetchTheRemoteAndGlobalConfigAgainAndTheSdkTakesTheNewValues() {
        initialize()
        // 60 is the value the server gives at first, and the test later sets it to 120.
        assertEquals(60, RemoteConfigManager.load(app)!!.tempo.tempoUpdateInterval)
        // WorkManager's queue runs in order: this returns once the SDK's weekly work is enqueued.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("GLOBAL_CONFIG_WORK").get().size)
        // The backend's data changes after initialisation.
        @Suppress("UNCHECKED_CAST")
        val tempo = (server.project(project)["remoteConfig"] as MutableMap<String, Any>)["tempo"] as MutableMap<String, Any>
        // Changes the server's project data in place, so the next fetch returns 120.
        tempo["tempoUpdateInterval"] = 120
        // The new global config keeps the server's URL but adds a path, and the last wait checks
        // that the SDK stored it.
        server.project(project)["globalConfig"] = mapOf("pointApiUrl" to url + "rules?v=2")

        // A week passes: WorkManager runs the work the SDK enqueued, the remote config after a
        // day (its update interval) and the global config after seven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(7).plusMinutes(1))
        // Robolectric's clock has already moved a week; these waits pump until each stored value
        // changes.
        device.await("remote config") { RemoteConfigManager.load(app)!!.tempo.tempoUpdateInterval == 120 }
        device.await("global config") { BluedotPrefs.getInstance(app).getPointUrl() == url + "rules?v=2" }
    }
}
