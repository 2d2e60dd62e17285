/*
 * Manages the fused location request for geo-triggering, moving between five request modes based
 * on sensitivity level, the remote-config movement profile, measured speed and the distance to the
 * nearest geofence. Each fix arrives through one callback shared by the foreground and background
 * providers. A mode-specific accuracy check screens the fix, then processLocation drops
 * out-of-order, duplicate and bounce fixes, passes the rest to the registered listeners, and
 * decides whether to park in low power with a timed resume. Every mode switch first runs
 * resetLocationState, which stops the current request, motion detection and the three scheduler
 * timers before the new request is configured. Motion events, sensitivity changes and the
 * PointService callbacks feed back into the same switch methods, while a separately bound BLE
 * service receives beacons, queued until it connects.
 */
package au.com.melmeren.point.net.engine;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconSensorReading;
import au.com.melmeren.model.VenueType;
import au.com.melmeren.point.ConstraintsProvider;
import au.com.melmeren.point.LocationPermissionNotGrantedError;
import au.com.melmeren.point.Procedure;
import au.com.melmeren.point.background.ForegroundLocationUpdates;
import au.com.melmeren.point.background.FusedLocationUpdates;
import au.com.melmeren.point.background.LocationSink;
import au.com.melmeren.point.background.LocationUpdateHandler;
import au.com.melmeren.point.background.PointScheduler;
import au.com.melmeren.point.background.PointService;
import au.com.melmeren.point.beacon.BlueDotBLEService;
import au.com.melmeren.point.beacon.DiscoveryListener;
import au.com.melmeren.point.net.engine.lufilter.AccuracyLevel;
import au.com.melmeren.point.net.engine.lufilter.BounceLocationFilter;
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation;
import au.com.melmeren.point.net.engine.lufilter.LocationFilter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * This class manages location updates
 */
final class GeoTriggerManager implements MotionListener, DiscoveryListener, BeaconListener, PointService {

    /**
     * Built lazily by getInstance and cleared at the end of shutdown, so the next getInstance call
     * builds a fresh manager.
     */
    private static GeoTriggerManager instance;

    private final Context context;

    /**
     * Handed to whichever LocationUpdateHandler is current, so both the foreground and the
     * background handler share one client.
     */
    private final FusedLocationProviderClient fusedClient;

    /**
     * Replaced by switchToForegroundProvider and switchToBackgroundProvider; every mode switch
     * stops and reconfigures whichever handler is current at that moment.
     */
    private LocationUpdateHandler locationProvider;
    /**
     * One callback shared by both handlers, so fixes reach the same mode dispatch whether they
     * come directly or through the background broadcast path.
     */
    private final LocationSink locationCallback;

    /**
     * Set by the GPS, fine and high switches (HIGH) and the low-accuracy switch (LOW), but left
     * untouched by the low-power switch, so a HIGH level persists through a low-power phase and
     * startPoints can restore the matching request from it.
     */
    private final SensitivityStore modeState;         // NONE, LOW, HIGH
    /**
     * Treated as one-shot: onMotionChanged stops it on the first event, and later mode switches or
     * timers start it again.
     */
    private final MotionDetector motionDetector;
    /**
     * Beacons received before the BLE service connects; created lazily by queueBeacon, then
     * flushed and set back to null in onServiceConnected.
     */
    private ArrayList<Beacon> pendingBeacons;
    /**
     * Null until the service binds and again after a disconnect or shutdown; while null, beacons
     * are queued and discovery calls are skipped.
     */
    private BlueDotBLEService bleService;

    // Timestamp when the motionDetector was last detected. -1 when no motion detected
    private long motionDetectedTime = -1L;
    // Timestamp of the last accepted location update
    private long lastLocationTime;

    /**
     * Non-null from the first bind attempt until shutdown unbinds it; while set, bindBleService
     * does not bind again, even after the service has disconnected.
     */
    private ServiceConnection bleConnection;

    /**
     * True once a GPS, fine, high or low-accuracy request is configured. A low-power switch leaves
     * it false after its reset, which lets onMotionChanged restart updates and keeps stopPoints
     * from reporting starvation.
     */
    private boolean locationRequestActive = false;
    /**
     * Counts FINE-mode fixes outside the fine accuracy window; handleGpsLocation moves to GPS mode
     * on the seventh such fix. Every mode switch resets it.
     */
    private int gpsUpdateCounter = 0;
    /**
     * Counts HIGH-mode fixes outside the fine accuracy window; the second one switches to FINE
     * mode.
     */
    private int fineUpdateCounter = 0;
    /**
     * Last fix that got past the bounce and stop-requested checks; used for the ordering,
     * duplicate and speed checks and as the fallback centre for beacon events.
     */
    private Location lastLocation;
    /**
     * Smoothed speed from the previous fix, averaged with the next measurement so a single odd
     * reading only moves the result halfway.
     */
    private float previousSpeed;
    /**
     * Smoothed speed in m/s. A raw measurement that is NaN, negative or above 50 counts as 0
     * before averaging. The result selects the stopped, walking or fast branch and sets
     * fast-branch resume delays.
     */
    private float averageSpeed;

    /**
     * Keeps startMotionDetection from starting the detector twice; cleared whenever detection
     * stops.
     */
    private boolean motionDetectionRunning;
    /**
     * True while updates are parked in low power, waiting for a timed resume. While it is set,
     * processLocation skips the stationary and speed logic, and onMotionChanged ignores motion
     * inside resumeDelay.
     */
    private boolean resumePending = false;
    /**
     * Milliseconds before resuming. Defaults to 10 s, which startPoints and onMotionChanged
     * restore; processLocation sets it per scenario (30, 60, 100 or 120 s, or derived from
     * distance). It also serves as the starvation limit in stopPoints and the stationary wait.
     */
    private long resumeDelay = 10000L;
    /**
     * Wall-clock time the pending resume was scheduled, or -1; onMotionChanged measures the resume
     * window from it.
     */
    private long resumeRequestedAt = -1L;
    /**
     * Wall-clock time of the first stopTimers call since it was last set to -1. The
     * stop-prediction branches switch to fine accuracy once more than 10 s has passed since then.
     */
    private long stopPendingAt = -1L;

