/*
 * Runs the location SDK as an app would, under Robolectric and against a local backend server, and
 * prints what the app's receivers and the server see. run prepares the device, starts the server
 * and initializes the SDK. Only when initialization reports no error does track start
 * geotriggering and Tempo, feed each fix through Device.PlayServices and give the SDK a short time
 * to react. The receivers set the shared zonesLoaded flag that track waits on. The server's
 * recorded request bodies are printed in the finally block, so they appear even when a step
 * throws.
 */
package au.com.melmeren.example

import android.Manifest
import android.app.Notification
import android.content.Context
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.work.WorkManagerInitializer
import au.com.melmeren.point.net.engine.BDError
import au.com.melmeren.point.net.engine.BluedotServiceReceiver
import au.com.melmeren.point.net.engine.GeoTriggeringEventReceiver
import au.com.melmeren.point.net.engine.GeoTriggeringService
import au.com.melmeren.point.net.engine.GeoTriggeringStatusListener
import au.com.melmeren.point.net.engine.InitializationResultListener
import au.com.melmeren.point.net.engine.ServiceManager
import au.com.melmeren.point.net.engine.TempoService
import au.com.melmeren.point.net.engine.TempoTrackingReceiver
import au.com.melmeren.point.net.engine.ZoneEntryEvent
import au.com.melmeren.point.net.engine.ZoneExitEvent
import au.com.melmeren.point.net.engine.ZoneInfo
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Example app of the location SDK, run under Robolectric:
 *
 *   mvn -q test -Dtest=LocationExample [-Dproject=<project id>] [-Dfixes=<file> | -Dfixes="lat,lon;lat,lon;..."]
 *
 * It starts the backend stand-in server (stubs/backend), initializes the SDK with the project id
 * and the server's URL, starts geotriggering and Tempo, delivers the fixes (default: the file
 * src/test/resources/example/fixes.txt, one "lat,lon[,accuracy]" a line, 30 s apart) as Play
 * services would, and prints what reaches the app's receivers and what the server received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Device.PlayServicesShadow::class])
class LocationExample {
    /**
     * Shared by the receiver instances and the test; nothing here resets it to false.
     */
    companion object {
        var zonesLoaded = false
    }

    private val app = RuntimeEnvironment.getApplication()
    private val device = Device(app)

    /**
     * Prints each callback, and onZoneInfoUpdate also raises zonesLoaded, which ends track's wait
     * for the rules.
     */
    class ZoneEvents : GeoTriggeringEventReceiver() {
        override fun onZoneInfoUpdate(zones: List<ZoneInfo>, context: Context) {
            println("app  GeoTriggeringEventReceiver zones: " + zones.joinToString { it.zoneName.toString() })
            zonesLoaded = true
        }

        override fun onZoneEntryEvent(entryEvent: ZoneEntryEvent, context: Context) = with(entryEvent) {
            println("app  GeoTriggeringEventReceiver entry: zone '${zoneInfo.zoneName}', fence '${fenceInfo.name}'" +
                " at ${locationInfo.latitude},${locationInfo.longitude}, customData ${zoneInfo.customData}")
        }

        override fun onZoneExitEvent(exitEvent: ZoneExitEvent, context: Context) = with(exitEvent) {
            println("app  GeoTriggeringEventReceiver exit: zone '${zoneInfo.zoneName}', fence '${fenceInfo.name}'," +
                " dwell $dwellTime min")
        }
    }

    class ServiceErrors : BluedotServiceReceiver() {
        override fun onBluedotServiceError(error: BDError, context: Context) =
            println("app  BluedotServiceReceiver error: ${error.javaClass.simpleName}: ${error.reason}")
    }

    class TempoErrors : TempoTrackingReceiver() {
        override fun tempoStoppedWithError(error: BDError, context: Context) =
            println("app  TempoTrackingReceiver error: ${error.javaClass.simpleName}: ${error.reason}")
    }

