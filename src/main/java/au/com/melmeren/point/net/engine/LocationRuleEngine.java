/*
 * Turns each location fix into paging, sensitivity and beacon decisions against the rules
 * currently loaded. Fixes arrive through onLocationChanged or the fused-provider lookup in
 * startLocationTracking and reach onLocationUpdate. That method asks RulesSyncController for a new
 * rule page once the fix nears the page edge, measures distance through ZoneEngine, tells
 * listeners the sensitivity and re-reports beacons. Rule sets return through handleRuleSet, which
 * stores the page circle and pushes the rules into ZoneEngine, and push sync requests also trigger
 * downloads. The singleton lives until release marks it stopped and clears it.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.point.RulesResponse;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.point.BDAuthenticationError;
import au.com.melmeren.point.BDNetworkError;
import au.com.melmeren.point.ConstraintsProvider;
import au.com.melmeren.point.InvalidProjectIdError;
import au.com.melmeren.point.RuleDownloadError;
import au.com.melmeren.point.background.DownloadSource;
import au.com.melmeren.point.background.RuleSetListener;
import au.com.melmeren.point.background.RulesManager;
import au.com.melmeren.point.background.RulesSyncController;
import au.com.melmeren.point.background.WorkManagerDownloadScheduler;
import au.com.melmeren.point.data.DataModule;
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation;
import au.com.melmeren.process.geo.metrics.GeometryMetrics;
import au.com.melmeren.ruleEngine.model.rule.Rule;
import au.com.melmeren.ruleEngine.model.rule.RuleSet;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.threeten.bp.Instant;

/**
 * Kept as one lazily created instance. The stopped, currentLocation, pagingLocation and
 * currentCircle fields are shared by the location path and the rule path, and only the first part
 * of onLocationUpdate runs under the instance lock.
 */
final class LocationRuleEngine implements LocationUpdateListener, RuleSetListener {
    static LocationRuleEngine instance;