    /**
     * Counts HIGH-level fixes that match the previous one in position and accuracy; it is reset
     * only when that check drops to low power.
     */
    private int stationaryCount = 0;

    /**
     * Runs only when remote filtering is enabled and the level is HIGH; a fix it marks
     * HighAccuracyBounce is logged but not dispatched.
     */
    private final LocationFilter locationFilter;

    /**
     * Accuracy window for LOW_POWER fixes: 0 up to the high-speed threshold plus 10 m, truncated
     * (a threshold of 50.7 gives 60). Both windows are computed once when the instance is built,
     * so later config changes do not move them.
     */
    private final LongRange coarseAccuracyFilter = LongRange.of(0, (long) (getHighSpeedThreshold() + 10.0));
    /**
     * Accuracy window for FINE and HIGH fixes, bounded by the truncated GPS triggering threshold.
     */
    private final LongRange fineAccuracyFilter = LongRange.of(0, (long) getFineAccuracyThreshold());

    /**
     * Fix time at which the current level's request started; each switch clears the map first, so
     * it holds at most one entry.
     */
    private final Map<SensitivityLevel, Long> modeStartTimes = new HashMap<>();
    /**
     * Fix time of the latest processed update for each level, recorded before filtering. Nothing
     * clears it; the stationary check and the starvation test in stopPoints read it.
     */
    private final Map<SensitivityLevel, Long> modeUpdateTimes = new HashMap<>();

    /**
     * Runs the GpsStop (refresh), StarvationCheck (trigger) and LocationResume (polling) timers,
     * and is given this instance as its PointService.
     */
    private final PointScheduler timers = new PointScheduler(this);

    /** Location request mode currently in use. */
    private enum LocationMode {

        /**
         * PRIORITY_LOW_POWER at 60 s, with delivery batched up to 180 s. This is also the initial
         * mode, so startLowPowerUpdates does nothing until another mode has been entered.
         */
        LOW_POWER,

        /**
         * High accuracy at 1 s, entered after repeated inaccurate FINE fixes; its fixes go
         * straight to processLocation.
         */
        GPS,

        /**
         * High accuracy at 1 s for the AUTOMOTIVE and DEFAULT profiles; handleGpsLocation screens
         * its fixes.
         */
        FINE,

        /**
         * High accuracy at 3 s for RETAIL; handleFineLocation screens its fixes.
         */
        HIGH,

        /**
         * Balanced power at 10 s for LOW sensitivity; its fixes are processed without an accuracy
         * check.
         */
        LOW_ACCURACY,
    }

    /**
     * Each start method returns early when this already equals its own mode, so switching to the
     * current mode changes nothing.
     */
    private LocationMode mode = LocationMode.LOW_POWER;

    /**
     * The cast truncates, so an accuracy of 60.9 m is tested as 60; fixes outside the window are
     * dropped without logging.
     */
    private void handleLowPowerLocation(Location location) {

        if (coarseAccuracyFilter.contains((long) location.getAccuracy())) {
            processLocation(location);
        }
    }

    private double getStationaryDistance() {

        return ControlEngine.getInstance(context).getRemoteConfig().getStationaryDistance();
    }

    private double getFineAccuracyThreshold() {

        return ControlEngine.getInstance(context).getRemoteConfig().getTriggeringOnGpsAccuracyThreshold();
    }

    /**
     * Like the other config getters, this reads the remote config on every call, so a profile
     * change takes effect at the next fix or switch.
     */
    private VenueType getMovementProfile() {

        return ControlEngine.getInstance(context).getRemoteConfig().getUseCaseType();
    }

    private boolean isFilterEnabled() {

        return ControlEngine.getInstance(context).getRemoteConfig().getFilteringEnabled();
    }

    /**
     * Report the permission denied error.
     */
    private void reportPermissionDenied() {

        // Called when configuring a request throws SecurityException; logs the error, then sends
        // LocationPermissionNotGrantedError through broadcastError.
        final String msg = "Location permission not granted error";
        SessionLogger.log(msg, context, true, true);
        broadcastError(new LocationPermissionNotGrantedError());
    }

    /**
     * Resume beacon discovery if BLE service is running.
     */
    private void resumeBeaconDiscovery() {

        if (null != bleService) {
            bleService.resumeDiscovery();
        }
    }

    /**
     * Start detecting motion if the service supports it.
     */
    private void startMotionDetection() {

        // Passes this instance as the MotionListener, so detector events arrive at
        // onMotionChanged.
        if (null != motionDetector && motionDetector.isEnabled() && !motionDetectionRunning) {
            final String msg = "PS startDetectingMotion()";
            SessionLogger.log(msg, context, false, true);

            motionDetector.start(this);
            motionDetectionRunning = true;
        }
    }

    /**
     * Schedule to stop GPS upates.
     */
    private void scheduleGpsStop() {

        // Fixed 10 s GpsStop timer; PointScheduler decides what runs when it fires.
        final long interval = 10000L;
        SessionLogger.log("Scheduling GpsStop for " + interval, context, true, true);
        timers.startRefresh(interval);
    }

