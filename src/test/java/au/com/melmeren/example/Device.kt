package au.com.melmeren.example

import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.lang.reflect.Proxy

/**
 * The device's part of a run under Robolectric, for the example app and the tests: Google Play
 * services' fused location provider (which can't be had), Android running the services the SDK
 * starts, an online network, and the receivers an app's merged manifest declares.
 */
class Device(private val app: Application) {
    /**
     * Started services by class name; each keeps one instance until it stops itself or is stopped.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Grows with every start command, so each command gets a new start id.
     */
    private var startId = 0

    /** GPS and network location on, and validated Wi-Fi, which the SDK's network-constrained work waits for. */
    fun switchOn() {
        val lm = app.getSystemService(LocationManager::class.java)!!
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Set on the active network, so a check for validated internet finds Wi-Fi there.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** A receiver of the app's manifest: resolvable by the package manager and registered as Android would. */
    fun declareReceiver(receiver: BroadcastReceiver, action: String) {
        val component = ComponentName(app, receiver.javaClass)
        // Known to the package manager, so queries for the action resolve to this receiver.
        shadowOf(app.packageManager).addReceiverIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForReceiver(component, IntentFilter(action))
        // Also registered, so a broadcast of the action reaches this instance.
        app.registerReceiver(receiver, IntentFilter(action))
    }

    /** Runs the commands of the services started and stopped since the last call, on one instance each. */
    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        while (true) {
            // Starts are drained before stops.
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component!!.className
            // create() runs once per instance; later starts reuse it, as a running service is
            // reused.
            val controller = services.getOrPut(name) {
                Robolectric.buildService(app.classLoader.loadClass(name) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, ++startId)
            // Destroyed once it stops itself, so its next start builds a fresh instance.
            if (shadowOf(controller.get()).isStoppedBySelf) services.remove(name)?.destroy()
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            // Stopping a service with no instance does nothing, since remove gives null.
            services.remove(intent.component!!.className)?.destroy()
        }
    }

    /** Lets the main thread, the services and the SDK's background work run until [condition] holds. */
    fun await(what: String, seconds: Int = 15, condition: () -> Boolean) {
        // A wall-clock deadline; the sleep below leaves background threads time to run.
        val end = System.currentTimeMillis() + seconds * 1000L
        // A condition already true returns without settling; otherwise the deadline ends the wait
        // with IllegalStateException.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle()
            Thread.sleep(20)
        }
    }

    fun settle() {
        // Main-thread tasks run first, as they may start services, which then run.
        shadowOf(Looper.getMainLooper()).idle()
        runServices()
    }

    /** Play services' part: answers the SDK's location requests and delivers fixes to them. */
    object PlayServices {
        /** The last known location, which Play services answers before any new fix. */
        var last: Location? = null
        /**
         * Open getCurrentLocation requests; the next deliver completes and clears them.
         */
        private val current = mutableListOf<TaskCompletionSource<Location>>()
        private val callbacks = mutableMapOf<LocationCallback, Looper>()
        private val intents = mutableSetOf<PendingIntent>()

        /**
         * A dynamic proxy takes the interface's place; any method not listed gets a completed task
         * holding null.
         */
        val client = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(last)
                "getCurrentLocation" -> TaskCompletionSource<Location>().also { current += it }.task
                "requestLocationUpdates" -> {
                    // args[1] is the PendingIntent or the callback; for a callback args[2] is its
                    // Looper.
                    when (val target = args[1]) {
                        is PendingIntent -> intents += target
                        is LocationCallback -> callbacks[target] = args[2] as Looper
                    }
                    Tasks.forResult<Void>(null)
                }
                "removeLocationUpdates" -> {
                    // args[0] is a PendingIntent or a callback; removing it from both covers
                    // either.
                    intents.remove(args[0])
                    callbacks.remove(args[0])
                    Tasks.forResult<Void>(null)
                }
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "Play services fused location provider"
                else -> Tasks.forResult<Any>(null)
            }
        } as FusedLocationProviderClient

        /**
         * The object outlives a single test, so its registrations must be cleared between runs.
         */
        fun reset() {
            last = null
            current.clear()
            callbacks.clear()
            intents.clear()
        }

        /** A new fix, as the fused provider reports it to the callbacks and PendingIntents registered with it. */
        fun deliver(context: Context, location: Location) {
            // Set first, so getLastLocation after a fix returns that fix.
            last = location
            // trySetResult, so a request completed already does not throw.
            current.forEach { it.trySetResult(location) }
            current.clear()
            val result = LocationResult.create(listOf(location))
            // Posted to each callback's looper; a callback on the main looper runs at the next
            // settle.
            callbacks.forEach { (callback, looper) -> Handler(looper).post { callback.onLocationResult(result) } }
            intents.forEach {
                // The extra under which the fused provider puts its LocationResult, so the
                // receiver can extract it.
                it.send(context, 0, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", result))
            }
        }
    }

    /** Hands the SDK Play services' client (Robolectric shadow of LocationServices). */
    @Implements(LocationServices::class)
    class PlayServicesShadow {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = PlayServices.client
        }
    }
}
