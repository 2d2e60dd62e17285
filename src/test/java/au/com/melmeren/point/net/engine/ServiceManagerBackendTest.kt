/*
 * Drives the SDK's public calls (ServiceManager initialize and reset, the rules download,
 * TempoService start and stop) under Robolectric against a BackendServer loaded from
 * projects.json. Each check reads the JSON bodies the server recorded for a path. setUp prepares
 * WorkManager, permissions and the server, then resets any SDK state an earlier test left.
 * tearDown resets before it stops the server. The initialize and reset helpers block on their
 * listener callbacks through await, which polls a condition while idling the main looper. events
 * narrows the recorded bodies to those whose first trigger event has a given type.
 */
package au.com.melmeren.point.net.engine

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import au.com.melmeren.example.Device
import au.com.melmeren.point.InvalidProjectIdError
import au.com.melmeren.point.background.DownloadSource
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import backend.BackendServer
import com.google.android.gms.location.LocationResult
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's public API against the backend stand-in server (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceManagerBackendTest {

    /**
     * Initialize succeeds with this id, while a random UUID gets InvalidProjectIdError, so it must
     * be a project in projects.json.
     */
    private val projectId = "5f2c1d7e-8a3b-4c6d-9e0f-1a2b3c4d5e6f"
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var url: String

    @Before
    fun setUp() {
        // Runs each task on the calling thread, so WorkManager work finishes inline.
        val sync = Executor { it.run() }
        // As an app's manifest would; the SDK singletons outlive one test, so may WorkManager.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor(sync).build()) }
        // Takes the Application that WorkManager holds, which may come from an earlier test,
        // because runCatching swallows the failure of any later initialize.
        Device((WorkManager.getInstance(context) as WorkManagerImpl).applicationContext as Application).switchOn()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        server = BackendServer(File("stubs/backend/projects.json"))
        // The returned URL is the base address passed to ServiceManager.initialize.
        url = server.start(0)
        // ServiceManager is a singleton that outlives a test, so a session from an earlier test is
        // reset first.
        reset()
    }

    @After
    fun tearDown() {
        // Reset runs while the server is still up, so the requests the SDK sends during reset,
        // such as sdkReset, still reach it.
        reset()
        server.stop()
    }

    @Test
    fun initializeWithKnownProjectSucceedsAndSendsSdkInit() {
        assertNull(initialize(projectId))
        assertTrue(ServiceManager.getInstance(context).isBluedotServiceInitialized)
        // sdkInit reaches "/" asynchronously after the listener fires, hence the wait.
        await { events("/", "sdkInit").isNotEmpty() }
        assertEquals(projectId, events("/", "sdkInit")[0]["projectId"])
    }

    @Test
    fun initializeWithUnknownProjectReportsInvalidProjectId() {
        assertTrue(initialize(UUID.randomUUID().toString()) is InvalidProjectIdError)
        assertFalse(ServiceManager.getInstance(context).isBluedotServiceInitialized)
    }

    @Test
    fun rulesDownloadStoresTheRulesOfTheProjectArea() {
        assertNull(initialize(projectId))
        val prefs = BluedotPrefs.getInstance(context)
        // The download uses this saved location; the assertions expect the area whose rules
        // mention Flinders Street and not Circular Quay.
        prefs.saveLocation(FilteredLocation(System.currentTimeMillis(), -37.8170, 144.9670, 20f, "gps"))

        LocationRuleEngine.getInstance(context).scheduler.requestDownload(DownloadSource.PAGING)

        await { prefs.getRulesWithExpiry() != null }
        val rules = prefs.getRulesWithExpiry()!!.rulesString
        assertTrue(rules.contains("Flinders Street") && !rules.contains("Circular Quay"))
        // The rules request sends the project id as credentials.apiKey.
        assertEquals(projectId, (server.received("/rules")[0]["credentials"] as Map<*, *>)["apiKey"])
    }

    @Test
    fun tempoSendsUpdatesAndAStopEvent() {
        assertNull(initialize(projectId))
        val notification = NotificationCompat.Builder(context, "tempo").setSmallIcon(android.R.drawable.ic_dialog_map).build()
        var started = false
        // The check right after this call requires the callback to have run, with a null error,
        // before start returns.
        TempoService.builder().destinationId("dock-7").notification(notification).start(context) {
            assertNull(it)
            started = true
        }
        assertTrue(started && TempoService.isRunning(context))

        // Play services delivers the fixes to the callback the SDK registered: the tracker.
        val field = GeoTriggerController::class.java.getDeclaredField("tempoTracker").apply { isAccessible = true }
        // Passing a LocationResult straight to this tracker mimics a Play services delivery.
        val tracker = field.get(GeoTriggerController.getInstance(context)) as TempoTracker
        val fix = Location("fused").apply { latitude = -37.81; longitude = 144.96; accuracy = 10f; time = System.currentTimeMillis() }
        tracker.onLocationResult(LocationResult.create(listOf(fix)))
        await { events("/tempo/", "tempoUpdate").isNotEmpty() }

        // The first stop returns null; a second stop returns an error with the reason checked
        // below.
        assertNull(TempoService.stop(context))
        assertFalse(TempoService.isRunning(context))
        // Robolectric records the stopped service, which must be TempoTrackingService.
        assertEquals(TempoTrackingService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        assertEquals("Error while stopping Tempo, it is not running", TempoService.stop(context)!!.reason)
        await { events("/tempo/", "tempoStop").isNotEmpty() }
        // The stop notification's first trigger event carries the destination id given at start
        // and the stop reason.
        val stop = (events("/tempo/", "tempoStop")[0]["triggerEvents"] as List<*>)[0] as Map<*, *>
        assertEquals("dock-7", stop["destinationId"])
        assertEquals("stoppedByCustomerApp", stop["stopReason"])
    }

    @Test
    fun resetClearsTheSdkStateAndSendsSdkReset() {
        assertNull(initialize(projectId))
        reset()
        assertFalse(ServiceManager.getInstance(context).isBluedotServiceInitialized)
        assertNull(BluedotPrefs.getInstance(context).apiKey)
        assertNull(BluedotPrefs.getInstance(context).getNotificationUrl())
        await { events("/", "sdkReset").isNotEmpty() }
    }

    @Test
    fun notificationRefusedWith500IsResentByTheRetryWorker() {
        // With notifications refused with 500 as set here, the assertions expect sdkInit to arrive
        // twice: first with retryCount 0, then a resend with 1.
        server.refuseNotifications(500, 1)
        assertNull(initialize(projectId))

        await { events("/", "sdkInit").size == 2 }
        // The recorded JSON numbers compare as Double values, hence 0.0 and 1.0.
        assertEquals(listOf(0.0, 1.0), events("/", "sdkInit").map { it["retryCount"] })
        val dao = RainbowNotificationsDb.getDatabase(context).notificationDao()
        // The lifecycle table empties once the resend is delivered; runBlocking is needed because
        // the DAO call suspends.
        await { runBlocking { dao.getLifecycleNotifications() }.isEmpty() }
    }

    /**
     * Returns the listener's error, or null on success.
     */
    private fun initialize(project: String): BDError? {
        var done = false
        var result: BDError? = null
        ServiceManager.getInstance(context).initialize(project, url, object : InitializationResultListener {
            override fun onInitializationFinished(error: BDError?) {
                result = error
                done = true
            }
        })
        await { done }
        // The SDK tells the listener before it sends sdkInit: wait for that too, so that no reset
        // (the test's own, or tearDown's) clears the URLs under it and draws an error broadcast.
        if (result == null) await { events("/", "sdkInit").isNotEmpty() }
        return result
    }

    private fun reset() {
        val sdk = ServiceManager.getInstance(context)
        // Returns at once when the SDK is not initialized, so setUp and tearDown can call it
        // without checking.
        if (!sdk.isBluedotServiceInitialized) return
        var done = false
        sdk.reset(object : ResetResultReceiver {
            override fun onResetFinished(error: BDError?) {
                // Any reset error fails the test.
                assertNull(error)
                done = true
            }
        })
        await { done }
    }

    /** The notifications the server received on the path whose first event has the given type. */
    private fun events(path: String, type: String) = server.received(path).filter {
        ((it["triggerEvents"] as List<*>)[0] as Map<*, *>)["eventType"] == type
    }

    /**
     * Polls every 10 ms and idles the main looper so that posted callbacks run; it fails with
     * "timed out" after 10 seconds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