    /**
     * When the context is null, appContext and syncScheduler stay null, and requestWork and
     * release check appContext before touching the scheduler. Otherwise the scheduler receives
     * this engine, WorkManager-backed downloads run by RuleDownloadWorker, and a parser that turns
     * response JSON into a RulesResponse.
     */
    private LocationRuleEngine(Context applicationContext) {
        settings = FenceChangeTracker.getInstance(applicationContext);
        firstStart = true;

        if (applicationContext != null) {
            appContext = applicationContext.getApplicationContext();

            // Create DownloadScheduler with WorkManager
            WorkManagerDownloadScheduler<?> downloadScheduler = new WorkManagerDownloadScheduler<>(
                    WorkManager.getInstance(applicationContext),
                    RuleDownloadWorker.class
            );

            // Create RequestLogger
            ContextLogger requestLogger = new ContextLogger(applicationContext);

            // Create RulesSyncController with a response parser closure
            syncScheduler = new RulesManager(
                    this,
                    BluedotPrefs.getInstance(applicationContext),
                    downloadScheduler,
                    requestLogger,
                    json -> {
                        JsonAdapter<RulesResponse> adapter = DataModule.INSTANCE.getMoshi().adapter(RulesResponse.class);
                        // Any parse failure is written to the session log and yields null instead
                        // of propagating, so the scheduler gets null for malformed JSON.
                        try {
                            return adapter.fromJson(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SessionLogger.log(
                                    "Error parsing rules response JSON: " + e.getMessage(),
                                    applicationContext,
                                    true, true
                            );
                            return null;
                        }
                    }
            );
        }
    }

    /**
     * Copy-on-write, so a listener added while a notification loop is running does not disturb
     * that loop, because each loop iterates over a snapshot.
     */
    private final CopyOnWriteArrayList<BeaconListener> listeners = new CopyOnWriteArrayList<>();
    private FusedLocationProviderClient mLocationClient;
    private RulesSyncController syncScheduler;
    private boolean firstStart;
    private Context appContext;

    /**
     * Latest fix seen; applyRules re-measures distanceToSafe from it when new rules arrive.
     */
    private FilteredLocation currentLocation = null;
    /**
     * Reference fix for paging and beacon re-evaluation. It is set from the first fix, then moved
     * to whichever fix triggers a page download or a beacon recheck.
     */
    private FilteredLocation pagingLocation = null;
    private final FenceChangeTracker settings;
    /**
     * Distance returned by ZoneEngine for the latest fix. It is -1 until first measured, and
     * getSdkMode maps -1 to LOW.
     */
    private double distanceToSafe = -1;
    private Instant lastRulesUpdate;

    //current page circle covered by the loaded rules
    private Circle currentCircle = null;
    /**
     * Wall-clock milliseconds of the last sync download requested by handleSyncRequest; starting
     * at 0 lets the first request pass the one-minute throttle.
     */
    private long lastSyncTime = 0;
    /**
     * Set by release and checked by the location and rule paths before they act. Once set, it is
     * never cleared on this instance.
     */
    private boolean stopped = false;

    double getDistanceToSafe() {
        return distanceToSafe;
    }

    /**
     * Runs in two phases. Under the instance lock it records the fix and may request a page
     * download. Outside the lock it measures distance, picks the sensitivity level and rechecks
     * beacons, so stopped is checked again before listeners are notified.
     */
    void onLocationUpdate(FilteredLocation filteredLocation) {
        synchronized (this) {
            if (stopped) return;

            this.currentLocation = filteredLocation;

            // The first fix becomes the paging reference, so later distance checks have a starting
            // point.
            if (this.pagingLocation == null) {
                this.pagingLocation = filteredLocation;
            }

            // Check if we need to reload rules
            if (isReloadRequired(filteredLocation)) {
                SessionLogger.log("PE oLC(): reloadPage()=true", appContext, true, true);
                // Moving the reference here makes the beacon check below measure zero distance for
                // this fix, so only fence-change expiry can trigger that check.
                this.pagingLocation = filteredLocation;

                requestWork(DownloadSource.PAGING);

                if (appContext != null) {
                    // The fix is saved only when it caused a reload.
                    BluedotPrefs.Companion.getInstance(appContext).saveLocation(filteredLocation);
                }
            }
        }

        // Check if in geo-fence region
        boolean inGR = TriggerEngine.Companion.getInstance(appContext).isInGeofenceRegion(filteredLocation);

        // Expiry is judged against the current wall-clock time, not the fix time.
        boolean fenceChangedExpired = settings.isExpired(System.currentTimeMillis());
        double distance = measureDistance(filteredLocation);
        this.distanceToSafe = distance;

        // release may have run while the unlocked work above was in progress.
        if (stopped) return;

        String logMessage = "PE oLC(): d=" + String.format("%.2f", distanceToSafe) + " ";
        logMessage += "iGRFCF=" + inGR;
        // Being inside a geofence region forces HIGH; otherwise the level depends on
        // distanceToSafe and the fix's speed.
        SensitivityLevel sdkMode = (inGR) ? SensitivityLevel.HIGH : getSdkMode(distanceToSafe, filteredLocation);

        SessionLogger.log(logMessage, appContext, true, true);

        // Notify listeners of sensitivity change
        for (BeaconListener listener : listeners) {
            // Every listener is told the level on every fix, even when the level has not changed.
            listener.onSensitivityChanged(sdkMode);
        }

        // Check beacon zones
        if (ZoneEngine.Companion.getInstance(appContext).hasBeaconZones()) {
            // Re-measure only if the fence change has expired or a non-network fix moved far enough from the last one
            double distanceTo = pagingLocation.distanceTo(filteredLocation);
            // Network-provider fixes never count as having moved. Example: with a re-evaluation
            // distance of 50, a GPS fix 60 from the reference triggers a recheck, while a network
            // fix 500 away does not unless the fence change has expired.
            boolean distanceFromLast = !filteredLocation.getProvider().equals(LocationManager.NETWORK_PROVIDER)
                    && distanceTo >= getRadiusThreshold();

            SessionLogger.log("PE oLC(): iFSCE=" + fenceChangedExpired + " tFEOG=" + distanceFromLast + "(d=" + distanceTo + ")", appContext, true, true);

            if (fenceChangedExpired || distanceFromLast) {
                // Resetting the reference means the next movement is measured from this fix.
                this.pagingLocation = filteredLocation;

                calculateBeaconDistances(filteredLocation);
            }
        }
    }

    Instant getLastRulesUpdate() {
        return lastRulesUpdate;
    }

    /**
     * Marks the engine stopped first, so later checks in the update and rule paths return early.
     * When a context exists, it then stops the scheduler and detaches from ControlEngine. Finally
     * it clears the singleton, so the next getInstance builds a fresh engine with firstStart set
     * again.
     */
    protected void release() {
        stopped = true;

        if(appContext != null){
            syncScheduler.stop();
            ControlEngine.getInstance(appContext).removeListener(this);
        }

        instance = null;
    }

    /**
     * Seeds the engine with one fix. It uses the last known location if that is no older than 30
     * minutes (1000 * 60 * 30 = 1,800,000 ms), otherwise a one-off balanced-power current-location
     * request. ControlEngine registration and the scheduler start happen inside the last-location
     * success callback, so nothing starts until that lookup succeeds, and neither waits for the
     * current-location result.
     */
    void startLocationTracking() {
        BluedotPrefs pref = BluedotPrefs.Companion.getInstance(appContext);
        mLocationClient = LocationServices.getFusedLocationProviderClient(appContext);

        try {
            mLocationClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null && (location.getTime() >= System.currentTimeMillis() - (1000L * 60 * 30))) {
                    // Each seeded fix is saved to preferences before it is processed.
                    pref.saveLocation(new FilteredLocation(location));
                    SessionLogger.log("PE getLastKnownLocation " + location.getLatitude() + "," + location.getLongitude() + " " +
                            "Time: " + location.getTime() + " Accuracy " + location.getAccuracy(), appContext, true, true);
                    onLocationChanged(location);
                } else {
                    CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                    mLocationClient.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.getToken())
                            .addOnSuccessListener(location1 -> {
                                // A null current location is dropped, and no retry is made here.
                                if (location1 != null) {
                                    pref.saveLocation(new FilteredLocation(location1));
                                    onLocationChanged(location1);
                                }
                            });
                }

                ControlEngine.getInstance(appContext).addListener(this);

                syncScheduler.start();
            });

        } catch (SecurityException e) {
            // A missing location permission is only logged; any other exception thrown while
            // starting the lookup is reported to ControlEngine as a network error. Exceptions
            // thrown later inside the callbacks are not caught by this block.
            SessionLogger.log("PE Exception occurred while accessing location " + e.getMessage(), appContext, true, true);
        } catch (Exception e) {
            ControlEngine.getInstance(appContext).handleError(new BDNetworkError("Unable to start location engine Error", true));
        }
    }

    @Override
    public void onLocationChanged(Location loc) {
        SessionLogger.log("PE onLocationChanged " + loc.getLatitude() + ", " + loc.getLongitude() + " Time: " + loc.getTime(), appContext, true, true);
        // Wraps the raw platform fix and runs the full update path.
        onLocationUpdate(new FilteredLocation(loc));
    }

    /**
     * With no page loaded, no reload is ever requested. Otherwise the page centre is wrapped as a
     * FilteredLocation so distanceTo can be used, and a reload is due once the fix is at least 70%
     * of the radius from the centre. Example: a radius of 1000 gives 700, so a fix 650 away keeps
     * the page and one 700 away requests a download.
     */
    boolean isReloadRequired(FilteredLocation loc) {
        if (currentCircle == null) return false;

        FilteredLocation current = new FilteredLocation(0, currentCircle.getCenter().getLatitude(),
                currentCircle.getCenter().getLongitude(), 0, null);
        return current.distanceTo(loc) >= (0.7 * currentCircle.getRadius());
    }

    /**
     * Lazily creates the singleton without locking. The context is used only on creation, and
     * later calls return the existing instance whatever context they pass.
     */
    protected static LocationRuleEngine getInstance(Context context) {
        if (instance == null)
            instance = new LocationRuleEngine(context);

        return instance;
    }

    protected void addListener(BeaconListener listener) {
        listeners.add(listener);
    }

    private double getSafeGoLowDistance() {
        return ControlEngine.getInstance(appContext).getRemoteConfig().getSafeGoLowDistance();
    }

    /**
     * A distance of -1 means no measurement and gives LOW. Otherwise, when speed is known (not
     * -1), the remote safe-go-low distance is enlarged by speed times 30, and LOW is chosen only
     * when the distance exceeds the result. Example: a safe distance of 200 and a speed of 10 give
     * 500, so a distance of 600 gives LOW and 500 or less gives HIGH.
     */
    private SensitivityLevel getSdkMode(double distanceToNearEdge, FilteredLocation location) {
        SensitivityLevel level;

        if (distanceToNearEdge == -1) {
            level = SensitivityLevel.LOW;
        } else {
            double distanceToSafelyGoLow = getSafeGoLowDistance();

            if (location.getDeviceSpeed() != -1) {
                distanceToSafelyGoLow += location.getDeviceSpeed() * 30.0;
            }

            SessionLogger.log("PE getSDKMode(): distanceToSafelyGoLow=" + String.format("%.2f", distanceToSafelyGoLow), appContext, true, true);
            if (distanceToNearEdge > distanceToSafelyGoLow) {
                level = SensitivityLevel.LOW;
            } else {
                level = SensitivityLevel.HIGH;
            }
        }

        return level;
    }

    /**
     * Reports each beacon that ZoneEngine finds in range to each listener, once per beacon per
     * listener. The BLE support check is passed over when appContext is null.
     */
    private void calculateBeaconDistances(FilteredLocation location) {
        // Don't calculate beacon if platform does not support it
        if (appContext != null && !ControlEngine.getInstance(appContext).isBleSupported()) {
            return;
        }

        HashSet<Beacon> beaconSet = ZoneEngine.Companion.getInstance(appContext).getBeaconsInRange(location);

        if(beaconSet.isEmpty()) return;

        for (Beacon beacon : beaconSet) {
            for (BeaconListener listener : listeners) {
                SessionLogger.log("PE calculateDistanceToBeacons() adding " + beacon.getMacAddress(), appContext, true, true);
                listener.onBeaconDetected(beacon);
            }
        }
    }

    private double getRadiusThreshold(){
        return ControlEngine.getInstance(appContext).getRemoteConfig().getBeaconReevaluationDistance();
    }

    /**
     * The result comes from ZoneEngine.collectBeaconFilters, which always replaces the initial -1.
     */
    private double measureDistance(FilteredLocation location) {
        double distance = -1;

        distance = ZoneEngine.Companion.getInstance(appContext).collectBeaconFilters(location);

        return distance;
    }

    /**
     * A sync is requested when at least one circle parses and either no page is loaded or some
     * circle intersects the current page. It then goes ahead only if more than 60,000 ms have
     * passed since the last one. Example: a request 30 s after a sync is ignored, and ignored
     * requests do not move lastSyncTime.
     */
    void handleSyncRequest(Map<String, String> data) {
        // Attempt to parse the sync request message data
        ArrayList<Circle> circles = parseCircles(data);

        boolean shouldSync = circles != null && circles.size() > 0 && (currentCircle == null || matchesCurrentPage(circles));

        // Enqueue a rules sync, but only if more than 1 minute has passed since the last one
        if (shouldSync && new Date().getTime() - lastSyncTime > 1 * 60 * 1000) {
            requestWork(DownloadSource.SYNC);
            lastSyncTime = new Date().getTime();
        }
    }

    @Override
    public void handleRuleSet(RuleSet ruleSet) {
        SessionLogger.log("SDK_Ruleset_Begin, PE onRuleUpdatedSuccess()", appContext, true, true);
        // Update engine state
        lastRulesUpdate = Instant.now();
        setCurrentPage(ruleSet.getValidArea());

        HashSet<Rule> rules = new HashSet<>(ruleSet.getRules());

        applyRules(rules);
    }

    /**
     * Maps the failure code to a broadcast error. "3" gives an invalid project id error, "16" an
     * authentication error, and any other value, null included, a generic download error carrying
     * the code. Comparing with String.valueOf(...).equals(code) yields false rather than throwing
     * when code is null.
     */
    public void onRuleUpdateFailed(String code) {
        SessionLogger.log("PE onRuleUpdatedFailure()", appContext, true, true);

        if (String.valueOf(3).equals(code)) {
            ConstraintsProvider.broadcastError(new InvalidProjectIdError(), appContext);
        } else if (String.valueOf(16).equals(code)) {
            ConstraintsProvider.broadcastError(new BDAuthenticationError("Access forbidden for this projectId"), appContext);
        } else {
            ConstraintsProvider.broadcastError(new RuleDownloadError(code), appContext);
        }
    }

    private void requestWork(DownloadSource source) {
        // Without a context no scheduler exists, so the request is dropped.
        if (appContext == null) return;

        syncScheduler.requestDownload(source);
    }

    RulesSyncController getScheduler() {
        return syncScheduler;
    }

    /**
     * ZoneEngine receives the rules even after release, and the later steps are skipped if stopped
     * is set at either check. The order is fixed: send the started broadcast once per instance,
     * re-measure distanceToSafe against the new rules, and bind the BLE service only when beacon
     * zones exist. Then beacons are re-reported from the paging reference, and location updates
     * start last.
     */
    private void applyRules(Set<Rule> rules) {
        ZoneEngine engine = ZoneEngine.getInstance(appContext);
        engine.updateRules(rules);

        if (stopped) return;

        if (firstStart) {
            firstStart = false;
            // Sent only for the first rule set that this instance applies.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("bluedot_point_service_started_successful"));
        }

        if (currentLocation != null) {
            // Update the distance to safe zone with the new rules
            double distance = measureDistance(currentLocation);
            this.distanceToSafe = distance;
        }

        if (stopped) return;

        // Handle beacon zones
        if (engine.hasBeaconZones()) {
            GeoTriggerManager.getInstance(appContext).bindBleService();
        }

        if (pagingLocation != null) {
            calculateBeaconDistances(pagingLocation);
        }

        engine.startLocationUpdates();
    }

    /**
     * Only a circular valid area becomes the page; any other geometry or null clears it. Clearing
     * turns off distance-based reloads and lets any sync request with circles pass the page check.
     * The logged 0.7 is the reload fraction that isReloadRequired uses.
     */
    void setCurrentPage(Geometry validArea) {
        // Convert to appropriate geometry type
        Circle circle;
        if (validArea instanceof Circle) {
            circle = (Circle) validArea;
        } else {
            circle = null;
        }

        String strCircle;
        if (circle == null) {
            currentCircle = null;
            strCircle = "null";
        } else {
            currentCircle = circle;
            strCircle = String.format("%.6f,%.6f,%.1f,%.1f", currentCircle.getCenter().getLatitude(),
                    currentCircle.getCenter().getLongitude(),
                    currentCircle.getRadius(),
                    0.7);
        }

        SessionLogger.log("SDK_Current_Page, page=" + strCircle, appContext, true, true);
    }

    /**
     * Determines whether any of the supplied circles matches the current circle covered by the
     * rules that have already been loaded into the library.
     *
     * @param circles A list of circles to check against the current paged rules.
     * @return True if at least one of the circles matches, false otherwise.
     */
    private boolean matchesCurrentPage(ArrayList<Circle> circles) {
        // Called only when currentCircle is set, because handleSyncRequest short-circuits on null;
        // the loop stops at the first circle that intersects the page.
        boolean matches = false;

        for (Circle circle : circles) {
            matches = new GeometryMetrics().intersects((Geometry) circle, (Geometry) currentCircle);
            if (matches) {
                break;
            }
        }

        return matches;
    }

    /**
     * Parse the Map data supplied from the sync notification
     *
     * @param data The Map of data within the sync request notification
     * @return an ArrayList of {@link Circle} each containing a latitude, longitude and radius describing a circle
     */
    private ArrayList<Circle> parseCircles(Map<String, String> data) {
        // Returns null rather than an empty list when the identifier does not match or nothing
        // parses, and handleSyncRequest treats that as no sync.
        ArrayList<Circle> circle = null;

        // Make sure we have a valid sync request identifier in the message
        if (data.containsKey("identifier") && data.get("identifier").equals("io.bluedot")) {
            // Attempt to parse up to ten circles

            for (int i = 0; i < 10; i++) {
                // Indices 0 to 9 are tried independently, so gaps are allowed: keys for 0 and 2
                // give two circles.
                double lat = 0, lon = 0, radius = 0;
                boolean exists = false;

                // A missing key passes null to parseDouble, which throws just as a malformed
                // number does, and either way the index is skipped. All three values must parse
                // for a circle to be kept.
                try {
                    lat = Double.parseDouble(data.get("meanLat" + i));
                    lon = Double.parseDouble(data.get("meanLon" + i));
                    radius = Double.parseDouble(data.get("radius" + i));
                    exists = true;
                } catch (Exception ex) {
                    exists = false;
                }

                if (exists) {
                    Circle newCircle = new Circle(lat, lon, radius);
                    if (circle == null) {
                        circle = new ArrayList<>();
                    }
                    circle.add(newCircle);
                }
            }
        }

        return circle;
    }
}
