/*
 * Runs the SDK's lifecycle from one process-wide instance: authentication and a remote-config
 * fetch in initialize, starting and stopping geotriggering through either a started or foreground
 * service or WorkManager work, the Tempo tracking service, and a full reset. Results reach callers
 * through listener callbacks. Status is fanned out to the static ServiceStatusListener list and as
 * broadcasts, sent locally and to the app's own manifest receivers. State is shared through static
 * fields, ServiceSessionManager.running and foregroundNotification; on O and later a null
 * notification makes both start and stop use the work path. The start, stop, Tempo and reset entry
 * points require that initialize has already stored a remote config.
 */
package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.point.ApplicationNotificationListener;
import au.com.melmeren.point.BDAuthenticationError;
import au.com.melmeren.point.BDGeoTriggerError;
import au.com.melmeren.point.BDRemoteConfigError;
import au.com.melmeren.point.BDTempoError;
import au.com.melmeren.point.ConstraintsProvider;
import au.com.melmeren.point.CustomEventMetaDataSetError;
import au.com.melmeren.point.LocationPermissionNotGrantedError;
import au.com.melmeren.point.LocationServiceNotEnabledError;
import au.com.melmeren.point.Procedure;
import au.com.melmeren.point.ServiceStatusListener;
import au.com.melmeren.point.TempoInvalidDestinationIdError;
import au.com.melmeren.point.api.ApiClientFactory;
import au.com.melmeren.point.api.NotificationService;
import au.com.melmeren.point.background.GlobalConfigRefreshWorker;
import au.com.melmeren.point.data.NotificationDao;
import au.com.melmeren.point.data.RainbowNotificationsDb;
import au.com.melmeren.point.model.TriggerEvent;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

final class GeoTriggerController {

    /**
     * Created lazily by getInstance. The context passed on the first call is the one kept for the
     * life of the process.
     */
    private static GeoTriggerController instance;

    /**
     * Static and reused by both stop paths, which rebuild it from the application context when it
     * is null. This happens when the last start used the work path or no start has run in this
     * process.
     */
    private static Intent serviceIntent;
    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop is iterating
     * without breaking that loop. The list is emptied when the service-stopped broadcast arrives.
     */
    private static final CopyOnWriteArrayList<ServiceStatusListener> serviceStatusListeners = new CopyOnWriteArrayList<>();
    /**
     * Static, so listeners outlive the instance's other state. clearState empties it.
     */
    private static final CopyOnWriteArrayList<ApplicationNotificationListener> applicationNotificationListeners = new CopyOnWriteArrayList<>();

    private Context appContext;
    private Map<String, String> metaData;
    /**
     * -1 means no icon has been set. startForegroundNotification treats an icon argument of -1 the
     * same way and swaps in a platform drawable.
     */
    private int notificationIcon                             = -1;
    private Class targetClass;
    /**
     * Replaced as a whole by setZoneInfoList and reset to an empty list by clearState.
     * updateGeoTriggering does nothing while it is empty.
     */
    private ArrayList<ZoneInfo> zoneInfoList                 = new ArrayList<>();
    private ComponentName bootReceiverComponent;
    /**
     * Starts true and changes only through setBootReceiverEnabled, so it always matches the last
     * boot-receiver state written. It is passed to the service as the background_mode extra.
     */
    private boolean backgroundMode                           = true;
    /**
     * Besides being the notification to show, this decides the start and stop path on O and later:
     * null means WorkManager, non-null means a foreground service. Start and stop must see the
     * same value.
     */
    private Notification foregroundNotification;
    private BroadcastReceiver localStatusReceiver;
    private BroadcastReceiver idleModeReceiver;
    /**
     * Non-null only while an authentication is in flight. Every callback of that authentication
     * sets it back to null. A new initialize call or stopGeoTriggeringService cancels it.
     */
    private AuthScope initializer;
    /**
     * Stored by stopGeoTriggering and answered later by clearState, which posts a null result to
     * it. resetSdk clears it once its own reset has run.
     */
    private GeoTriggeringStatusListener geoTriggeringListener;
    /**
     * Both ids default to 10001. startBlueDotService and startTempoTracking also pass 10001, so on
     * those paths the geotriggering and Tempo notifications share one id.
     */
    private int foregroundNotificationId = 10001;
    private int tempoNotificationId      = 10001;
    private boolean targetAllApis;
    /**
     * Non-null exactly while Tempo counts as running (see isTempoRunning). It is built on the
     * first start after a stop and dropped by endTempo.
     */
    private TempoTracker tempoTracker;
    /**
     * Set only by the deprecated startTempoTracking. It receives the Tempo start errors and stop
     * calls.
     */
    private TempoStatusListener tempoStatusListener;

    /**
     * Logs first, then calls each registered listener, then broadcasts the error under the
     * serviceError extra. Listener code therefore runs before any broadcast receiver sees the
     * error.
     */
    private void notifyServiceError(BDError error) {
        logError(error);
        for (ServiceStatusListener statusListener : serviceStatusListeners) {
            statusListener.onBlueDotPointServiceError(error);
        }
        Intent intent = new Intent("io.bluedot.point.SERVICE");
        intent.putExtra("serviceError", error);
        broadcastIntent(intent);
    }