    /**
     * Start updates based on the current movement profile.
     */
    private void startLocationUpdatesForProfile() {

        final VenueType profile = getMovementProfile();

        // AUTOMOTIVE and DEFAULT get FINE, RETAIL gets HIGH, and any other profile leaves the
        // current request unchanged.
        switch (profile) {

            case AUTOMOTIVE:
            case DEFAULT:
                startFineAccuracyUpdates();
                break;

            case RETAIL:
                startHighAccuracyUpdates();
                break;
            default:
        }
    }

    /**
     * Start GPS updates.
     */
    private void startGpsAccuracyUpdates() {

        if (mode == LocationMode.GPS) {
            return;
        }

        final String msg = "PS startLocationUpdateGPSAccuracy";
        SessionLogger.log(msg, context, true, true);

        // The mode is set before the reset so that a re-entrant switch returns early. The reset
        // stops the old request and timers before the new request is configured.
        mode = LocationMode.GPS;
        final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        final long interval = 1000L;

        resetLocationState();
        resumePending = false;

        try {
            final LocationRequest.Builder request = new LocationRequest.Builder(priority, interval);
            locationProvider.configureRequest(request);
        }
        catch (final SecurityException e) {
            reportPermissionDenied();
        }

        modeState.setLevel(SensitivityLevel.HIGH);
        modeStartTimes.clear();
        // The start time is stored as a fix time (lastLocationTime) so getTimeSinceModeStart
        // compares it with later fix times.
        modeStartTimes.put(SensitivityLevel.HIGH, lastLocationTime);
        locationRequestActive = true;

        // GPS mode gets a GpsStop timer in addition to the 30 s starvation check.
        scheduleGpsStop();
        scheduleStarvationCheck();
        startMotionDetection();
    }

    /**
     * Start low accuracy updates.
     */
    private void startLowAccuracyUpdates() {

        if (mode == LocationMode.LOW_ACCURACY) {
            return;
        }

        final String msg = "SDK_Mode_Low";
        SessionLogger.log(msg, context, true, true);

        // Sets LOW sensitivity; unlike the high-accuracy modes, it schedules no GpsStop timer.
        mode = LocationMode.LOW_ACCURACY;
        final int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        final long interval = 10000L;

        resetLocationState();
        resumePending = false;

        try {
            final LocationRequest.Builder request = new LocationRequest.Builder(priority, interval);
            locationProvider.configureRequest(request);
        }
        catch (final SecurityException e) {
            reportPermissionDenied();
        }

        modeState.setLevel(SensitivityLevel.LOW);
        modeStartTimes.clear();
        modeStartTimes.put(SensitivityLevel.LOW, lastLocationTime);
        locationRequestActive = true;

        scheduleStarvationCheck();
        startMotionDetection();
    }

    /**
     * Start low power location updates.
     */
    private void startLowPowerUpdates() {

        // After its reset, the low-power switch sets no level, no timers and no active flag, and
        // leaves resumePending alone. Callers that need a starvation check, motion detection or a
        // pending resume set them up right after.
        if (mode == LocationMode.LOW_POWER) {
            return;
        }

        final String msg = "PS startLocationUpdateLowPower";
        SessionLogger.log(msg, context, true, true);

        mode = LocationMode.LOW_POWER;
        final int priority = LocationRequest.PRIORITY_LOW_POWER;
        final long interval = 60000L;
        final long deferrable = 180000L;

        resetLocationState();

        try {
            final LocationRequest.Builder request = new LocationRequest.Builder(priority, interval)
                .setMaxUpdateDelayMillis(deferrable);
            locationProvider.configureRequest(request);
        }
        catch (final SecurityException e) {
            reportPermissionDenied();
        }
    }

    /**
     * Start checking for infrequent GPS updates.
     */
    private void scheduleStarvationCheck() {

        // Fixed 30 s StarvationCheck timer.
        final long interval = 30000L;
        SessionLogger.log("Scheduling StarvationCheck for " + interval, context, true, true);
        timers.startTrigger(interval);
    }

    private double getHighSpeedThreshold() {

        return ControlEngine.getInstance(context).getRemoteConfig().getHighSpeedThreshold();
    }

    /**
     * Stop discovering beacons if the BLE service is running.
     */
    private void stopBeaconDiscovery() {

        if (bleService != null) {
            bleService.stopDiscovery();
        }
    }

    /**
     * Stop all scheduling timers.
     */
    private void stopTimers() {

        SessionLogger.log("Stopping LocationResume timer", context, true, true);
        timers.stopPolling();
        SessionLogger.log("Stopping StarvationCheck timer", context, true, true);
        timers.stopTrigger();
        SessionLogger.log("Stopping GpsStop timer", context, true, true);
        // Stamps the first stop since stopPendingAt was cleared; later stops keep the earlier time
        // so the 10 s stop-prediction measures from it.
        if (stopPendingAt == -1) {
            stopPendingAt = System.currentTimeMillis();
        }
        timers.stopRefresh();
    }

    /**
     * Reset most location state, used before switching location requests.
     */
    private void resetLocationState() {

        // Asks the current handler to stop its request before the counters, active flag, start
        // time, motion detection and timers are cleared.
        locationProvider.requestStop(null);

        gpsUpdateCounter = 0;
        fineUpdateCounter = 0;
        locationRequestActive = false;
        modeStartTimes.clear();

        stopMotionDetection2();
        stopTimers();
    }

    /**
     * Stop detecting motion if the service is supported.
     */
    private void stopMotionDetection2() {

        final String msg = "PS stopMotionDetection()";
        SessionLogger.log(msg, context, false, true);

        if (motionDetector != null) {
            motionDetector.stop();
        }
        // Cleared even when there is no detector, so the next startMotionDetection is not blocked.
        motionDetectionRunning = false;
    }