    @Test
    fun run() {
        // A blank property falls back to the default as an absent one does, because takeIf turns
        // blank into null.
        val project = System.getProperty("project")?.takeIf { it.isNotBlank() } ?: "5f2c1d7e-8a3b-4c6d-9e0f-1a2b3c4d5e6f"
        // The value may be a file path or inline fixes, and readFixes tells them apart.
        val fixes = readFixes(System.getProperty("fixes")?.takeIf { it.isNotBlank() } ?: "src/test/resources/example/fixes.txt")

        // The app's merged manifest: WorkManager's startup initializer (what androidx.startup's
        // provider runs for it) and the app's own receivers.
        WorkManagerInitializer().create(app)
        // Declared before the SDK starts, so broadcasts from initialization on can reach them.
        device.declareReceiver(ZoneEvents(), GeoTriggeringEventReceiver.ACTION_GEOTRIGGER)
        device.declareReceiver(ServiceErrors(), BluedotServiceReceiver.ACTION_BLUEDOT_SERVICE)
        device.declareReceiver(TempoErrors(), TempoTrackingReceiver.ACTION_TEMPO)
        // Both location permissions are granted up front, as for an app where the user has already
        // allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        device.switchOn()

        // The server's project data comes from the stub file, and the URL that start returns is
        // the one passed to initialize.
        val server = BackendServer(File("stubs/backend/projects.json"))
        val url = server.start(0)
        println("example: server $url, project $project, ${fixes.size} fixes")
        try {
            val sdk = ServiceManager.getInstance(app)
            // Stays null until the listener fires; wrapping the error in Result tells "finished
            // with no error" (success(null)) apart from "not finished yet" (null).
            var result: Result<BDError?>? = null
            sdk.initialize(project, url, object : InitializationResultListener {
                override fun onInitializationFinished(error: BDError?) { result = Result.success(error) }
            })
            // await idles the main looper and runs started services between checks, so a callback
            // posted to the main thread can arrive; it fails after the default 15 s.
            device.await("initialization") { result != null }
            val error = result!!.getOrNull()
            println("app  initialize: " + (error?.let { "${it.javaClass.simpleName}: ${it.reason}" } ?: "ok"))
            // A failed initialization skips tracking but still reaches settle and the finally
            // block, so its error and the server's requests are printed.
            if (error == null) track(sdk, fixes, server)
            // One last pass, so work queued by the stop calls runs before the printout.
            device.settle()
        } finally {
            printReceived(server)
            server.stop()
        }
    }

    private fun track(sdk: ServiceManager, fixes: List<Location>, server: BackendServer) {
        // printReceived shows this map under each body's appInfo.customEventMetaData when the
        // server receives it.
        sdk.setCustomEventMetaData(mapOf("app" to "LocationExample"))
        // The device's last known position, which Play services reports first, is the first fix.
        Device.PlayServices.last = fixes.firstOrNull()
        // One notification serves both services; Tempo also gets its own notificationId, 10002.
        val notification = NotificationCompat.Builder(app, "location").setSmallIcon(android.R.drawable.ic_dialog_map)
            .setContentTitle("Location").build()
        // printing wraps the result in a listener that prints "ok" or the error's class and
        // reason.
        GeoTriggeringService.builder().notification(notification).start(app, printing("geotriggering start"))
        TempoService.builder().destinationId("store-1").notification(notification).notificationId(10002)
            .start(app) { println("app  tempo start: " + describe(it)) }
        // The rules for the device's area are downloaded first.
        runCatching { device.await("the zones", 10) { zonesLoaded } }

        for (fix in fixes) {
            // The baseline is the count of bodies on "/" and "/rules" together, taken before this
            // fix is delivered.
            val before = server.received("/").size + server.received("/rules").size
            println("host fix ${fix.latitude},${fix.longitude} (accuracy ${fix.accuracy} m)")
            // Sets Play services' last location, completes pending getCurrentLocation tasks, and
            // posts the result to each registered callback and PendingIntent.
            Device.PlayServices.deliver(app, fix)
            // The first fix leads to the rules download; later ones are evaluated against the rules.
            runCatching { device.await("the SDK", 2) { server.received("/").size + server.received("/rules").size > before } }
            // Runs anything the SDK queued in reaction, even when no request was counted.
            device.settle()
        }
        // Tempo's stop returns its error directly, while geotriggering's stop reports through a
        // listener.
        println("app  tempo stop: " + describe(TempoService.stop(app)))
        GeoTriggeringService.stop(app, printing("geotriggering stop"))
        // Waits up to 5 s for both stop events, tempoStop on /tempo/ and geoTriggerStop on /; a
        // timeout is ignored so the printout still runs.
        runCatching { device.await("the stop events", 5) { server.received("/tempo/").any { type(it) == "tempoStop" } &&
            server.received("/").any { type(it) == "geoTriggerStop" } } }
    }