    /**
     * Tempo counterpart of notifyServiceError. It reaches only the single listener set by
     * startTempoTracking, plus a broadcast under the tempoError extra.
     */
    private void notifyTempoError(BDError error) {
        logError(error);
        if (tempoStatusListener != null) {
            tempoStatusListener.tempoStartError(error);
        }
        Intent intent = new Intent("io.bluedot.point.TEMPO");
        intent.putExtra("tempoError", error);
        broadcastIntent(intent);
    }

    /**
     * Registered when the service reports a successful start and removed when it reports a stop.
     * The null check stops a second start from registering a second receiver. Device idle mode
     * only exists from API 23 (M), hence the version gate.
     */
    private void registerIdleModeReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && idleModeReceiver == null) {
            idleModeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equals(intent.getAction())) {
                        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        // The idle state is read when the broadcast arrives. If the power service
                        // is unavailable, the log says Unknown instead of a boolean.
                        SessionLogger.log("Idle mode changed, in idle mode: " + (powerManager != null ? String.valueOf(powerManager.isDeviceIdleMode()) : "Unknown"), context, true, true);
                    }

                }
            };

            IntentFilter idleModeFilter = new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);

            // Registered on the application context, so unregisterIdleModeReceiver must use that
            // same context to remove it.
            appContext.registerReceiver(idleModeReceiver, idleModeFilter);
        }
    }

    /**
     * Called from the constructor. It routes the three local service-status actions into
     * onServiceBroadcast. The null check makes a repeated call register nothing.
     */
    private void registerServiceStatusReceiver() {
        if (localStatusReceiver == null) {
            IntentFilter localFilter = new IntentFilter();
            localFilter.addAction("bluedot_point_service_stopped");
            localFilter.addAction("bluedot_point_service_started_successful");
            localFilter.addAction("bluedot_point_service_error");
            localStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Locks the list object itself. This only excludes other code that
                    // synchronizes on this same list; the copy-on-write list's own methods do not
                    // lock on it.
                    synchronized (serviceStatusListeners) {
                        onServiceBroadcast(intent);
                    }

                }
            };
            // LocalBroadcastManager delivers to this receiver on the main thread, so
            // onServiceBroadcast and the listener calls it makes run there.
            LocalBroadcastManager.getInstance(appContext).registerReceiver(
                    localStatusReceiver,
                    localFilter);
        }

    }

    /**
     * Uses WorkManager's 15-minute minimum period. Under KEEP, if work named GEOTRIGGERING_WORK
     * already exists the new request is dropped, so a repeated start does not reset the running
     * schedule.
     */
    private void enqueueGeoTriggeringWork(){
        PeriodicWorkRequest serviceWork =
                new PeriodicWorkRequest.Builder(GeoTriggeringWorker.class, 15, TimeUnit.MINUTES)
                        .build();

        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                "GEOTRIGGERING_WORK",
                ExistingPeriodicWorkPolicy.KEEP,
                serviceWork);
    }

    /**
     * Shares the unique name used by the periodic start work. REPLACE therefore cancels that
     * periodic request and runs the worker once with stopGeoTriggering set to true.
     */
    private void enqueueStopGeoTriggeringWork(){
        Data data = new Data.Builder().putBoolean("stopGeoTriggering", true).build();

        OneTimeWorkRequest serviceWork =
                new OneTimeWorkRequest.Builder(GeoTriggeringWorker.class)
                .setInputData(data)
        .build();

        WorkManager.getInstance(appContext).enqueueUniqueWork(
                "GEOTRIGGERING_WORK",
                ExistingWorkPolicy.REPLACE,
                serviceWork);
    }

    private void unregisterIdleModeReceiver() {
        // With no context there is nothing registered to remove. This also keeps the call from
        // throwing during teardown.
        if (appContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (idleModeReceiver != null) {
                try {
                    // The field is cleared only after a successful unregister. If the call throws,
                    // the reference is kept and the error is logged.
                    appContext.unregisterReceiver(idleModeReceiver);
                    idleModeReceiver = null;
                } catch (Exception e) {
                    SessionLogger.log("Error unregistering idleStatusReceiver: " + e.getMessage(), appContext, true, true);}
            }
        }
    }

    /**
     * The result of stopTempoTracking is ignored. The listener hears tempoStopped even when the
     * stop returned an error, for example when no tracker exists.
     */
    void notifyTempoStopped(TriggerEvent.TempoStopEvent.StopReason stopReason) {
        stopTempoTracking(stopReason);
        if (tempoStatusListener != null) {
            tempoStatusListener.tempoStopped();
        }
    }

    int getForegroundNotificationId() {
        return foregroundNotificationId;
    }

    /**
     * The first call generates an id from SessionId and persists it through DataManager; later
     * calls return the stored value. Callers parse the result with UUID.fromString, which throws
     * IllegalArgumentException unless it is in UUID form.
     */
    String getInstallationId() {
        DataManager dataManager = DataManager.getInstance(appContext);
        String installationId = dataManager.getBluedotId();
        if (installationId == null) {
            installationId = SessionId.INSTANCE.getSessionId();
            dataManager.saveBluedotId(installationId);
        }

        return installationId;
    }

    Class getTargetClass() {
        return targetClass;
    }

    int getNotificationIcon() {
        return notificationIcon;
    }

    int getTempoNotificationId() {
        return tempoNotificationId;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller are seen here.
     */
    ArrayList<ZoneInfo> getZoneInfoList() {
        return zoneInfoList;
    }

    boolean isSdkInitialised() {
        // The SDK counts as initialised exactly when a remote config can be loaded. The start,
        // stop, Tempo and reset paths all check this before doing anything.
        return RemoteConfigManager.load(appContext) != null;
    }

    boolean isTargetAllApis() {
        return targetAllApis;
    }

    boolean isTempoRunning() {
        return tempoTracker != null;
    }

    void clearState() {
        // appContext and bootReceiverComponent are set together in the constructor, so this check
        // also guarantees that the component exists. DONT_KILL_APP keeps the process running
        // through the component change.
        if (appContext != null) {
            appContext
                    .getPackageManager()
                    .setComponentEnabledSetting(
                            bootReceiverComponent,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
        }

        if (instance != null) {
            if (applicationNotificationListeners != null) {
                applicationNotificationListeners.clear();
            }
            instance.zoneInfoList = new ArrayList<>();
        }

        if (geoTriggeringListener != null) {
            // Read now: a reset clears the field before the posted call runs.
            final GeoTriggeringStatusListener listener = geoTriggeringListener;
            // Posting to the main looper means the listener always runs on the main thread, after
            // this method returns, whatever thread called clearState.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onGeoTriggeringResult(null);
                }
            });

        }

    }

    void stopGeoTriggeringService() {
        // Cancels any authentication still in flight so that its callbacks are no longer the
        // current initializer's.
        if (initializer != null) {
            initializer.cancel();
            initializer = null;
        }


        if (ServiceSessionManager.running) {
            // Cleared before the stop request is sent, so a second call finds running false and
            // sends nothing. Unlike stopGeoTriggering, this path sends no stop event and calls no
            // listener.
            ServiceSessionManager.running = false;

            // On O and later a null foreground notification means the work path was used to start,
            // so the stop goes through WorkManager. Otherwise the service is told to stop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundNotification == null) {
                enqueueStopGeoTriggeringWork();
            } else {
                if (serviceIntent == null) {
                    serviceIntent = new Intent(appContext.getApplicationContext(),
                            BlueDotPointService.class);
                }
                // Background mode is switched off before the STOP intent reaches the service.
                BlueDotPointService.setBackgroundMode(false);
                serviceIntent.setAction("STOP");
                // startService with the STOP action delivers the intent to the running service's
                // onStartCommand instead of starting a new instance.
                appContext.startService(serviceIntent);
            }
        }
    }

    void updateForegroundNotification() {
        // Only applies before O, when a notification exists and targetAllApis is set. With neither
        // geotriggering nor Tempo running, nothing is posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && foregroundNotification != null && targetAllApis) {
            if (!isTempoRunning() && !ServiceSessionManager.running) {
                return;
            }
            NotificationManager notificationManager = (NotificationManager) appContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Geotriggering takes priority. For example, before O with only Tempo running, the
            // same notification is reposted under tempoNotificationId instead.
            if (ServiceSessionManager.running) {
                notificationManager.notify(foregroundNotificationId, foregroundNotification);
            } else {
                notificationManager.notify(tempoNotificationId, foregroundNotification);
            }
        }
    }

    /**
     * Returns the shared static list itself, so the caller sees later additions and removals.
     */
    CopyOnWriteArrayList<ApplicationNotificationListener> getApplicationNotificationListeners() {
        return applicationNotificationListeners;
    }

    void removeServiceStatusListener(ServiceStatusListener serviceStatusListener) {
        serviceStatusListeners.remove(serviceStatusListener);
    }

    static GeoTriggerController getInstance(Context context) {
        // No lock is taken, so this must be called from one thread at a time. The first call must
        // pass a non-null context, because a null one leaves the kept instance without any setup.
        if (instance == null) {
            instance = new GeoTriggerController(context);
        }
        return instance;
    }

    private GeoTriggerController(Context context) {
        if (context != null) {
            // Only the application context is kept, so the singleton never holds on to an
            // Activity.
            appContext = context.getApplicationContext();
            bootReceiverComponent = new ComponentName(appContext, BluedotBootReceiver.class);

            // Initialises the ThreeTen time-zone data before any code in this class uses it.
            AndroidThreeTen.init(context);

            registerServiceStatusReceiver();
            // The handler that was the default before this point is handed to
            // CrashReporter.install.
            Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            CrashReporter.INSTANCE.install(context, exceptionHandler);
        }
    }

    void removeApplicationNotificationListener(ApplicationNotificationListener applicationNotificationListener) {
        // A null listener is ignored. Removing one that is not in the list has no effect.
        if(applicationNotificationListener != null)
            applicationNotificationListeners.remove(applicationNotificationListener);
    }

    void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    private void onServiceBroadcast(Intent intent) {
        String action = intent.getAction();
        // On a successful start, each listener is told and the idle-mode receiver is registered.
        if ("bluedot_point_service_started_successful".equals(action)) {
            for (ServiceStatusListener serviceStatusListener : serviceStatusListeners) {
                serviceStatusListener.onBlueDotPointServiceStartedSuccess();
            }
            registerIdleModeReceiver();
        } else if ("bluedot_point_service_error".equals(action)) {
            // The error comes from the bluedot_error extra and may be missing. In that case no
            // listener is told, and the instanceof check below is false, so no reset happens
            // either.
            BDError bdError = intent.getParcelableExtra("bluedot_error");
            if (bdError != null) {
                notifyServiceError(bdError);
            }
            // An authentication error from the service triggers a full resetSdk. The outcome is
            // only logged through the receiver below.
            if (bdError instanceof BDAuthenticationError) {
                SessionLogger.log("Resetting SDK due to " + bdError.getReason(), appContext, true, true);
                resetSdk(new ResetResultReceiver() {
                    @Override
                    public void onResetFinished(BDError error) {
                        if (error != null) {
                            SessionLogger.log("Error during error reset " + error.getReason(), appContext, true, true);
                        } else {
                            SessionLogger.log("Successfully reset due to error", appContext, true, true);
                        }
                    }
                });
            }
        } else if ("bluedot_point_service_stopped".equals(action)) {
            for (ServiceStatusListener serviceStatusListener : serviceStatusListeners) {
                serviceStatusListener.onBlueDotPointServiceStop();
            }
            // Once a stop is reported, every listener is removed. A caller must register again to
            // hear about a later start.
            serviceStatusListeners.clear();
            unregisterIdleModeReceiver();
        }
    }

    void startBlueDotService(String appKey, final ServiceStatusListener serviceStatusListener, boolean bootReceiverEnabled, String configUrl) {
        BluedotPrefs prefs = BluedotPrefs.getInstance(appContext);
        if  (configUrl != null) {
            // The config URL is saved only when one is given; null keeps the URL that is already
            // stored.
            prefs.setGlobalConfigUrl(configUrl);
        }

        // Added before initialize runs, so this listener also receives the service broadcasts
        // handled in onServiceBroadcast while the start is in progress.
        serviceStatusListeners.add(serviceStatusListener);
        initialize(appKey, new InitializationResultListener() {
            @Override
            public void onInitializationFinished(BDError bdError) {
                if (bdError != null) {
                    serviceStatusListener.onBlueDotPointServiceError(bdError);
                } else {
                    // startGeoTriggering then calls setBootReceiverEnabled(backgroundMode) again.
                    // backgroundMode now holds bootReceiverEnabled, so the same state is written
                    // twice.
                    setBootReceiverEnabled(bootReceiverEnabled);
                    // Reuses the stored foregroundNotification and targetAllApis. On O and later,
                    // a null notification at this point means the work path is used.
                    startGeoTriggering(10001, foregroundNotification, targetAllApis, new GeoTriggeringStatusListener() {
                        @Override
                        public void onGeoTriggeringResult(BDError geoTriggeringError) {
                            if (geoTriggeringError == null) {
                                serviceStatusListener.onBlueDotPointServiceStartedSuccess();
                            } else {
                                serviceStatusListener.onBlueDotPointServiceError(geoTriggeringError);
                            }
                        }
                    });
                }
            }
        });
    }


    Map<String, String> getMetaData() {
        return metaData;
    }

    Notification getForegroundNotification() {
        return foregroundNotification;
    }

    void initialize(String apiKey, final InitializationResultListener initListener) {
        if (initializer != null) {
            // A second initialize cancels the first authentication, so only the latest call's
            // callbacks do any work.
            initializer.cancel();
        }
        final BluedotPrefs prefs = BluedotPrefs.getInstance(appContext);
        // The key is saved before authentication starts. onSuccess reads it back from prefs and
        // parses it as a UUID.
        prefs.setApiKey(apiKey);
        AuthenticationCallback listener = new AuthenticationCallback() {
            @Override
            public void onFailure(BDAuthenticationError bdError) {
                initializer = null;
                initListener.onInitializationFinished(bdError);
            }

            @Override
            public void onSuccess() {
                initializer = null;
                // These values are read from prefs only after authentication succeeds. A missing
                // config URL or notification URL ends initialisation with an authentication error,
                // and the config is not fetched.
                URL configUrl = prefs.getConfigUrl();
                String notificationUrl = prefs.getNotificationUrl();
                String savedApiKey = prefs.getApiKey();
                if (configUrl == null) {
                    BDError bdAuthenticationError = new BDAuthenticationError("Config URL is empty");
                    initListener.onInitializationFinished(bdAuthenticationError);
                    return;
                }

                if (notificationUrl == null) {
                    BDError bdAuthenticationError = new BDAuthenticationError("Notification URL is empty");
                    initListener.onInitializationFinished(bdAuthenticationError);
                    return;
                }

                // UUID.fromString throws IllegalArgumentException unless the saved API key is in
                // UUID form. The fetch result arrives later through the function below.
                RemoteConfigFetcher.enqueueRemoteConfig(configUrl, UUID.fromString(savedApiKey), new Function2<RemoteConfig, BDRemoteConfigError, Unit>() {
                    @Override
                    public Unit invoke(RemoteConfig config, BDRemoteConfigError error) {
                        if (error != null) {
                            initListener.onInitializationFinished(error);
                        } else {
                            if (config == null) {
                                // A fetch that returns no config and no error still succeeds,
                                // using a default RemoteConfig.
                                config = new RemoteConfig();
                            }
                            RemoteConfigManager.schedule(config, appContext);
                            // The 7-day initial delay places the first refresh a week after
                            // initialisation. KEEP means a later initialize leaves any existing
                            // GLOBAL_CONFIG_WORK schedule untouched.
                            PeriodicWorkRequest configUpdateWork =
                                    new PeriodicWorkRequest.Builder(GlobalConfigRefreshWorker.class, 7, TimeUnit.DAYS)
                                            .setInitialDelay(7, TimeUnit.DAYS)
                                            .setConstraints(ConstraintsProvider.getNetworkConstraints())
                                            .build();

                            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork("GLOBAL_CONFIG_WORK", ExistingPeriodicWorkPolicy.KEEP, configUpdateWork);

                            // The caller hears success before the SDK_INIT event is sent and
                            // before pending events are cleared.
                            initListener.onInitializationFinished(null);
                            SessionLogger.log("Initialised with " + String.valueOf(config), appContext, true, true);

                            final NotificationDao dao = RainbowNotificationsDb.getDatabase(appContext).notificationDao();

                            GeoTriggerController.this.sendTriggerEvent(TriggerEvent.Type.SDK_INIT, null);
                            // Runs in GlobalScope on the IO dispatcher and is not awaited. Pending
                            // events are cleared after initialize has already reported success.
                            BuildersKt.launch(
                                    GlobalScope.INSTANCE,
                                    Dispatchers.getIO(),
                                    CoroutineStart.DEFAULT,
                                    new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                                        @Override
                                        public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                                            // The suspend DAO call receives the coroutine's
                                            // continuation, and its return value becomes the
                                            // result of the coroutine body.
                                            return dao.clearPendingEvents(continuation);
                                        }
                                    }
                            );
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onError(BDAuthenticationError bdError) {
                initializer = null;
                initListener.onInitializationFinished(bdError);
            }
        };

        // The field is assigned before startAuthentication, so a callback that fires synchronously
        // sets it back to null instead of being overwritten afterwards.
        initializer = new AuthScope();
        initializer.startAuthentication(apiKey, listener, appContext);
    }

    private void logError(BDError error) {
        SessionLogger.log("Error: " + error.getReason() + ",isFatal: " + error.isFatal(), appContext, true, true);
    }

    void setMetaData(Map<String, String> metaData) {
        // At most 20 entries are accepted. A 21-entry map is reported as a
        // CustomEventMetaDataSetError to service listeners and leaves the previous metadata in
        // place.
        if (metaData.size() > 20) {
            notifyServiceError(new CustomEventMetaDataSetError());
        } else {
            this.metaData = metaData;
        }
    }

    void startGeoTriggering(final int foregroundNotificationId, final Notification notification, boolean targetAllApis, final GeoTriggeringStatusListener geoTriggeringStatusListener) {
        // Stored before any check, so even a rejected start changes the id that later
        // notifications use.
        this.foregroundNotificationId = foregroundNotificationId;
        // Checks run in a fixed order: initialised, not already running, location not restricted,
        // permission granted. The first one that fails is the only error reported.
        if (!isSdkInitialised()) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new BDGeoTriggerError("Geofy service not initialized"));
            return;
        }
        if (ServiceSessionManager.running) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new BDGeoTriggerError("GeoTriggering already running"));
            return;
        }
        LocationPermission locationPermission = ConstraintsProvider.getLocationPermission(appContext);
        if (locationPermission == LocationPermission.RESTRICTED) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new LocationServiceNotEnabledError(false));
            return;
        }
        if (locationPermission == LocationPermission.DENIED) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new LocationPermissionNotGrantedError());
            return;
        }

        // Re-applies the current background mode to the boot receiver before the service starts.
        setBootReceiverEnabled(backgroundMode);
        // Must come before the path choice below. The stop paths later read foregroundNotification
        // to decide between the service and WorkManager.
        setForegroundNotification(notification, targetAllApis);

        // Before O, a plain started service is used whether or not a notification exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            serviceIntent = new Intent(appContext, BlueDotPointService.class);
            serviceIntent.putExtra("background_mode", backgroundMode);
            try {
                appContext.startService(
                        serviceIntent);
            } catch (Exception exception) {
                // A start failure goes to service listeners through notifyServiceError. Execution
                // continues, so the caller's listener below still receives null.
                notifyServiceError(new BDGeoTriggerError("GeoTriggering background service is not allowed to run by OS"));
            }
        } else {
            if (notification != null) {
                serviceIntent = new Intent(appContext, BlueDotPointService.class);
                serviceIntent.putExtra("background_mode", backgroundMode);
                try {
                    appContext.startForegroundService(serviceIntent);
                } catch (Exception exception) {
                    notifyServiceError(new BDGeoTriggerError("GeoTriggering Service cannot be started from background"));
                }
            } else {
                // On O and later without a notification, geotriggering runs as periodic
                // WorkManager work instead of a foreground service.
                enqueueGeoTriggeringWork();
            }
        }

        // Reported as started once the start was requested. The SDK-lifecycle event is sent
        // afterwards.
        geoTriggeringStatusListener.onGeoTriggeringResult(null);
        GeoTriggerController.this.sendTriggerEvent(TriggerEvent.Type.GEO_TRIGGER_START, null);
    }

    void stopGeoTriggering(GeoTriggeringStatusListener geoTriggeringStatusListener) {
        if (!isSdkInitialised()) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new BDAuthenticationError("Geofy service is not initialized"));
            return;
        }
        if (!ServiceSessionManager.running) {
            geoTriggeringStatusListener.onGeoTriggeringResult(new BDGeoTriggerError("Geo trigger is not running"));
            return;
        }

        // The stop event is sent before stopping. The listener stored next is not called here;
        // clearState answers it later with null.
        sendTriggerEvent(TriggerEvent.Type.GEO_TRIGGER_STOP, null);
        this.geoTriggeringListener = geoTriggeringStatusListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundNotification == null) {
            enqueueStopGeoTriggeringWork();
        } else {
            if (serviceIntent == null) {
                serviceIntent = new Intent(appContext.getApplicationContext(),
                        BlueDotPointService.class);
            }
            // Same path choice as stopGeoTriggeringService, driven by the foregroundNotification
            // set at start. running is not changed here.
            BlueDotPointService.setBackgroundMode(false);
            serviceIntent.setAction("STOP");
            appContext.startService(serviceIntent);
        }
    }

    private void setBootReceiverEnabled(boolean enable) {
        // Boot-receiver state and background mode are always written together, so backgroundMode
        // reflects the last state set.
        backgroundMode = enable;
        int state = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        PackageManager packageManager = appContext.getPackageManager();
        packageManager.setComponentEnabledSetting(bootReceiverComponent, state, PackageManager.DONT_KILL_APP);
    }

    void startTempoService(String destinationId, int notificationId, final Notification notification, TempoServiceStatusListener tempoServiceStatusListener) {
        // Order of checks: initialised, location not restricted, permission granted, destination
        // not empty. A null destinationId throws NullPointerException at the isEmpty check.
        if (!isSdkInitialised()) {
            tempoServiceStatusListener.onTempoResult(new BDAuthenticationError("Geofy Service is not initialized"));
            return;
        }

        LocationPermission locationPermission = ConstraintsProvider.getLocationPermission(appContext);
        if (locationPermission == LocationPermission.RESTRICTED) {
            tempoServiceStatusListener.onTempoResult(new LocationServiceNotEnabledError(false));
            return;
        }
        if (locationPermission == LocationPermission.DENIED) {
            tempoServiceStatusListener.onTempoResult(new LocationPermissionNotGrantedError());
            return;
        }
        if (destinationId.isEmpty()) {
            tempoServiceStatusListener.onTempoResult(new TempoInvalidDestinationIdError());
            return;
        }
        Intent intent = new Intent(appContext, TempoTrackingService.class);
        intent.putExtra("Notification", notification);
        // Stored before the service starts so that updateForegroundNotification uses this id while
        // only Tempo runs.
        tempoNotificationId = notificationId;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                appContext.startForegroundService(intent);
            } catch (Exception exception) {
                // On O and later a failed start is reported to the caller, and no tracker is
                // built.
                tempoServiceStatusListener.onTempoResult(new BDTempoError("Tempo service cannot be started from background"));
                return;
            }
        } else {
            try {
                appContext.startService(intent);
            } catch (Exception exception) {
                // Before O a failed start goes to service listeners, and tracker setup below still
                // continues.
                notifyServiceError(new BDTempoError("Tempo background service is not allowed to run by OS"));
            }
        }

        // The tracker is built at the first start after a stop and reused. A second start with a
        // tracker present only calls startTracking with the new destination.
        if (tempoTracker == null) {
            TempoStorage tempoStorage = new TempoStorage(appContext);
            BluedotPrefs prefs = BluedotPrefs.getInstance(appContext);
            String notificationUrl = prefs.getNotificationUrl();
            String apiKey = prefs.getApiKey();
            // A missing API key or notification URL is broadcast as a missing-item error. The
            // caller's listener gets no result in that case, and no tracker is built.
            if (apiKey == null) {
                ConstraintsProvider.broadcastMissingItemError("ApiKey", appContext);
                return;
            }
            if (notificationUrl  == null) {
                ConstraintsProvider.broadcastMissingItemError("Notification Url", appContext);
                return;
            }
            
            NotificationService notificationService = ApiClientFactory.INSTANCE.createNotificationService(notificationUrl);
            UUID installationId = UUID.fromString(getInstallationId());
            ContextLogger contextLogger = new ContextLogger(appContext);
            DefaultDeviceAppInfoProvider provider = new DefaultDeviceAppInfoProvider(appContext);
            ErrorReporter reporter = new ErrorReporter() {
                @Override
                public void onError(BDError error) {
                    // Only a Tempo that ends by itself (404 or expiry) reports here.
                    notifyTempoError(error);
                    endTempo();
                }
            };
            // The config is non-null here because isSdkInitialised checked that it loads. The
            // update interval and timeout come from its Tempo section.
            RemoteConfig remoteConfig = RemoteConfigManager.load(appContext);
            long updateInterval = remoteConfig.getTempo().getTempoUpdateInterval();
            long timeout = remoteConfig.getTempo().getTempoTimeoutPeriod();
            tempoTracker =
                    new TempoTracker(
                            tempoStorage,
                            installationId,
                            apiKey,
                            provider,
                            notificationService,
                            contextLogger,
                            reporter,
                            updateInterval,
                            timeout);
        }

        // The outcome is delivered through tempoServiceStatusListener by the tracker, not by this
        // method.
        tempoTracker.startTracking(destinationId, tempoServiceStatusListener);
    }

    /**
     * Errors are returned rather than sent to a listener. A missing config or a missing tracker
     * produces an error object, while a started stop returns null.
     */
    BDError stopTempoTracking(TriggerEvent.TempoStopEvent.StopReason stopReason) {
        if (!isSdkInitialised()) {
            return new BDAuthenticationError("Geofy Service is not initialized");
        }

        if (tempoTracker == null) {
            return new BDTempoError("Error while stopping Tempo, it is not running");
        }

        // The stop runs on the IO dispatcher and this method returns null at once, so null means
        // the stop was started, not that it finished. Tempo counts as stopped from here on.
        final TempoTracker tracker = tempoTracker;
        // The tracker was read into a local first because endTempo clears the field before the
        // coroutine runs.
        endTempo();
        BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                        return tracker.stopTracking(stopReason, continuation);
                    }
                }
        );
        return null;
    }

    void startTempoTracking(String destination, TempoStatusListener tempoStatusListener) {
        // This deprecated path needs a foreground notification already set and reports its absence
        // through tempoStartError.
        if (foregroundNotification == null) {
            tempoStatusListener.tempoStartError(new BDTempoError("To use deprecated startTempoTracking foreground Notification should provided using ServiceManager.setForegroundServiceNotification(Notification notification, boolean targetAllAPIs)"));
            return;
        }
        TempoServiceStatusListener tempoServiceStatusListener = new TempoServiceStatusListener() {
            @Override
            public void onTempoResult(BDError tempoError) {
                if (tempoError == null) {
                    tempoStatusListener.tempoStarted();
                } else {
                    tempoStatusListener.tempoStartError(tempoError);
                }
            }
        };
        // Stored before the start, even if the start is then rejected. notifyTempoError and
        // notifyTempoStopped report to it.
        this.tempoStatusListener = tempoStatusListener;
        startTempoService(destination, 10001, foregroundNotification, tempoServiceStatusListener);
    }

    void resetSdk(final ResetResultReceiver callback) {
        if (!isSdkInitialised()) {
            callback.onResetFinished(new BDAuthenticationError("Geofy Service is not initialized"));
            return;
        }
        SessionLogger.log("Reset initiated, Preparing for sdkReset", appContext, true, true);

        // Cancels the weekly config refresh that initialize scheduled.
        WorkManager.getInstance(appContext).cancelUniqueWork("GLOBAL_CONFIG_WORK");

        if (tempoTracker != null) {
            // Tempo is stopped with the SDK_LOGOUT reason before any geotriggering check.
            stopTempoTracking(TriggerEvent.TempoStopEvent.StopReason.SDK_LOGOUT);
        }

        // With the geotriggering service idle, the reset runs at once. SessionLogger::clearLogs is
        // handed to the event sender as the Procedure.
        if (!GeoTriggeringService.isRunning()) {
            sendTriggerEvent(TriggerEvent.Type.SDK_RESET, SessionLogger::clearLogs);
            ResetCoordinator coordinator = new ResetCoordinator();
            coordinator.reset(appContext, callback);
            SessionCleaner.Companion.clear();
            return;
        }
        // Otherwise the reset waits for this listener. If the stop is rejected it runs right away
        // with the error; otherwise it runs when clearState posts a null result. Either way the
        // reset goes ahead.
        stopGeoTriggering(new GeoTriggeringStatusListener() {
            @Override
            public void onGeoTriggeringResult(BDError geoTriggeringError) {
                GeoTriggerController.this.sendTriggerEvent(TriggerEvent.Type.SDK_RESET, SessionLogger::clearLogs);
                ResetCoordinator coordinator = new ResetCoordinator();
                coordinator.reset(appContext, callback);
                // Clearing the stored listener keeps a later clearState from posting this reset
                // again.
                geoTriggeringListener = null;
                SessionCleaner.Companion.clear();
            }
        });
    }

    void addServiceStatusListener(ServiceStatusListener serviceStatusListener) {
        if (serviceStatusListener != null) {
            // Null and already-present listeners are ignored, so a listener normally receives each
            // broadcast once.
            if (!serviceStatusListeners.contains(serviceStatusListener)) {
                serviceStatusListeners.add(serviceStatusListener);
            }
        }
    }

    void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    void addApplicationNotificationListener(ApplicationNotificationListener applicationNotificationListener) {
        if (applicationNotificationListener != null) {
            if (!applicationNotificationListeners.contains(applicationNotificationListener)) {
                applicationNotificationListeners.add(applicationNotificationListener);
            }
        }
    }

    void setZoneInfoList(ArrayList<ZoneInfo> zoneInfoList) {
        // Keeps the caller's list itself, not a copy. Listeners are told, then the list is
        // broadcast under the zoneInfo extra.
        this.zoneInfoList = zoneInfoList;
        for (ServiceStatusListener serviceStatusListener : serviceStatusListeners) {
            serviceStatusListener.onRuleUpdate(zoneInfoList);
        }

        Intent intent = new Intent("io.bluedot.point.GEOTRIGGER");
        intent.putParcelableArrayListExtra("zoneInfo", zoneInfoList);
        broadcastIntent(intent);
    }

    void broadcastZoneEntry(ZoneEntryEvent zoneEntryEvent) {
        Intent geoTriggerIntent = new Intent("io.bluedot.point.GEOTRIGGER");
        // Entry and exit events share one action and differ only in the extra key, zoneEntry or
        // zoneExit.
        geoTriggerIntent.putExtra("zoneEntry", zoneEntryEvent);
        broadcastIntent(geoTriggerIntent);
    }

    void broadcastZoneExit(ZoneExitEvent zoneExitEvent) {
        Intent geoTriggerIntent = new Intent("io.bluedot.point.GEOTRIGGER");
        geoTriggerIntent.putExtra("zoneExit", zoneExitEvent);
        broadcastIntent(geoTriggerIntent);
    }

    void storeTargetClass(Class targetClass) {
        // Persists the class through prefs. This is separate from the in-memory targetClass set by
        // setTargetClass.
        BluedotPrefs prefs = BluedotPrefs.getInstance(appContext);
        prefs.registerService(targetClass);
    }

    void updateGeoTriggering(String id, boolean disabled) {
        // Ignored unless geotriggering is running and zones are known. Otherwise the change is
        // dropped without any error.
        if (ServiceSessionManager.running) {
            if (zoneInfoList.size() > 0) {
                ZoneEngine.Companion.getInstance(appContext).setZoneDisabled(id, disabled);
            }
        }
    }

    void setTempoTracker(TempoTracker tempoTracker) {
        this.tempoTracker = tempoTracker;
    }

    /** Drops the tracker, so that the next start builds one for the current project, and stops the service. */
    private void endTempo() {
        // Tempo counts as stopped once the field is null. stopService on a service that is not
        // running simply returns false.
        setTempoTracker(null);
        appContext.stopService(new Intent(appContext, TempoTrackingService.class));
    }

    boolean isStored(String id) {
        DataManager dataManager = DataManager.getInstance(appContext);
        // Reports whether DataManager has this zone id recorded as disabled.
        return dataManager.isZoneDisabled(id);
    }

    // Sends locally, then explicitly to each manifest receiver of this app that matches the intent.
    private void broadcastIntent(Intent intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        PackageManager packageManager = appContext.getPackageManager();
        // Finds manifest-declared receivers matching the intent. Registered receivers were already
        // reached by the local send above.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        String appPackageName = appContext.getPackageName();
        for (ResolveInfo receiver : receivers) {
            String receiverPackageName = receiver.activityInfo.packageName;
            // Only receivers in this app's own package get a copy.
            if (appPackageName.equals(receiverPackageName)) {
                Intent intentToSend = new Intent(intent);
                // Each copy names its receiver explicitly. On O and later, manifest receivers do
                // not receive implicit broadcasts.
                intentToSend.setComponent(new ComponentName(receiver.activityInfo.applicationInfo.packageName, receiver.activityInfo.name));
                appContext.sendBroadcast(intentToSend);
            }
        }
    }

    void updateMetaData(Map<String, String> map) {
        // Forwarded to the rule engine only while geotriggering is running; otherwise the map is
        // dropped.
        if (ServiceSessionManager.running) {
            LocationRuleEngine locationRuleEngine = LocationRuleEngine.getInstance(appContext);
            locationRuleEngine.handleSyncRequest(map);
        }
    }

    @Deprecated
    void startForegroundNotification(int icon, String title, String text, PendingIntent pendingIntent, boolean targetAllApis) {
        // An icon of -1 is replaced by the platform's notification overlay drawable.
        icon = icon == -1 ? android.R.drawable.ic_notification_overlay : icon;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before O there are no notification channels, so the builder takes only the context.
            builder = new NotificationCompat.Builder(appContext);
        } else {
            String channelId = "Bluedot";
            String channelName = "Geofy";
            NotificationChannel channel = null;
            // Creating a channel with an existing id does not create a duplicate, so repeated
            // calls are harmless. Low importance makes the notification silent.
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            channel.enableLights(false);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
            builder = new NotificationCompat.Builder(appContext, channelId);
        }

        builder.setContentTitle(title);
        builder.setSmallIcon(icon);
        // Text shorter than 50 characters becomes the content text. At 50 or more, for example a
        // 60-character string, only BigTextStyle is set and no plain content text. A null text
        // throws NullPointerException.
        if (text.length() < 50) {
            builder.setContentText(text);
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        }
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        // The built notification becomes foregroundNotification, which also selects the service
        // path for later starts on O and later.
        setForegroundNotification(builder.build(), targetAllApis);
    }

    void setForegroundNotification(Notification notification, boolean targetAllApis) {
        // A null notification is allowed. On O and later it makes start and stop use WorkManager.
        this.foregroundNotification = notification;
        this.targetAllApis = targetAllApis;
    }

    void sendTriggerEvent(TriggerEvent.Type type, Procedure procedure) {
        BluedotPrefs prefs = BluedotPrefs.getInstance(appContext);

        String savedApiKey = prefs.getApiKey();
        String notificationUrl = prefs.getNotificationUrl();
        // Without a notification URL, a missing-item error is broadcast and the procedure is never
        // handed on. The API key is not checked here.
        if (notificationUrl  == null) {
            ConstraintsProvider.broadcastMissingItemError("notificationUrl", appContext);
            return;
        }
        // Fire-and-forget on the IO dispatcher. The method returns before the event is sent.
        BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                        // Inside the coroutine, getInstallationId may create and save the id on
                        // the first call. A null or non-UUID API key throws when UUID.fromString
                        // parses it here, not in the caller.
                        return TriggerEventSender.sendLifecycleNotification(
                                appContext,
                                type,
                                getInstallationId(),
                                UUID.fromString(savedApiKey),
                                notificationUrl,
                                procedure,
                                continuation);
                    }
                }
        );
    }
}
