/*
 * Starts and stops location tracking once and reports setup problems as local error broadcasts.
 * initialize checks fine-location permission, BLE, Wi-Fi and the location providers, then gets the
 * zone and geo-trigger singletons and calls start, which runs only while pendingStart is set.
 * start registers the trigger manager with the location rule engine, applies the remote-config
 * beacon timing, picks an accuracy mode and launches the service classes named in prefs. stop
 * shuts down the trigger manager, then clears zone state, then runs the final shutdown, which
 * drops the singleton so the next getInstance builds a fresh engine. Listener lists are
 * copy-on-write, so they can be iterated while listeners are added or removed.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.model.VenueType;
import au.com.melmeren.point.BDNetworkError;
import au.com.melmeren.point.BLENotAvailableError;
import au.com.melmeren.point.LocationPermissionNotGrantedError;
import au.com.melmeren.point.LocationServiceNotEnabledError;
import au.com.melmeren.point.Procedure;
import au.com.melmeren.point.beacon.BlueDotBLEService;
import au.com.melmeren.point.beacon.DiscoveryListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

final class ControlEngine {
	/**
	 * Reset to null by shutdown, so getInstance after a stop creates a new engine.
	 */
	private static ControlEngine instance = null;
	private final CopyOnWriteArrayList<LocationUpdateListener> listeners;
	private GeoTriggerManager pointService;
	/**
	 * Stays true until start runs, and start runs only after pointService and evalEngine are set,
	 * so stop uses it to skip shutting those down when they were never started.
	 */
	private boolean pendingStart;
	/**
	 * Created only when initialize finds BLE support; otherwise it stays null.
	 */
	private CopyOnWriteArrayList<DiscoveryListener> beaconListeners;
	private ZoneEngine evalEngine;
	private Context context;
	private boolean bleSupported = false;

	private ControlEngine(Context context) {
		this.context = context;
		pendingStart = true;
		listeners = new CopyOnWriteArrayList<>();
	}

	/**
	 * Only the first call's context is stored; later calls return the same engine and ignore their
	 * argument until shutdown clears the instance.
	 */
	static ControlEngine getInstance(Context context) {
		if(instance == null) {
			instance = new ControlEngine(context);
		}
		return instance;
	}

	/**
	 * A missing permission broadcasts an error and stops the point service, leaving pendingStart
	 * true. The Wi-Fi and provider checks only send non-fatal warnings, so start still runs after
	 * them.
	 */
	void initialize(Context context) {
		this.context = context;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		if (locationManager != null) {
			if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				broadcastError(new LocationPermissionNotGrantedError());
				stopPointService();
			}
			else {
				if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
					bleSupported = false;
					broadcastError(new BLENotAvailableError());

				} else {
					bleSupported = true;
					beaconListeners = new CopyOnWriteArrayList<>();
				}

				checkWifi();
				checkLocationServices(locationManager);

				evalEngine = ZoneEngine.Companion.getInstance(context);
				pointService = GeoTriggerManager.getInstance(context);

				start();

			}

		} else {
			// A missing LocationManager is reported as fatal, so handleError also stops the point
			// service.
			BDError error = new BDNetworkError("Unable to start location engine Error#9912", true);
			handleError(error);
		}

	}

	void stop(final Procedure callback) {
		if (pendingStart) {
			shutdown(callback);
		} else {

			SessionLogger.log("Shutting down PointService", context, true, true);

			// The steps run in a fixed order: the trigger manager first, then evalEngine state in
			// its callback, then the engine's own shutdown; the caller's callback fires only at
			// the end.
			pointService.shutdown(new Procedure() {
				@Override
				public void invoke() {
					SessionLogger.log("Shutting down EvalEngine", context, true, true);

					// clearState takes a Kotlin lambda, so the callback must return Unit.INSTANCE.
					evalEngine.clearState(() -> {
						shutdown(callback);
						return Unit.INSTANCE;
					});
				}
			});

		}
	}

	private void shutdown(Procedure procedureCallback) {
		SessionLogger.log("Shutting down ControlEngine", context, true, true);
		// The stopped broadcast goes out before the prefs services are stopped and the controller
		// state is cleared.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bluedot_point_service_stopped"));

		stopServices();

		GeoTriggerController serviceManagerWorker = GeoTriggerController.getInstance(context);
		serviceManagerWorker.clearState();
		// The callback runs after the singleton is cleared, so it can safely request a new engine.
		instance = null;
		procedureCallback.invoke();

	}

	boolean isBleSupported() {
		return bleSupported;
	}

	private void start() {
		if (pendingStart) {
			pendingStart = false;

			// The listener is registered before tracking starts, so pointService receives the
			// first location updates.
			LocationRuleEngine.getInstance(context).addListener(pointService);
			LocationRuleEngine.getInstance(context).startLocationTracking();

			RemoteConfig config = getRemoteConfig();
			// Config values are in seconds and the BLE service takes milliseconds; for example, 30
			// seconds becomes 30000.
			BlueDotBLEService.setCOOLOFF_CYCLE_ms(config.getBeaconCooloffCycleSecs() * 1000);
			BlueDotBLEService.setDISCOVERY_CYCLE_ms(config.getBeaconDiscoveyCycleSecs() * 1000);

			// AUTOMOTIVE venues get fine-accuracy updates, and every other venue type gets
			// high-accuracy updates.
			if (config.getUseCaseType() == VenueType.AUTOMOTIVE) {
				pointService.startFineAccuracyUpdates();
			} else {
				pointService.startHighAccuracyUpdates();
			}

			ServiceSessionManager.running = true;

			startServices();
		}
	}

	/**
	 * With no context it returns the in-memory current config. Otherwise it loads the stored one,
	 * or returns default values if nothing is stored.
	 */
	public RemoteConfig getRemoteConfig() {
		if (context == null) return RemoteConfigManager.getCurrent();
		RemoteConfig config = RemoteConfigManager.load(context);
		if (config == null) {
			return new RemoteConfig();
		}
		return config;
	}

	/**
	 * The prefs hold fully qualified class names. Names that don't resolve are skipped after a
	 * stack trace, and a null set starts nothing.
	 */
	private void startServices() {

		BluedotPrefs prefs = BluedotPrefs.Companion.getInstance(context);
		Set<String> services = prefs.getServices();
		if(services == null) return;

		for (String service : services) {
			try {
				Class serviceClass = Class.forName(service);
				context.startService(new Intent(context, serviceClass));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any exception from the service manager is swallowed, so error reporting never throws.
	 */
	private void stopPointService() {
		try {
			ServiceManager sm = ServiceManager.getInstance(context);
			sm.stopPointService();
		} catch (Exception exception) {
		}
	}

	private void stopServices() {
		BluedotPrefs prefs = BluedotPrefs.Companion.getInstance(context);
		Set<String> services = prefs.getServices();
		if(services == null) return;

		for (String service : services) {
			try {
				Class serviceClass = Class.forName(service);
				context.stopService(new Intent(context, serviceClass));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	void removeListener(LocationUpdateListener listener) {
		listeners.remove(listener);
	}

	private void broadcastError(BDError error) {
		Intent intent = new Intent("bluedot_point_service_error");
		intent.putExtra("bluedot_error", error);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	CopyOnWriteArrayList<LocationUpdateListener> getListeners() {
		return listeners;
	}

	CopyOnWriteArrayList<DiscoveryListener> getBeaconListeners() {
		return beaconListeners;
	}

	/**
	 * Non-fatal errors are only broadcast, while fatal ones also stop the point service.
	 */
	void handleError(BDError error) {
		broadcastError(error);
		if (error.isFatal()) {
			stopPointService();
		}
	}

	void addListener(LocationUpdateListener listener) {
		listeners.add(listener);
	}

	void addBeaconListener(DiscoveryListener listener) {
		beaconListeners.add(listener);
	}

	private void checkWifi() {
		// The reason starts as a warning, so a null WifiManager or an exception still produces the
		// "unable to assess" message.
		String reason = "Unable to assess WiFi state.";

		try {
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

			if (wifiManager != null) {
				if (!wifiManager.isWifiEnabled()) {
					// Below API 18, disabled Wi-Fi always warns. From API 18 on, it warns only
					// when always-available scanning is also off.
					if (Build.VERSION.SDK_INT < 18) {
						reason = "WiFi is disabled.";
					} else {
						if (!wifiManager.isScanAlwaysAvailable()) {
							reason = "Both WiFi and ScanAlwaysAvailable are disabled.";
						} else reason = null;
					}
				} else reason = null;
			}
		} catch (Exception exception) {
			// Nothing to do.
		}

		if (reason != null) {
			String message = reason + " It is recommended to enable WiFi or ScanAlwaysAvailable to improve location accuracy.";
			broadcastError(new LocationServiceNotEnabledError(message, false));
		}
	}

	private void checkLocationServices(LocationManager locationManager) {
		// Both the network and GPS providers must be on; if either is off, a non-fatal warning is
		// sent.
		if(!(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
				locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
			String message = "Location services must be enabled to provide full functionality. " +
					"Please enable both GPS and network location.";
			broadcastError(new LocationServiceNotEnabledError(message, false));
		}
	}
}
