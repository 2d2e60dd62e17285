/*
 * Runs an Android bound service that scans for Bluetooth LE beacons in repeating cycles and
 * reports which watched beacons were seen or have gone away. Clients bind, set a DiscoveryListener
 * and add beacons; each cycle scans for DISCOVERY_CYCLE_ms, matches the sightings gathered by the
 * scan callbacks against the watched map by MAC, notifies the listener, then idles for
 * COOLOFF_CYCLE_ms before scanning again. Every transition goes through the synchronized
 * handleEvent state machine, fed by public calls, Handler timers and Bluetooth adapter broadcasts.
 * Timers share one Handler, and every handler clears it before posting, so at most one timer is
 * pending.
 */
package au.com.melmeren.point.beacon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconSensorReading;
import au.com.melmeren.point.BluetoothNotEnabledError;
import au.com.melmeren.point.net.engine.BDError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlueDotBLEService extends Service {

    private static final String TAG = "BlueDotBLEService";

    /**
     * Public, static and mutable, so a change affects every instance; both values are read only
     * when a timer is posted, so a new value takes effect from the next cycle.
     */
    public static int COOLOFF_CYCLE_ms = 10000;
    public static int DISCOVERY_CYCLE_ms = 20000;
    /**
     * A beacon missed for one more cycle than this count, six in a row, is reported as exited and
     * dropped from the watch map.
     */
    private static final int CHECKOUT_CYCLES = 5;

    // public methods
    // ---------------

    public class LocalBinder extends Binder {
        /**
         * Lets in-process clients that bind through onBind call the public methods directly on
         * this instance.
         */
        public BlueDotBLEService getService() {
            return BlueDotBLEService.this;
        }
    }

    public static int getDISCOVERY_CYCLE_ms() {
        return DISCOVERY_CYCLE_ms;
    }

    public static void setDISCOVERY_CYCLE_ms(int DISCOVERY_CYCLE_ms) {
        BlueDotBLEService.DISCOVERY_CYCLE_ms = DISCOVERY_CYCLE_ms;
    }

    public static int getCOOLOFF_CYCLE_ms() {
        return COOLOFF_CYCLE_ms;
    }

    public static void setCOOLOFF_CYCLE_ms(int COOLOF_CYCLE_ms) {
        BlueDotBLEService.COOLOFF_CYCLE_ms = COOLOF_CYCLE_ms;
    }

    // Service method overrides
    // ------------------------

    @Override
    public void onCreate() {
        super.onCreate();

        // Starts disabled and moves to stopped only if the adapter is already on, so a later start
        // request either scans or reports the Bluetooth error.
        mState = BleState.STATE_DISABLED;
        mDiscoveredBeacons = new HashSet<DiscoveredBeacon>();
        mBeacons = new HashMap<Beacon, Integer>();
        // Created without a Looper, so it binds to the thread running onCreate, and all timeout
        // and cooloff events run there.
        mTimeoutHandler = new Handler();

        if (getBluetoothAdapter().isEnabled()) {
            mState = BleState.STATE_STOPPED;
        } else {
            Log.e(TAG, "onCreate(): Bluetooth not enabled");
        }

        // register receiver to detect Bluetooth events
        IntentFilter actionFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Adapter on/off broadcasts become EVENT_BLUETOOTH_ON/OFF through mBluetoothStateReceiver;
        // onDestroy unregisters it.
        registerReceiver(mBluetoothStateReceiver, actionFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops scanning and cancels timers only in the discovering and cooling-off states; in the
        // other states the state machine ignores it, apart from clearing a pending scan.
        handleEvent(BleEvent.EVENT_STOP_REQUEST);
        try {
            unregisterReceiver(mBluetoothStateReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    // public methods
    // --------------

    /**
     * Adds a beacon to watch for and requests discovery to start.
     */
    public void addBeacon(Beacon beacon) {
        // A beacon already held as a key is ignored, keeping its miss count and not re-triggering
        // a start.
        if (!mBeacons.containsKey(beacon)) {
            mBeacons.put(beacon, 0);
            // Begins scanning only from the stopped state; while discovering or cooling off the
            // request is ignored, and the new beacon is picked up when the next cycle starts.
            handleEvent(BleEvent.EVENT_START_REQUEST);
        }
    }

    /**
     * Sets the callback for discovery operations.
     */
    public void setDiscoveryCallback(DiscoveryListener callback) {
        mListener = callback;
    }

    /**
     * Stops BLE discovery.
     */
    public void stopDiscovery() {
        handleEvent(BleEvent.EVENT_STOP_REQUEST);
    }

    /**
     * Allows discovery to be resumed (following a stop, if beacons have been added).
     */
    public void resumeDiscovery() {
        // With no watched beacons there is nothing to look for, so no event is sent; only the
        // stopped state acts on a resume.
        if (mBeacons.size() > 0) {
            handleEvent(BleEvent.EVENT_RESUME_REQUEST);
        }
    }


    // private data members
    // --------------------

    private final IBinder mBinder = new LocalBinder();

    private BleState mState;
    // watched beacons and the number of consecutive discovery cycles each was missed
    private Map<Beacon, Integer> mBeacons;
    // either a ScanCallback or a BluetoothAdapter.LeScanCallback, depending on the SDK level
    private Object mScanCallback;
    private BluetoothAdapter mBluetoothAdapter;

    private Handler mTimeoutHandler;
    /**
     * Filled by the scan callbacks during a cycle and read once in eventHandlerDiscoveryDone;
     * cleared at each cycle start so earlier sightings don't count.
     */
    private Set<DiscoveredBeacon> mDiscoveredBeacons;
    private DiscoveryListener mListener;


    // private methods
    // ---------------

    private void eventHandlerStartDiscovery() {
        // Above API 21, scan filters are built on every cycle start, one per watched beacon with a
        // non-empty MAC, so beacons added since the last cycle are included.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Iterator<Map.Entry<Beacon, Integer>> it = mBeacons.entrySet().iterator();
            List<ScanFilter> scanFilters = new ArrayList<>();

            while (it.hasNext()) {
                Map.Entry<Beacon, Integer> pair = it.next();
                Beacon beacon = pair.getKey();

                if (beacon.getMacAddress() != null && beacon.getMacAddress().length() > 0) {
                    scanFilters.add(new ScanFilter.Builder().setDeviceAddress(beacon.getMacAddress()).build());
                }
            }

            // An empty ScanFilter matches every device; it is added only when nothing is being
            // watched.
            if (mBeacons.isEmpty()) {
                // go in blindly
                scanFilters.add(new ScanFilter.Builder().build());
            }
            getBluetoothAdapter().getBluetoothLeScanner().startScan(scanFilters, new ScanSettings.Builder().build(), getScanCallback());

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            List<ScanFilter> scanFilters = new ArrayList<>();
            scanFilters.add(new ScanFilter.Builder().build());
            getBluetoothAdapter().getBluetoothLeScanner().startScan(scanFilters, new ScanSettings.Builder().build(), getScanCallback());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // API 18 to 20 use the older adapter scan API with its own callback type.
            getBluetoothAdapter().startLeScan(getLeScanCallback());
        }
        mDiscoveredBeacons.clear();
        // Drops any cooloff or older timeout so only this cycle's timeout can fire.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        Runnable mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                BlueDotBLEService.this.handleEvent(BleEvent.EVENT_DISCOVERY_TIMEOUT);
            }
        };
        // When this fires in the discovering state, eventHandlerDiscoveryDone ends the cycle; with
        // the default 20000 ms each scan lasts twenty seconds.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, DISCOVERY_CYCLE_ms);

    }

    private void eventHandlerStopDiscovery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getBluetoothAdapter().getBluetoothLeScanner().stopScan(getScanCallback());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getBluetoothAdapter().stopLeScan(getLeScanCallback());
        }
        // Cancels whichever timer is pending, so no later timeout or cooloff event restarts
        // scanning after a stop.
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    // make sure timers are stopped (for error management)
    private void eventHandlerStopTimers() {
        // Used on Bluetooth off: only the timers are cancelled, and scanning resumes on
        // EVENT_BLUETOOTH_ON from the scan-pending state.
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    // A beacon is only reported as exited once it has been missed for more than
    // CHECKOUT_CYCLES consecutive discovery cycles.
    private void eventHandlerDiscoveryDone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getBluetoothAdapter().getBluetoothLeScanner().stopScan(getScanCallback());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getBluetoothAdapter().stopLeScan(getLeScanCallback());
        }
        Collection<BeaconSensorReading> detectedBeacons = new HashSet<>();
        Collection<BeaconSensorReading> exitedBeacons = new HashSet<>();

        // Walks the watched beacons, not the sightings, so devices that were seen but not watched
        // never produce a reading.
        Iterator<Map.Entry<Beacon, Integer>> it = mBeacons.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Beacon, Integer> pair = it.next();
            Beacon parsedBeacon = pair.getKey();

            // Assume not seen, if seen with matching Mac then changed to true
            boolean beaconFound = false;
            int numberOfMisses = pair.getValue();

            // A watched beacon without a MAC can never match, so it only accumulates misses and is
            // eventually reported as exited.
            if ((mDiscoveredBeacons != null) && (mDiscoveredBeacons.size() > 0) && (parsedBeacon.getMacAddress() != null) && (parsedBeacon.getMacAddress().length() > 0)) {

                // The loop doesn't stop at the first match, so each matching sighting adds its own
                // reading.
                for (final DiscoveredBeacon res : mDiscoveredBeacons) {
                    String resultMac = res.getMacAddress();
                    if (isEqualMACAddress(parsedBeacon.getMacAddress(), resultMac)) {
                        BeaconSensorReading sensorReading = new BeaconSensorReading();

                        sensorReading.setBeacon(parsedBeacon);
                        // A txPower of 1 skips distance estimation and gives Unknown.
                        if (parsedBeacon.getTxPower() == 1) {
                            sensorReading.setProximity(Proximity.Unknown);
                        } else {
                            // Distance comes from the RSSI to txPower ratio; for example RSSI -65
                            // and txPower -59 give ratio 1.10, hence 0.89976 × 1.10^7.7095 + 0.111
                            // ≈ 2.0 m, which is Near.
                            sensorReading.setProximity(res.getProximity(parsedBeacon.getTxPower()));
                        }
                        detectedBeacons.add(sensorReading);
                        beaconFound = true;
                    }
                }
            }

            if (beaconFound){
                pair.setValue(0);
            }
            else {
                // Example: a beacon missed five cycles in a row holds 5 and stays watched; a sixth
                // miss makes it 6, which exceeds CHECKOUT_CYCLES, so it is reported as Far and
                // removed.
                pair.setValue(++numberOfMisses);
                if (numberOfMisses > CHECKOUT_CYCLES){
                    BeaconSensorReading sensorReading = new BeaconSensorReading();

                    sensorReading.setBeacon(parsedBeacon);
                    sensorReading.setProximity(Proximity.Far);
                    exitedBeacons.add(sensorReading);
                    // After removal the beacon is no longer scanned for until addBeacon is called
                    // again.
                    it.remove(); // avoids a ConcurrentModificationException
                }
            }

        }

        // Without a listener the readings are discarded but the miss counts and removals still
        // happen; no location is attached to either report.
        if (mListener != null) {
            if (detectedBeacons.size() > 0) {
                mListener.onBeaconsRanged(detectedBeacons, null);
            }

            if (exitedBeacons.size() > 0) {
                mListener.onBeaconsExited(exitedBeacons, null);
            }
        }

        // Check if you are done...
        if (mBeacons.isEmpty()) {
            // The stop is posted rather than handled inline because the caller sets
            // STATE_COOLINGOFF after this method returns; the posted event then arrives in that
            // state and moves it to STATE_STOPPED.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            Runnable mTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    BlueDotBLEService.this.handleEvent(BleEvent.EVENT_STOP_REQUEST);
                }
            };
            mTimeoutHandler.post(mTimeoutRunnable);
        }
        else {
            mTimeoutHandler.removeCallbacksAndMessages(null);
            Runnable mCooloffRunnable = new Runnable() {
                @Override
                public void run() {
                    BlueDotBLEService.this.handleEvent(BleEvent.EVENT_COOLOFF_TIMEOUT);
                }
            };
            // In the cooling-off state this event starts the next scan, so cycles repeat every
            // DISCOVERY_CYCLE_ms plus COOLOFF_CYCLE_ms while beacons remain.
            mTimeoutHandler.postDelayed(mCooloffRunnable, BlueDotBLEService.COOLOFF_CYCLE_ms);
        }
    }

    /**
     * BleEvent represents BLE state machine events
     */
    private enum BleEvent {
        /**
         * Sent to handleEvent by the public methods, the Handler timers and the Bluetooth state
         * receiver.
         */
        EVENT_START_REQUEST(0),
        EVENT_RESUME_REQUEST(1),
        EVENT_STOP_REQUEST(2),
        EVENT_DISCOVERY_TIMEOUT(3),
        EVENT_COOLOFF_TIMEOUT(4),
        EVENT_BLUETOOTH_OFF(5),
        EVENT_BLUETOOTH_ON(6);

        private int value = 0;
        BleEvent(int value) {
            this.value = value;
        }
    }

    /**
     * BleState represents BLE state machine states
     */
    private enum BleState {

        STATE_DISABLED(0),
        /**
         * Disabled, but a start was requested, so scanning begins as soon as the adapter reports
         * STATE_ON.
         */
        STATE_DISABLED_SCANPENDING(1),
        STATE_STOPPED(2),
        STATE_DISCOVERING(3),
        STATE_COOLINGOFF(4);

        private int value = 0;
        BleState(int value) {
            this.value = value;
        }
    }

    /**
     * Looks up the adapter once and caches it; it stays null if the system returns no
     * BluetoothManager.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        if (mBluetoothAdapter == null) {
            final BluetoothManager manager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                mBluetoothAdapter = manager.getAdapter();
            }
        }
        return mBluetoothAdapter;
    }

    /**
     * mScanCallback is created once by whichever getter runs first, and the SDK checks in start,
     * stop and done pick the same getter on a given device, so the cast matches the object stored.
     */
    private BluetoothAdapter.LeScanCallback getLeScanCallback() {
        if (mScanCallback == null) {
            mScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
                    // In this callback the second argument is the RSSI.
                    DiscoveredBeacon newBeacon = new DiscoveredBeacon(bluetoothDevice.getAddress(), i);
                    // The set compares by exact MAC string, so within a cycle only the first
                    // sighting of a device and its RSSI is kept.
                    mDiscoveredBeacons.add(newBeacon);
                }
            };
        }
        return (BluetoothAdapter.LeScanCallback)mScanCallback;
    }

    private ScanCallback getScanCallback() {
        if (mScanCallback == null) {
            mScanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // HashSet.add leaves an existing equal element in place, so later scan results
                    // in the same cycle don't update the RSSI.
                    DiscoveredBeacon newBeacon = new DiscoveredBeacon(result.getDevice().getAddress(), result.getRssi());
                    mDiscoveredBeacons.add(newBeacon);
                }
            };
        }
        return (ScanCallback)mScanCallback;
    }

    /**
     * BLE state machine
     */
    private synchronized void handleEvent(BleEvent event) {

        // Synchronized because events arrive from binder clients, the broadcast receiver and the
        // Handler; any event not handled for the current state is ignored.
        switch(mState) {

            case STATE_DISABLED: {

                switch(event) {

                    case EVENT_START_REQUEST: {
                        // Reports the error at once but remembers the request by moving to the
                        // scan-pending state.
                        reportServiceError(new BluetoothNotEnabledError());
                        mState = BleState.STATE_DISABLED_SCANPENDING;
                        break;
                    }
                    case EVENT_BLUETOOTH_ON: {
                        mState = BleState.STATE_STOPPED;
                        break;
                    }
                    default: {
                    }
                }
                break;
            }
            case STATE_DISABLED_SCANPENDING: {

                switch(event) {
                    case EVENT_STOP_REQUEST: {
                        mState = BleState.STATE_DISABLED;
                        break;
                    }
                    case EVENT_BLUETOOTH_ON: {
                        // Bluetooth coming back on starts a full cycle without a new start
                        // request.
                        eventHandlerStartDiscovery();
                        mState = BleState.STATE_DISCOVERING;
                        break;
                    }
                    default: {
                    }
                }
                break;
            }
            case STATE_STOPPED: {

                switch(event) {
                    case EVENT_START_REQUEST: {
                        eventHandlerStartDiscovery();
                        mState = BleState.STATE_DISCOVERING;
                        break;
                    }
                    case EVENT_RESUME_REQUEST: {
                        eventHandlerStartDiscovery();
                        mState = BleState.STATE_DISCOVERING;
                        break;
                    }
                    // Bluetooth going off while stopped drops to disabled, so a later start
                    // request reports the error instead of scanning.
                    case EVENT_BLUETOOTH_OFF: {
                        mState = BleState.STATE_DISABLED;
                        break;
                    }
                    default: {
                    }
                }
                break;
            }
            case STATE_DISCOVERING: {

                switch(event) {
                    case EVENT_STOP_REQUEST: {
                        // stop scanning and timers
                        eventHandlerStopDiscovery();
                        mState = BleState.STATE_STOPPED;
                        break;
                    }
                    case EVENT_BLUETOOTH_OFF: {
                        // report the error, stop timers and wait for Bluetooth to come back on
                        reportServiceError(new BluetoothNotEnabledError());
                        // Scanning isn't stopped here, only the timers, so no timeout or cooloff
                        // tries to use the scanner while Bluetooth is off.
                        eventHandlerStopTimers();
                        mState = BleState.STATE_DISABLED_SCANPENDING;
                        break;
                    }
                    case EVENT_DISCOVERY_TIMEOUT: {

                        // stop scanning, send results, start timers
                        eventHandlerDiscoveryDone();
                        mState = BleState.STATE_COOLINGOFF;
                        break;
                    }
                    default: {
                    }
                }
                break;
            }
            case STATE_COOLINGOFF: {

                switch(event) {
                    case EVENT_STOP_REQUEST: {
                        // stop timers, stop scanning
                        eventHandlerStopDiscovery();

                        mState = BleState.STATE_STOPPED;
                        break;
                    }
                    case EVENT_BLUETOOTH_OFF: {
                        // report the error, stop timers and wait for Bluetooth to come back on
                        reportServiceError(new BluetoothNotEnabledError());
                        // Same handling as in the discovering state: error reported, timers
                        // cancelled, restart deferred until STATE_ON.
                        eventHandlerStopTimers();
                      mState = BleState.STATE_DISABLED_SCANPENDING;
                        break;
                    }
                    case EVENT_COOLOFF_TIMEOUT: {

                        // scan after timeout
                        eventHandlerStartDiscovery();
                        mState = BleState.STATE_DISCOVERING;
                        break;
                    }
                    default: {
                    }
                }
                break;
            }
            default: {

            }
        }
    }

    private void reportServiceError(BDError error) {
        // Sent through LocalBroadcastManager, so only receivers in this app's process get the
        // error.
        Intent intent = new Intent("bluedot_point_service_error");
        intent.putExtra("bluedot_error", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra falls back to ERROR, which none of the cases match, so the
                // broadcast is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    // Turning on counts as off, so scanning resumes only when the adapter reaches
                    // STATE_ON.
                    case BluetoothAdapter.STATE_TURNING_ON: {
                        BlueDotBLEService.this.handleEvent(BleEvent.EVENT_BLUETOOTH_OFF);
                        break;
                    }
                    case BluetoothAdapter.STATE_ON: {
                        BlueDotBLEService.this.handleEvent(BleEvent.EVENT_BLUETOOTH_ON);
                        break;
                    }
                }
            }
        }
    };

    /**
     * Compares MAC addresses case-insensitively, treating "-" and ":" separators alike.
     */
    private boolean isEqualMACAddress(String mac1, String mac2) {
        // Replacing "-" with ":" in both strings and comparing case-insensitively makes
        // "aa-bb-cc-dd-ee-ff" equal "AA:BB:CC:DD:EE:FF".
        String separator = ":";
        String macAddressNoSeparator1 = mac1.replace("-", separator);
        String macAddressNoSeparator2 = mac2.replace("-", separator);
        if (macAddressNoSeparator1.equalsIgnoreCase(macAddressNoSeparator2)) {
            return true;
        }
        return false;
    }
}