    private fun printing(what: String) = object : GeoTriggeringStatusListener {
        override fun onGeoTriggeringResult(error: BDError?) = println("app  $what: " + describe(error))
    }

    private fun describe(error: BDError?) = error?.let { "${it.javaClass.simpleName}: ${it.reason}" } ?: "ok"

    /**
     * Gives the eventType of a body's first trigger event, or null when triggerEvents is missing,
     * not a list or empty.
     */
    @Suppress("UNCHECKED_CAST")
    private fun type(body: Map<String, Any>) = (body["triggerEvents"] as? List<Map<String, Any>>)?.firstOrNull()?.get("eventType")

    @Suppress("UNCHECKED_CAST")
    private fun printReceived(server: BackendServer) {
        // Appends " nothing" only when all three paths have no bodies.
        println("server received:" + if (listOf("/rules", "/", "/tempo/").all { server.received(it).isEmpty() }) " nothing" else "")
        for (path in listOf("/rules", "/", "/tempo/")) for (body in server.received(path)) {
            val events = (body["triggerEvents"] as? List<Map<String, Any>>).orEmpty().map { it["eventType"] }
            val zone = (body["zoneInfo"] as? Map<String, Any>)?.get("name")
            val meta = (body["appInfo"] as? Map<String, Any>)?.get("customEventMetaData")
            // A /rules body shows its request type and position; the others join the notification
            // type, the event-type list (shown even when empty), the zone name and the metadata,
            // dropping nulls.
            println("  POST $path " + when (path) {
                "/rules" -> "${body["requestType"]} at ${body["currentDevicePosition"]}"
                else -> listOfNotNull(body["notificationType"], events, zone?.let { "zone '$it'" },
                    meta?.let { "metadata $it" }).joinToString(" ")
            })
        }
    }

    /** Fixes from a file (one "lat,lon[,accuracy]" a line) or inline ("lat,lon;lat,lon"), 30 s apart, the last one now. */
    private fun readFixes(spec: String): List<Location> {
        val file = File(spec)
        // A spec that names an existing file is read line by line; anything else is split on
        // semicolons, so "1,2;3,4" gives two points.
        val lines = if (file.isFile) file.readLines() else spec.split(';')
        val points = lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
            .map { line -> line.split(',').map { it.trim().toDouble() } }
        // Times end at now: with 3 points, start is now − 90 s and the fixes get now − 60 s, now −
        // 30 s and now.
        val start = System.currentTimeMillis() - 30_000L * points.size
        return points.mapIndexed { i, p ->
            Location("fused").apply {
                latitude = p[0]
                longitude = p[1]
                // A line with two numbers gets accuracy 10, and a line with only one fails at
                // p[1].
                accuracy = p.getOrElse(2) { 10.0 }.toFloat()
                time = start + 30_000L * (i + 1)
            }
        }
    }
}
