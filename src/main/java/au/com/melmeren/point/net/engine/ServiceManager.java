package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import au.com.melmeren.point.ApplicationNotificationListener;
import au.com.melmeren.point.BDAuthenticationError;
import au.com.melmeren.point.ServiceStatusListener;
import au.com.melmeren.point.model.TriggerEvent;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ReplaceWith;

/**
 * You interact with the Point service via the ServiceManager object. It is
 * implemented as a singleton object that you can obtain instance of by calling getInstance( _context_ )
 * where _context_ is an instance of a Context.
 * <br><br>
 * Once you have a ServiceManager instance you can use following methods in your sequence:
 * <br>
 * <ol>
 * <li> {@link #initialize(String, InitializationResultListener)}
 * <li> {@link #registerService(Class)}
 * <li> setForegroundServiceNotification： {@link #setForegroundServiceNotification(int, String, String, PendingIntent, boolean)}, {@link #setForegroundServiceNotification(Notification, boolean)}
 * for android API 26 or above, this needs to be invoked but for Android APIs lower than 26, this is optional
 * <li> {@link #setCustomEventMetaData(Map)}
 * <br><br><br>
 * these methods can be called anytime as needed:
 * <li> {@link #setZoneDisableByApplication(String, boolean)}
 * <li> {@link #subscribeForApplicationNotification(ApplicationNotificationListener)}
 * <li> {@link #notifyPushUpdate(Map)}
 * <li> {@link #stopTempoTracking()}
 * <li> {@link #startTempoTracking(String, TempoStatusListener)}
 * <li> {@link #unsubscribeForApplicationNotification(ApplicationNotificationListener)}
 * </ol>
 * I.e.
 * <br><br>
 * <p class="highlight">
 * ServiceManager serviceManager = ServiceManager.getInstance(this);
 * </p>
 */
public final class ServiceManager {

    /**
     * Tag for log output from this class.
     */
    private static final String TAG = "ServiceManager";
    /**
     * Lazily created singleton; getInstance is not synchronized, so the first call should come
     * from one thread.
     */
    private static ServiceManager instance = null;

    private BluedotPrefs preferencesHelper;
    private final GeoTriggerController serviceManagerWorker;

    /**
     * A null context, as in getTestInstance, leaves preferencesHelper null, so initialize with a
     * globalConfigUrl would then fail.
     */
    private ServiceManager(Context context) {
        if (context != null) {
            // Uses the application context so the helper does not hold an activity.
            this.preferencesHelper = BluedotPrefs.Companion.getInstance(context.getApplicationContext());
        }
        serviceManagerWorker = GeoTriggerController.getInstance(context);
    }

    /**
     * createInstance from the {@link ServiceManager} class. Provides a {@link Context}.
     * @param context Context
     * @return {@link ServiceManager}
     */
    public static ServiceManager getInstance(final Context context){
        // The context is only used on first creation; later calls return the same instance
        // whatever context they pass.
        if(instance == null){
            instance = new ServiceManager(context);
        }
        return instance;
    }