    /**
     * Create a background location provider.
     */
    void switchToBackgroundProvider() {

        // The background handler delivers fixes as broadcasts to LocationUpdatesReceiver with this
        // action, using a PendingIntent with a fixed request code and flags from
        // ConstraintsProvider.
        final Intent intent = new Intent(context, LocationUpdatesReceiver.class);
        intent.setAction("au.com.melmeren.point.net.engine.PROCESS_UPDATES");

        final int requestCode = 18;
        final int flags = ConstraintsProvider.getPendingIntentFlags(true);
        final PendingIntent listener = PendingIntent.getBroadcast(context, requestCode, intent, flags);

        locationProvider = new FusedLocationUpdates(fusedClient, listener, locationCallback);

        SessionLogger.log("PS setBGProvider", context, true, true);
    }

    /**
     * Create a foreground location provider.
     */
    void switchToForegroundProvider() {

        // Fixes come straight to locationCallback, with no broadcast in between.
        locationProvider = new ForegroundLocationUpdates(fusedClient, locationCallback);

        SessionLogger.log("PS setFGProvider", context, true, true);
    }

    /**
     * Initialise the BLE service a longlived process.
     */
    void bindBleService() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return; // BLE is not supported on Android versions prior to API 18
        }
        if (null != bleConnection) {
            return; // Call was successful but asynchronous so already running
        }
        // Binding is asynchronous: this connection stores the service, registers this instance as
        // its DiscoveryListener, then flushes queued beacons in arrival order.
        bleConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(
                ComponentName className,
                IBinder service
            ) {

                final BlueDotBLEService.LocalBinder binder = (BlueDotBLEService.LocalBinder) service;
                if (null == binder) {
                    return;
                }
                bleService = binder.getService();
                if (null == bleService) {
                    return;
                }
                bleService.setDiscoveryCallback(GeoTriggerManager.this);
                if (null == pendingBeacons) {
                    return;
                }
                for (final Beacon beacon : pendingBeacons) {
                    bleService.addBeacon(beacon);
                }
                pendingBeacons = null;
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {

                // Only the service reference is cleared; bleConnection stays set.
                bleService = null;
            }

            @Override
            public String toString() {

                return "BLE ServiceConnection";
            }
        };
        final Intent bleServiceIntent = new Intent(context, BlueDotBLEService.class);
        final int flags = Context.BIND_AUTO_CREATE;

        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives later
        // through onServiceConnected.
        context.bindService(bleServiceIntent, bleConnection, flags);
    }

    /**
     * Start higher accuracy updates.
     */
    void startFineAccuracyUpdates() {

        if (mode == LocationMode.FINE) {
            return;
        }

        final String msg = "PS startLocationUpdateFineAccuracy";
        SessionLogger.log(msg, context, true, true);

        mode = LocationMode.FINE;
        final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        final long interval = 1000L;

        resetLocationState();
        resumePending = false;
        try {
            final LocationRequest.Builder request = new LocationRequest.Builder(priority, interval);
            locationProvider.configureRequest(request);
        }
        catch (final SecurityException e) {
            reportPermissionDenied();
        }

        modeState.setLevel(SensitivityLevel.HIGH);
        modeStartTimes.clear();
        modeStartTimes.put(SensitivityLevel.HIGH, lastLocationTime);
        locationRequestActive = true;

        // AUTOMOTIVE keeps FINE mode without a GpsStop timer; the other profiles get one.
        if (getMovementProfile() != VenueType.AUTOMOTIVE) {
            scheduleGpsStop();
        }
        scheduleStarvationCheck();
        startMotionDetection();
    }

    /**
     * Start the higest level of accuracy.
     */
    void startHighAccuracyUpdates() {

        if (mode == LocationMode.HIGH) {
            return;
        }

        final String msg = "PS startLocationUpdateHigh";
        SessionLogger.log(msg, context, true, true);

        mode = LocationMode.HIGH;
        final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        // A 3 s interval, slower than the 1 s of FINE and GPS, still at high accuracy.
        final long interval = 3000L;

        resetLocationState();
        resumePending = false;
        try {
            final LocationRequest.Builder request =
                new LocationRequest.Builder(priority, interval);
            locationProvider.configureRequest(request);
        }
        catch (final SecurityException e) {
            reportPermissionDenied();
        }

        modeState.setLevel(SensitivityLevel.HIGH);
        modeStartTimes.clear();
        modeStartTimes.put(SensitivityLevel.HIGH, lastLocationTime);
        locationRequestActive = true;

        scheduleStarvationCheck();
        startMotionDetection();
    }

    /**
     * Process alocation update.
     */
    private void handleFineLocation(Location location) {

        // In HIGH mode, in-window fixes are processed. Out-of-window fixes are counted: the first
        // raises the counter to 1, and the second raises it to 2, which passes the >1 test and
        // switches to FINE.
        if (fineAccuracyFilter.contains((long) location.getAccuracy())) {
            processLocation(location);
        }

        if (!fineAccuracyFilter.contains((long) location.getAccuracy())) {
            final String msg = "locationListenerFused fineUpdateCounter: " + fineUpdateCounter;
            SessionLogger.log(msg, context, true, true);

            fineUpdateCounter++;
            if (fineUpdateCounter > 1) {
                startFineAccuracyUpdates();
                fineUpdateCounter = 0;
            }
        }
    }

    /**
     * Return the timestamp when a sensitivity level changed.
     *
     * @param level the requested level.
     * @return the timestamp when it changed.
     */
    public long getModeTimestamp(SensitivityLevel level) {

        final Long timestamp = modeStartTimes.get(level);
        // Returns -1 for any level without a recorded start; only the current level can have one.
        return null == timestamp ? -1 : timestamp;
    }

    /**
     * Provides the single instance of the geo-triggerer.
     *
     * @param context the application's context.
     * @return the single instance of this class for use.
     */
    protected static GeoTriggerManager getInstance(Context context) {
        // Created on first use with the given context and reused until shutdown clears it.
        if (instance == null) {
            instance = new GeoTriggerManager(context);
        }
        return instance;
    }

    /**
     * Constructor.
     * Sets up the location provider, the sensitivity state, motion detection and location filtering.
     *
     * @param context Application's context
     */
    private GeoTriggerManager(Context context) {

        this.context = context;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = location -> {

            // Fixes are dropped while no service session is running.
            if (!ServiceSessionManager.running) {

                return;
            }
            // GPS and LOW_ACCURACY fall to the default branch and are processed with no accuracy
            // check.
            switch (mode) {

                case LOW_POWER:
                    handleLowPowerLocation(location);
                    break;
                case FINE:
                    handleGpsLocation(location);
                    break;
                case HIGH:
                    handleFineLocation(location);
                    break;
                default:
                    processLocation(location);
                    break;
            }
        };
        // Starts on the foreground handler in LOW_POWER mode; no request is configured until a
        // switch runs.
        locationProvider = new ForegroundLocationUpdates(fusedClient, locationCallback);

        final String msg = "PS Starting GeoTriggering with Foreground Location Provider";
        SessionLogger.log(msg, context, true, true);

        modeState = new SensitivityStore();
        // At NONE, startPoints starts nothing, and onSensitivityChanged finds no start time, so it
        // treats the change as too soon.
        modeState.setLevel(SensitivityLevel.NONE);

        motionDetector = MotionDetector.getInstance(context);
        locationFilter = new BounceLocationFilter();
    }

    /**
     * Check whether the current location is the same as the previous location.
     *
     * @return true if they are the same.
     */
    private boolean isSameLocation(Location location) {

        // Uses exact equality on accuracy, latitude and longitude, ignores time, and needs
        // lastLocation to be non-null.
        return lastLocation.getAccuracy() == location.getAccuracy() &&
               lastLocation.getLongitude() == location.getLongitude() &&
               lastLocation.getLatitude() == location.getLatitude();
    }

    /**
     * Process a location update.
     */
    private void processLocation(final Location location) {

        // A fix older than the last kept one is logged and discarded, and no state changes.
        if (lastLocation != null && lastLocation.getTime() > location.getTime()) {
            final String msg =
                "LU received out of order. Previous timestamp: " + lastLocation.getTime() +
                " New timestamp: " + location.getTime();
            SessionLogger.log(msg, context, true, true);
            return;
        }
        // Same time, position and accuracy as the last kept fix means a repeated delivery, which
        // is logged and discarded.
        if (lastLocation != null &&
            lastLocation.getTime() == location.getTime() &&
            isSameLocation(location)) {
            final String msg =
                "Identical LU " + location.getLatitude() + ", " + location.getLongitude() +
                " at " + location.getTime();
            SessionLogger.log(msg, context, true, true);
            return;
        }

        final VenueType profile = getMovementProfile();
        final boolean retail = profile == VenueType.RETAIL;
        // The stop-prediction branches apply only to the DEFAULT profile, named stopNow here; both
        // RETAIL and DEFAULT use the speed logic.
        final boolean stopNow = profile == VenueType.DEFAULT;

        if (lastLocation != null &&
            modeState.hasLevel(SensitivityLevel.HIGH) &&
            (retail || stopNow)) {

            // We need to number of stable Location check to make sure user has stop moving before
            // we change to another mode
            if (resumePending) {
                // Reasserts low power while a resume is pending; this is a no-op when the mode is
                // already LOW_POWER.
                startLowPowerUpdates();
            }
            if (isSameLocation(location) && !resumePending) {

                final Long updateTime = modeUpdateTimes.get(SensitivityLevel.HIGH);

                // Wall-clock now minus the fix time of the previous HIGH update. With resumeDelay
                // at 10000, a previous fix 12000 ms ago passes; the fallback 10000 passes only
                // when resumeDelay is below 10000.
                final long timeSinceLastUpdate =
                    updateTime == null ? 10000L : System.currentTimeMillis() - updateTime;

                stationaryCount++;
                // Needs a fifth matching fix and a gap longer than resumeDelay before parking in
                // low power.
                if (timeSinceLastUpdate > resumeDelay && stationaryCount > 4) {

                    startLowPowerUpdates();
                    scheduleStarvationCheck();
                    startMotionDetection();
                    stationaryCount = 0;
                }
            }
        }

        // Recorded before filtering, so bounced fixes also count for starvation and stationary
        // timing.
        modeUpdateTimes.put(modeState.getLevel(), location.getTime());

        final FilteredLocation filteredLocation = new FilteredLocation(location);
        if (isFilterEnabled() && modeState.hasLevel(SensitivityLevel.HIGH)) {

            locationFilter.accept(filteredLocation);
        }

        // Log line: fix time, latitude and longitude to 7 decimals, accuracy to 3 decimals,
        // provider, level, filter reason, then the fix's own speed and bearing.
        final StringBuilder msg = new StringBuilder();
        msg.append("SDK_Location_Update at ");
        msg.append(location.getTime());
        msg.append(
            String.format(
                ",%.7f,%.7f,%.3f,",
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy()));
        msg.append(location.getProvider());
        msg.append(",");
        msg.append(modeState.getLevel());
        msg.append(", ");
        msg.append(filteredLocation.getFilterReason() == null ? "" : filteredLocation.getFilterReason());
        msg.append(",");
        msg.append(location.hasSpeed() ? String.format("%.2f", location.getSpeed()) : "");
        msg.append(",");
        msg.append(location.hasBearing() ? String.format("%.2f", location.getBearing()) : "");

        SessionLogger.log(msg.toString(), context, true, true);

        // A bounced fix leaves lastLocationTime, lastLocation and the listeners untouched.
        if (filteredLocation.getAccuracyLevel() == AccuracyLevel.HighAccuracyBounce) {

            SessionLogger.log("HighAccuracyBounce", context, true, true);
            return;
        }
        // Updated before dispatch; later mode start times use this value.
        lastLocationTime = location.getTime();

        final CopyOnWriteArrayList<LocationUpdateListener> listeners =
            ControlEngine.getInstance(context).getListeners();
        // Listeners get the fix with its own speed; the smoothed speed is written into the same
        // object later, so any listener that keeps the reference will see it.
        SpeedTracker.recordLocation(location);
        for (final LocationUpdateListener listener : listeners) {
            listener.onLocationChanged(location);
        }

        // Once the handler has a stop requested, mode decisions stop here and lastLocation is not
        // advanced.
        if (locationProvider.getStopRequested()) {
            return;
        }

        final double distance2Fence = LocationRuleEngine.getInstance(context).getDistanceToSafe();

        // Taking the instantaneous speed between the last two locations
        if (lastLocation != null && (retail || stopNow) && !resumePending) {

            // The result is in m/s: 30 m between fixes 3000 ms apart gives 10 m/s.
            Speed speed = computeSpeed(lastLocation, location);
            averageSpeed = speed.getMagnitude();
            if (Float.isNaN(averageSpeed)) {

                averageSpeed = 0F;
            }
            else if (averageSpeed > 50F || averageSpeed < 0F) {

                averageSpeed = 0F;
            }
            averageSpeed = (previousSpeed + averageSpeed) / 2;
            location.setSpeed(averageSpeed);

            // Check if we have stop moving
            if (!isSameLocation(location) && (location.getSpeed() <= 0.05 || Float.isNaN(location.getSpeed()))) { // user not moving

                if (modeState.hasLevel(SensitivityLevel.HIGH)) {

                    startLowPowerUpdates();
                    scheduleStarvationCheck();
                    startMotionDetection();
                }
            }
            else if (location.getSpeed() < 3.0) { // Walking Speed, slow speed

                if (modeState.hasLevel(SensitivityLevel.HIGH)) { // Near a geofence

                    if (distance2Fence == -1L) { // No minimum distance to a geofence

                        startLowPowerUpdates();

                        resumePending = true;
                        resumeDelay = 30000L;
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                    else if (distance2Fence < getHighSpeedThreshold() && stopNow) {

                        // If stopPendingAt is still -1, the difference is huge and fine accuracy
                        // is chosen.
                        final long predictedStopTime = System.currentTimeMillis() - stopPendingAt;
                        if (predictedStopTime > 10000L) {

                            startFineAccuracyUpdates();
                            stopPendingAt = -1;
                        }
                        else { // continue at power low mode

                            startLowPowerUpdates();
                            resumePending = true;
                            // A walking resume allows half a second per metre plus 5 s, capped at
                            // 60 s: 40 m gives 25000 ms, and 150 m gives 80000, capped to 60000.
                            resumeDelay = Math.min(
                                (long) ((distance2Fence / 2) * 1000) + 5000,
                                60000L);
                            resumeRequestedAt = System.currentTimeMillis();
                            scheduleLocationResume(resumeDelay);
                        }
                    }
                    else { //  maintain Power Low mode

                        startLowPowerUpdates();
                        resumePending = true;
                        resumeDelay = Math.min(
                            (long) ((distance2Fence / 2) * 1000) + 5000,
                            60000L);
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                }
                else { // no Geofence nearby, long delay

                    // Below HIGH, the walker parks for 120 s with no fence, or 100 s when farther
                    // than the stationary distance; otherwise the request stays as it is.
                    if (distance2Fence == -1L) { // No minimum distance to a geofence

                        startLowPowerUpdates();
                        resumePending = true;
                        resumeDelay = 120000L;
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                    else if (distance2Fence > getStationaryDistance()) {

                        startLowPowerUpdates();
                        resumePending = true;
                        resumeDelay = 100000L;
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                }
            } // end of walking speed scenario
            else {  // Fast Moving Object

                if (modeState.hasLevel(SensitivityLevel.HIGH)) {

                    if (distance2Fence == -1L) { // No minimum distance to a geofence

                        startLowPowerUpdates();

                        resumePending = true;
                        resumeDelay = 60000L;
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                    else if (distance2Fence < getStationaryDistance() && stopNow) {

                        final long predictedStopTime = System.currentTimeMillis() - stopPendingAt;
                        if (predictedStopTime > 10000L) {

                            startFineAccuracyUpdates();
                            stopPendingAt = -1;
                        }
                        else { // continue at power low mode

                            startLowPowerUpdates();

                            resumePending = true;
                            // Time to reach the fence at the current speed, capped at 10 s: 50 m
                            // at 10 m/s gives 5000 ms, and 200 m gives 20000, capped to 10000.
                            resumeDelay = Math.min(
                                (long) (distance2Fence / averageSpeed * 1000),
                                10000L);
                            resumeRequestedAt = System.currentTimeMillis();
                            scheduleLocationResume(resumeDelay);
                        }
                    }
                    else { //  maintain Power Low mode

                        startLowPowerUpdates();
                        resumePending = true;

                        resumeDelay = Math.min(
                            (long) (distance2Fence / averageSpeed * 1000),
                            10000L);
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                }
                else {

                    if (distance2Fence == -1L) { // No minimum distance to a geofence

                        startLowPowerUpdates();
                        resumePending = true;
                        resumeDelay = 60000L;
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                    else if (distance2Fence > getStationaryDistance()) {

                        startLowPowerUpdates();
                        resumePending = true;

                        // Below HIGH, the cap is 60 s: 200 m at 5 m/s gives 40000 ms.
                        resumeDelay = Math.min(
                            (long) (distance2Fence / averageSpeed * 1000),
                            60000L);
                        resumeRequestedAt = System.currentTimeMillis();
                        scheduleLocationResume(resumeDelay);
                    }
                }
            }
        }

        // Runs even when the speed step was skipped, carrying the last averageSpeed forward.
        previousSpeed = averageSpeed;
        lastLocation = location;
    }

    /**
     * Get the time elapsed since the current sensitivity level started.
     */
    private long getTimeSinceModeStart() {

        if (modeStartTimes.containsKey(modeState.getLevel())) {
            // Elapsed fix time: a start at 1,000,000 and a latest fix at 1,004,000 give 4000 ms.
            return lastLocationTime - modeStartTimes.get(modeState.getLevel());
        }
        return -1;
    }

    /**
     * Switch between the background and foreground location provider.
     *
     * @param needed whether the foreground provider is needed.
     */
    void setBackgroundMode(boolean needed) {

        // Applies only on API 26 and above, and only without a foreground notification; after
        // swapping handlers it restarts the profile's updates.
        if (Build.VERSION.SDK_INT >= 26 &&
            GeoTriggerController.getInstance(context).getForegroundNotification() == null) {

            // Reregister for location updates
            if (!needed) {
                switchToBackgroundProvider();
                startLocationUpdatesForProfile();
            }
            else {
                switchToForegroundProvider();
                startLocationUpdatesForProfile();
            }
        }
    }

    /**
     * Shutdown the location listeners and hardware processing.
     */
    void shutdown(final Procedure callback) {

        // Stops the request, timers and motion detection synchronously; BLE teardown waits for the
        // handler's stop callback.
        resetLocationState();

        locationProvider.stop(
            () -> {

                // Any teardown exception is logged and swallowed, so the instance is still cleared
                // and the callback still invoked.
                try {
                    if (ControlEngine.getInstance(context).isBleSupported()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            stopBeaconDiscovery();
                            if (null != bleConnection) {
                                context.unbindService(bleConnection);
                                bleConnection = null;
                                bleService = null;
                            }
                        }
                    }
                } catch (final Exception e) {
                    final String msg =
                        "Exception while shutting down PointService: " + e.getLocalizedMessage();
                    SessionLogger.log(msg, context, true, true);
                }
                instance = null;

                callback.invoke();

                // The stop callback is a Kotlin function type, so it returns Unit.
                return Unit.INSTANCE;
            }
        );
    }

    @Override
    public void stopPoints() {

        final String msg = "CheckMotionTask.run()";
        SessionLogger.log(msg, context, true, true);

        // Starvation means the active request's level has gone longer than resumeDelay, measured
        // from the fix time of its last update.
        final boolean lowLevelTracked =
            locationRequestActive &&
            modeState.hasLevel(SensitivityLevel.LOW) &&
            modeUpdateTimes.containsKey(SensitivityLevel.LOW);

        final boolean starving;
        if (lowLevelTracked) {
            starving =
                System.currentTimeMillis() - modeUpdateTimes.get(SensitivityLevel.LOW) > resumeDelay;
        }
        else {
            starving =
                locationRequestActive &&
                modeState.hasLevel(SensitivityLevel.HIGH) &&
                modeUpdateTimes.containsKey(SensitivityLevel.HIGH) &&
                System.currentTimeMillis() - modeUpdateTimes.get(SensitivityLevel.HIGH) > resumeDelay;
        }

        if (starving) {

            SessionLogger.log("CheckMotionTask.run(): starving", context, true, true);
            // A starving request, LOW included, is restarted through the profile's high-accuracy
            // mode.
            startLocationUpdatesForProfile();
        }
        else if (motionDetectedTime >= 0 && System.currentTimeMillis() - motionDetectedTime > 300000L) {

            final String mode = "SDK_Mode_NoMotion";
            SessionLogger.log(mode, context, true, true);

            startLowPowerUpdates();
            if (ControlEngine.getInstance(context).isBleSupported()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stopBeaconDiscovery();
                }
            }

            startMotionDetection();
            scheduleStarvationCheck();
        }
        else {

            // Otherwise detection and the starvation check are re-armed, and the profile's mode is
            // requested.
            startMotionDetection();
            scheduleStarvationCheck();
            startLocationUpdatesForProfile();
        }
    }

    /**
     * Process a new location from GPS.
     */
    private void handleGpsLocation(final Location location) {

        // AUTOMOTIVE processes every FINE fix, but out-of-window ones still count towards the
        // switch to GPS mode.
        if (getMovementProfile() == VenueType.AUTOMOTIVE) {

            processLocation(location);
        }
        else if (fineAccuracyFilter.contains((long) location.getAccuracy())) {

            processLocation(location);
        }

        if (!fineAccuracyFilter.contains((long) location.getAccuracy())) {
            final String msg = "locationListenerFine gpsUpdateCounter: " + gpsUpdateCounter;
            SessionLogger.log(msg, context, true, true);

            // Trace: the first six bad fixes raise the counter to 6; the seventh sees 6 > 5 and
            // switches to GPS, and the counter ends at 1 after the increment.
            if (gpsUpdateCounter > 5) {

                startGpsAccuracyUpdates();
                gpsUpdateCounter = 0;
            }
            gpsUpdateCounter++;
        }
    }

    /**
     * Pass a location result to the current location provider.
     */
    void handleLocationResult(final LocationResult event) {

        // Entry point for results delivered by broadcast, forwarded to whichever handler is
        // current.
        locationProvider.onLocationResult(event);
    }

    /**
     * Schedule to resume location updates.
     */
    private void scheduleLocationResume(long delay) {

        SessionLogger.log("Scheduling LocationResume for " + delay, context, true, true);
        timers.startPolling(delay);
    }

    /**
     * Speed is distance in metres times 1000 over the gap in milliseconds, with the gap raised to
     * at least 1 ms. Accuracy is twice the sum of both accuracies, or -1 if either fix lacks one.
     * Returns null when either fix is null.
     */
    public synchronized Speed computeSpeed(Location left, Location right) {
        if (left != null && right != null) {
            long interval = right.getTime() - left.getTime();
            if (interval < 1) {
                interval = 1;
            }
            float distance = left.distanceTo(right);
            float speed = (distance * 1000) / interval;
            float accuracy = -1;
            if (left.hasAccuracy() && right.hasAccuracy()) {
                accuracy = 2 * (left.getAccuracy() + right.getAccuracy());
            }
            final Speed result = new Speed(speed, accuracy);
            SessionLogger.log("PS getSpeed: " + result.getMagnitude(), context, true, true);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Add a beacon to the BLE service, or queue it until the service is bound.
     */
    private void queueBeacon(Beacon beacon) {

        // Adds the beacon directly once the service is bound; otherwise it waits in pendingBeacons
        // for onServiceConnected.
        if (null != bleService) {

            bleService.addBeacon(beacon);
        }
        else {

            if (null == pendingBeacons) {

                pendingBeacons = new ArrayList<>();
            }
            pendingBeacons.add(beacon);
        }
    }

    @Override
    public void onMotionChanged(double magnitude) {

        final String msg = "PS onMotionDetected() aM=" + String.format("%.2f", magnitude);
        SessionLogger.log(msg, context, true, true);

        // Stops the one-shot detector before anything else, so each motion event is handled once.
        stopMotionDetection2();

        boolean bluetoothEnabled =
            ControlEngine.getInstance(context).isBleSupported();
        if (bluetoothEnabled) {

            resumeBeaconDiscovery();
        }

        // Motion inside a pending resume window is ignored: the scheduled resume stands, and
        // motionDetectedTime is not updated.
        if (resumePending && (System.currentTimeMillis() - resumeRequestedAt < resumeDelay)) {

            return;
        }

        motionDetectedTime = System.currentTimeMillis();

        // With a request already active, motion only refreshes motionDetectedTime.
        if (locationRequestActive) {

            return;
        }

        if (resumePending) {

            // Clears the pending resume state back to its defaults before restarting updates.
            resumeDelay = 10000L;
            resumeRequestedAt = -1;
            resumePending = false;
        }

        startPoints();
    }

    @Override
    public void onBeaconsRanged(Collection<BeaconSensorReading> beacons, Location center) {

        // The BLE service reports no location, so the last fix stands in for it; before any fix
        // the event is not forwarded.
        if (center == null) {
            center = lastLocation;
        }
        if (center == null) {
            return;
        }

        // Each beacon listener registered with ControlEngine receives the event together with the
        // resolved centre.
        for (final DiscoveryListener listener : ControlEngine.getInstance(context).getBeaconListeners()) {

            listener.onBeaconsRanged(beacons, center);
        }
    }

    public boolean isModeActive(SensitivityLevel level) {
        return modeState.hasLevel(level);
    }

    @Override
    public void startPoints() {

        // Clears any pending resume, then starts the profile's mode for HIGH or low accuracy for
        // LOW; any other level starts nothing.
        resumePending = false;
        resumeDelay = 10000L;

        switch (modeState.getLevel()) {
            case HIGH:

                SessionLogger.log("PS resumeLocationUpdate High", context, true, true);
                startLocationUpdatesForProfile();
                break;

            case LOW:

                SessionLogger.log("PS resumeLocationUpdate Low", context, true, true);
                startLowAccuracyUpdates();
                break;
        }
    }

    @Override
    public void onBeaconsExited(Collection<BeaconSensorReading> beacons, Location center) {

        // Same fallback as onBeaconsRanged: use the last fix as the centre, or drop the event
        // before any fix exists.
        if (center == null) {
            center = lastLocation;
        }
        if (center == null) {
            return;
        }

        for (final DiscoveryListener listener : ControlEngine.getInstance(context).getBeaconListeners()) {

            listener.onBeaconsExited(beacons, center);
        }
    }

    @Override
    public void onSensitivityChanged(final SensitivityLevel newLevel) {

        if (newLevel.equals(modeState.getLevel())) {

            return;
        }
        final long timeSinceModeStart = getTimeSinceModeStart();
        // A change less than 5 s of fix time after the current mode started, or with no recorded
        // start (-1), is ignored; the level itself only changes through the switch methods.
        if (timeSinceModeStart < 5000L /* 5 secs */) {

            return;
        }
        switch (newLevel) {
            case HIGH:

                // RETAIL gets HIGH mode; every other profile, including ones
                // startLocationUpdatesForProfile ignores, gets FINE.
                if (getMovementProfile() == VenueType.RETAIL) {
                    startHighAccuracyUpdates();
                    break;
                }
                startFineAccuracyUpdates();
                break;
            case LOW:

                startLowAccuracyUpdates();
                break;
        }
    }

    @Override
    public void onBeaconDetected(Beacon beacon) {

        // Beacons are dropped when BLE is not supported.
        if (ControlEngine.getInstance(context).isBleSupported()) {

            queueBeacon(beacon);
        }
    }

    /**
     * Broadcast an error sending it via the local broadcast.
     */
    private void broadcastError(final BDError error) {

        // The error travels as an extra on an app-local broadcast with this action.
        final Intent errorBroadcast = new Intent("bluedot_point_service_error");
        errorBroadcast.putExtra("bluedot_error", error);

        LocalBroadcastManager.getInstance(context).sendBroadcast(errorBroadcast);
    }
}
