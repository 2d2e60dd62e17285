/*
 * Unbound service that starts or stops the shared ServiceSessionManager session according to each
 * start intent. A STOP action ends the session, stops the service and refreshes the foreground
 * notification. On Android 8 or later, no session starts until a foreground notification is set.
 * Otherwise the "background_mode" extra decides whether the service restarts stickily, and it sets
 * the session manager's enabled flag.
 */
package au.com.melmeren.point.net.engine;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public final class BlueDotPointService extends Service {

    private ServiceSessionManager controller;

    //true if configured with background mode enabled
    private static boolean backgroundMode = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is driven only by start intents.
        return null;
    }

    /**
     * Static, so all instances share it; each non-STOP start intent that gets past the
     * foreground-notification check overwrites it.
     */
    public static void setBackgroundMode(boolean state){
        BlueDotPointService.backgroundMode = state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controller = ServiceSessionManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionLogger.log("BlueDotPointService destroyed", this, true, true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            //stop call
            if ("STOP".equals(intent.getAction())) {
                SessionLogger.log("-- Stop SDK and stopSelf Called 1", this, true, true);
                controller.stopSessionForService(this);
                stopSelf();
                GeoTriggerController.getInstance(getApplicationContext()).updateForegroundNotification();
                return START_NOT_STICKY;
            }
            // START call
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && GeoTriggerController.getInstance(this).getForegroundNotification() == null){
                return super.onStartCommand(intent, flags, startId);
            } else { //start the session if the notification is set or if android version is below Android 8
                controller.startSessionForService(this);
            }
            //read the background mode flag from the intent
            backgroundMode = intent.getBooleanExtra("background_mode", false);
            if (backgroundMode) {
                ServiceSessionManager.setEnabled(true);
                SessionLogger.log("BlueDot service started as STICKY onStartCommand", this, true, true);
                return START_STICKY;
            } else {
                ServiceSessionManager.setEnabled(false);
                return START_NOT_STICKY;
            }
        } else {
            // The system restarts a sticky service with a null intent, so this case is treated as
            // background mode and stays sticky.
            ServiceSessionManager.setEnabled(true);
            SessionLogger.log("BlueDot service started as STICKY intent is null", this, true, true);
            return START_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        SessionLogger.log("-- onTaskRemoved service", this, true, true);
    }


}