    // Used in testcases
    static ServiceManager getTestInstance(){
        if(instance == null){
            instance = new ServiceManager(null);
        }
        return instance;
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br>
     * <br>
     * Add a previously created ServiceStatusListener to the list of listeners listening for service
     * life cycle changes.
     *
     * @param serviceStatusListener ServiceStatusListener instance
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    public void addBlueDotPointServiceStatusListener(final ServiceStatusListener serviceStatusListener){
        serviceManagerWorker.addServiceStatusListener(serviceStatusListener);
    }

    /**
     * Return the install reference if available.
     *
     * @return the install reference (iid) or null if not available
     */
    public String getInstallRef() {
        // May be null until an installation id exists.
        return serviceManagerWorker.getInstallationId();
    }

    /**
     * Get the currently active zones and fences
     *
     * @return List of {@link ZoneInfo} objects
     */
    public ArrayList<ZoneInfo> getZonesAndFences(){
        return serviceManagerWorker.getZoneInfoList();
    }

    /**
     * Initialize the service with a specific projectId.
     *
     * @param projectId will refer to a specific project area with particular zones
     */
    public void initialize(final String projectId, final InitializationResultListener initializationResultListener) {
        // A second initialize does not restart the SDK; the listener gets an error at once and the
        // worker is not called.
        if (isBluedotServiceInitialized()) {
            initializationResultListener.onInitializationFinished(new BDAuthenticationError("Bluedot SDK already initialized"));
            return;
        }
        // The worker does the actual startup and reports the result through the listener.
        serviceManagerWorker.initialize(projectId, initializationResultListener);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br>
     * <br>
     * Check if the service has been configured to automatically restart.
     *
     * @return true is the service is set to auto restart, false otherwise
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    public boolean isBlueDotPointServiceConfiguredToRestart(){
        // Reads the same static flag that BlueDotPointService sets from the background-mode extra.
        return ServiceSessionManager.enabled;
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Check if the service is running.
     *
     * @return true is the service is running, false otherwise
     * @see #isBluedotServiceInitialized()
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "isBluedotServiceIntialized()", imports = "au.com.melmeren.point.net.engine"))
    public boolean isBlueDotPointServiceRunning(){
        // Reads the session manager's static running flag directly.
        return ServiceSessionManager.running;
    }

    /**
     * Returns true if the service is initialized
     * @return true is the service is running, false otherwise
     */
    public boolean isBluedotServiceInitialized() {
        return serviceManagerWorker.isSdkInitialised();
    }

    /**
     * Return true if the zone has been disabled by the application
     *
     * @param zoneId zone identifier
     * @return true if true if the zone has been disabled by the application, false otherwise
     * @see #setZoneDisableByApplication(String, boolean)
     */
    public boolean isZoneDisabledByApplication(final String zoneId){
        // Disabled zones are the ones stored by setZoneDisableByApplication; an unknown id is
        // reported as not disabled.
        return serviceManagerWorker.isStored( zoneId);
    }

    /**
     * Add meta-data into a single event. Should be immediately consumed after a push notification
     *
     * @param metaData push notification meta data
     */
    public void notifyPushUpdate(Map<String, String> metaData){
        // Metadata here is meant for a single event, unlike setCustomEventMetaData which applies
        // to later custom events.
        serviceManagerWorker.updateMetaData(metaData);
    }

    /**
     * @deprecated registerService functionality and api scheduled to be removed in a future release
     * <br><br>
     * Register location provider services for local push notifications and updates.
     *
     * @param c class
     */
    @kotlin.Deprecated(message = "registerService functionality and api scheduled to be removed in a future release")
    public void registerService(final Class c){
        serviceManagerWorker.storeTargetClass(c);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Remove a previously added ServiceStatusListener from the list
     *
     * @param serviceStatusListener ServiceStatusListener instance
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    public void removeBlueDotPointServiceStatusListener(ServiceStatusListener serviceStatusListener) {
        serviceManagerWorker.removeServiceStatusListener(serviceStatusListener);
    }

    /**
     * Perform a full reset of the SDK.
     */
    public void reset(ResetResultReceiver resetResultReceiver) {
        // Result is delivered asynchronously through the receiver.
        serviceManagerWorker.resetSdk(resetResultReceiver);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * Use {@link #initialize(String, InitializationResultListener)} instead.
     * <br><br>
     * Authenticate user with given project/workspace id.
     *
     * @param projectId will refer to a specific project area with particular zones
     * @param serviceStatusListener ServiceStatusListener instance
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "initialize(projectId, errorListener, resultReceiver)", imports = "au.com.melmeren.point.net.engine.ServiceManager"))
    public void sendAuthenticationRequest(final String projectId, ServiceStatusListener serviceStatusListener){
        // A missing location permission is swallowed, so the caller gets no exception and no
        // notice from this call.
        try {
            //Start the sdk with default settings
            sendAuthenticationRequest(projectId, serviceStatusListener, false, null);
        } catch (SecurityException e) {
            // If location permissions are missing, throws a SecurityException
        }
    }

    /**
     * Set meta data for custom events
     *
     * @param metaData meta data
     */
    public void setCustomEventMetaData(final Map<String, String> metaData) {
        // Applies to custom events sent after this call.
        serviceManagerWorker.setMetaData(metaData);
    }

    /**
     * Start a particular class defined by the customer when a message notification is tapped in system tray.
     *
     * @param target the target class
     */
    public void setCustomMessageAction(Class target) {
        serviceManagerWorker.setTargetClass(target);
    }

    /**
     * @deprecated use {@link #setForegroundServiceNotification(Notification, boolean)} instead
     * <br><br>
     * Configure the SDK to start a foreground service
     *
     * @param notificationIDResourceID Resource ID for smallIcon
     * @param title      title for notification
     * @param contentMsg content text for notification
     * @param pendingIntent    - pending intent to respond to user's clicking the notification bar
     * @param useTicker  use ticker
     */
    @kotlin.Deprecated(message = "use {@link #setForegroundServiceNotification(Notification, boolean)} instead", replaceWith = @ReplaceWith(expression = "setForegroundServiceNotification(Notification, boolean)", imports = ""))
    public void setForegroundServiceNotification(final int notificationIDResourceID, final String title, final String contentMsg, final PendingIntent pendingIntent, final boolean useTicker) {
        // Builds the notification from these parts in the worker; the Notification overload skips
        // that step.
        serviceManagerWorker.startForegroundNotification(notificationIDResourceID, title, contentMsg, pendingIntent, useTicker);

    }

    /**
     * Configure the SDK to start a foreground service for location tracking in background
     * <p> If SDK initialization is invoked and useBackgroundMode is true (see {@link ServiceManager#initialize(String, InitializationResultListener)})
     * this notification will be displayed during the SDK tracking session.
     * <p> Note: the SDK will not start the foreground service if Android API >=26 and this is not called
     *
     *
     * @param notification      notification object
     * @param useTicker  use ticker
     * <p/>
     */
    public void setForegroundServiceNotification(final Notification notification, final boolean useTicker) {
        // On Android 8+ BlueDotPointService will not start a session until this has been set.
        serviceManagerWorker.setForegroundNotification(notification, useTicker);

    }

    /**
     * Set the resource ID of the small icon used for notifications.
     *
     * @param imageResourceID Resource ID for smallIcon
     */
    public void setNotificationIDResourceID(int imageResourceID) {
        // This resource id is what ActionThread later reads back through getNotificationIcon as the
        // small icon; -1 there falls back to a system icon.
        serviceManagerWorker.setNotificationIcon(imageResourceID);
    }

    /**
     * Disable geo triggering for a particular zone by client application
     *
     * @param zoneId zone identifier
     * @param disabled true if client wants to disable proximity triggering for the zone, false otherwise
     */
    public void setZoneDisableByApplication(final String zoneId, final boolean disabled) {
        // Passing disabled=false re-enables triggering for the zone.
        serviceManagerWorker.updateGeoTriggering(zoneId, disabled);
    }

    /**
     * Set the current zone infos
     *
     * @param zoneInfos List of ZoneInfo objects
     */
    protected void setZoneInfos( ArrayList<ZoneInfo> zoneInfos ){
        // Replaces the list that getZonesAndFences returns.
        serviceManagerWorker.setZoneInfoList( zoneInfos );
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Start Tempo tracking
     *
     * @param destinationId id used to identify the tracking destination on the server
     * @param tempoStatusListener callback is called when processing finish
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "startTempoTracking(destinationId, statusListener, resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void startTempoTracking(String destinationId, TempoStatusListener tempoStatusListener) {
            serviceManagerWorker.startTempoTracking(destinationId, tempoStatusListener);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * Use {@link #reset(ResetResultReceiver)} instead.
     * <br><br>
     * Stop Point Service
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "reset(resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void stopPointService(){
        serviceManagerWorker.stopGeoTriggeringService();
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Stop Tempo tracking
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "stopTempoTracking(resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void stopTempoTracking(){
        // Reports the stop as requested by the app.
        serviceManagerWorker.notifyTempoStopped(TriggerEvent.TempoStopEvent.StopReason.STOPPED_BY_APP);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Subscribe the event notification listener.
     *
     * @param listener ApplicationNotificationListener instance
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    public void subscribeForApplicationNotification(final ApplicationNotificationListener listener){
        serviceManagerWorker.addApplicationNotificationListener(listener);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * <br><br>
     * Unsubscribe the event notification listener.
     *
     * @param listener ApplicationNotificationListener instance
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    public void unsubscribeForApplicationNotification(final ApplicationNotificationListener listener){
        serviceManagerWorker.removeApplicationNotificationListener(listener);
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * Use {@link #initialize(String, String, InitializationResultListener)} instead.
     * <br><br>
     * Authenticate user with given project/workspace id.
     *
     * @param projectId will refer to a specific project area with particular zones
     * ServiceStatusListener instance
     * @param globalConfigUrl application's global config resource url
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "initialize(projectId, errorListener, resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void sendAuthenticationRequest(final String projectId, ServiceStatusListener serviceStatusListener, String globalConfigUrl) {
        // Same as the two-argument form, but forwards the global config url.
        try {
            //Start the sdk with default settings
            sendAuthenticationRequest(projectId, serviceStatusListener, false, globalConfigUrl);
        } catch (SecurityException e) {
            // If location permissions are missing, throws a SecurityException
        }
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * Use {@link #initialize(String, InitializationResultListener)} instead.
     * <br><br>
     * Authenticate user with given project/workspace id.
     *
     * @param projectId will refer to a specific project area with particular zones
     * ServiceStatusListener instance
     * @param persistBehaviourWhileStationary whether to persist the behaviour while stationary
     */
    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "initialize(projectId, errorListener, resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void sendAuthenticationRequest(final String projectId, ServiceStatusListener serviceStatusListener, boolean persistBehaviourWhileStationary) {
        // Same as the two-argument form, but forwards the stationary flag.
        try {
            //Start the sdk with default settings
            sendAuthenticationRequest(projectId, serviceStatusListener, persistBehaviourWhileStationary, null);
        } catch (SecurityException e) {
            // If location permissions are missing, throws a SecurityException
        }
    }

    /**
     * @deprecated This method was deprecated since v15.3.0. Please refer to the migration guidelines.
     * Use {@link #initialize(String, String, InitializationResultListener)} instead.
     * <br><br>
     * Authenticate user with given project/workspace id.
     *
     * @param projectId will refer to a specific project area with particular zones
     * @param persistBehaviourWhileStationary whether to persist the behaviour while stationary
     * @param globalConfigUrl application's global config resource url
     */

    @kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "initialize(projectId, errorListener, resultReceiver)", imports = "au.com.melmeren.point.net.engine"))
    public void sendAuthenticationRequest(final String projectId, ServiceStatusListener serviceStatusListener, boolean persistBehaviourWhileStationary, String globalConfigUrl) {
        // Every deprecated sendAuthenticationRequest overload ends up here.
        serviceManagerWorker.startBlueDotService(projectId, serviceStatusListener, persistBehaviourWhileStationary, globalConfigUrl);
    }

    /**
     * Initialize the service with specific projectId and a globalConfigUrl
     *
     * @param projectId will refer to a specific project area with particular zones
     * @param globalConfigUrl application's global config resource url
     */
    public void initialize(final String projectId, String globalConfigUrl, InitializationResultListener initializationResultListener) {
        // Checked before storing the url, so a rejected call leaves the stored config url
        // unchanged.
        if (isBluedotServiceInitialized()) {
            initializationResultListener.onInitializationFinished(new BDAuthenticationError("Bluedot SDK already initialized"));
            return;
        }
        // Stored first so the initialize call below reads the new url.
        preferencesHelper.setGlobalConfigUrl(globalConfigUrl);
        initialize(projectId, initializationResultListener);
    }

    /**
     * @return returns the currently installed version of the SDK
     */
    public String getSdkVersion(){
        // Hard-coded; it has to be kept in step with the released build.
        return "15.6.2";
    }
}
