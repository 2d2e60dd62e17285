/*
 * Starts and ends a monitoring session around ControlEngine. Creating the singleton marks it
 * running and initialises the engine with the application context. Each start or stop first hands
 * that context to ServiceManager as a notification or status listener when it implements those
 * interfaces. Starts may move a service to the foreground, then log the battery level and register
 * a battery-change receiver. Stops log the battery, release the receiver, cancel notification
 * retries and stop the engine, whose completion callback clears running and the singleton.
 */
package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import au.com.melmeren.point.ApplicationNotificationListener;
import au.com.melmeren.point.ConstraintsProvider;
import au.com.melmeren.point.ServiceStatusListener;
import au.com.melmeren.point.background.NotificationRetryScheduler;

final class ServiceSessionManager {
    // MEMBERS AND ATTRIBUTES
    static boolean running = false;
    /**
     * Written only through setEnabled in this class.
     */
    static boolean enabled = false;

    private static ServiceSessionManager instance;
    private final ControlEngine engine;
    private Context context;
    private BroadcastReceiver batteryReceiver;

    // CONSTRUCTORS AND INITIALISERS
    private ServiceSessionManager(Context context) {
        // Set before the engine is initialised and cleared only in the stop callback in
        // endSession.
        running = true;
        this.context    = context.getApplicationContext();

        engine      = ControlEngine.getInstance(context);
        engine.initialize(this.context);

        SessionLogger.log("BlueDot service created.", context, true, true);
    }

    public static void setEnabled(boolean activity) {
        enabled = activity;
    }

    /**
     * The argument is used only when context is null; otherwise the stored application context is
     * checked. A context that implements neither interface passes null to ServiceManager, and the
     * log prints true for each interface the context does not implement.
     */
    private void registerListeners(Context app) {
        if(context == null) context = app.getApplicationContext();

        ApplicationNotificationListener appNL = null;
        ServiceStatusListener serviceSL = null;
        
        if(context instanceof ApplicationNotificationListener) appNL = (ApplicationNotificationListener)context;
        if(context instanceof ServiceStatusListener) serviceSL = (ServiceStatusListener) context;

        SessionLogger.log("-- IN SERVICE ApplicationNotificationListener: "  + (appNL == null) + " ServiceStatusListener: " + (serviceSL == null),
                context, true, true);

        ServiceManager.getInstance(context).subscribeForApplicationNotification(appNL);
        ServiceManager.getInstance(context).addBlueDotPointServiceStatusListener(serviceSL);
    }

    void stopSessionForService(Service service){
        registerListeners(service.getApplication());
        endSession();
    }

    void startSession(){
        registerListeners(context);
        beginSession();
    }

    void stopSession(){
        registerListeners(context);
        endSession();
    }

    /**
     * Lazy singleton without locking; the context matters only on first creation.
     */
    public static ServiceSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceSessionManager(context);
        }

        return instance;
    }

    /**
     * The receiver is unregistered here at once and again in the stop callback, and the null
     * checks keep any one registration from being unregistered twice.
     */
    private void endSession() {
        SessionLogger.log("SDK_Device_Battery_Level_End,"
                + ConstraintsProvider.getBatteryLevel(context), context, true, true);

        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }

        SessionLogger.log("SDK_Session_End", context, true, true);
        new NotificationRetryScheduler(context).cancel();

        // The singleton is cleared only once the engine reports it has stopped, so getInstance
        // before then returns this ending instance; a battery receiver that a session begun since
        // has registered is released with it.
        engine.stop(() -> {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            }
            running = false;
            ServiceSessionManager.instance = null;
        });
    }

    private void beginSession(){
        SessionLogger.log("SDK_Session_Begin", context, true, true);
        // include the device battery percentage
        SessionLogger.log("SDK_Device_Battery_Level_Begin,"
                + ConstraintsProvider.getBatteryLevel(context), context, true, true);

        // Guarded so that repeated starts keep a single registration. The receiver logs the level
        // extra, or 0 when the intent lacks it.
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    SessionLogger.log("SDK_Battery_Level_Change,"
                            + intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                            context, true, true);
                }
                @Override
                public String toString() {
                    return "Battery receiver";
                }
            };

            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    /**
     * Foreground promotion happens before the session begins logging and registering its receiver.
     */
    void startSessionForService(Service service) {
        registerListeners(service.getApplication());
        promoteToForeground(service);
        beginSession();
    }

    /**
     * Below Android O the service is promoted only when the controller targets all APIs; from O
     * onward it always tries. Without a notification, the service is not started in the
     * foreground.
     */
    private void promoteToForeground(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !GeoTriggerController.getInstance(context).isTargetAllApis())
            return;

        Notification notification = GeoTriggerController.getInstance(context).getForegroundNotification();

        if (notification != null) {
            service.startForeground(GeoTriggerController.getInstance(context).getForegroundNotificationId(), notification);
        }
    }
}
