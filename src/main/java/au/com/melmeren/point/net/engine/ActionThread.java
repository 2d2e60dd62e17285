/*
 * Carries out one rule action on its own thread. A URL action opens the link in a viewer activity,
 * and a message action posts a system notification. The small icon, the target activity and the
 * foreground notification whose channel is reused are all read from the shared
 * GeoTriggerController. Each message gets a fresh notification id, so a new message normally adds
 * a separate entry instead of replacing an earlier one.
 */
package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import au.com.melmeren.point.ConstraintsProvider;
import au.com.melmeren.ruleEngine.model.action.ActionBase;
import au.com.melmeren.ruleEngine.model.action.MessageAction;
import au.com.melmeren.ruleEngine.model.action.URLAction;

import java.util.Random;

/**
 * @hide
 */
final class ActionThread extends Thread{

    private final Context context;
    private final ActionBase action;

    public ActionThread(Context context, ActionBase action){
        this.context = context;
        this.action = action;
    }

    /**
     * Invalid input is passed through guessUrl and tried again; if the guessed url is still not
     * valid, it is ignored.
     */
    private void openUrl(final String url) {
        // A valid URL starts a view intent. It needs FLAG_ACTIVITY_NEW_TASK because it is launched
        // from the application context, not from an activity. An invalid URL is passed through
        // guessUrl once, and the recursion only happens when the guess is valid, so it goes at
        // most one level deep.
        if (URLUtil.isValidUrl(url)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(ConstraintsProvider.normalizeScheme(Uri.parse(url)));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(i);
        } else {
            // try again, lets guess url
            String guessed = URLUtil.guessUrl(url);
            if (URLUtil.isValidUrl(guessed)) {
                openUrl(guessed);
            }
        }
    }

    @Override
    public void run(){
        if(action == null)
            return;

        // Only URL and message actions do anything here; any other ActionBase subtype falls
        // through and is ignored.
        if( action instanceof URLAction){

            URLAction url = (URLAction) action;

            // TextUtils.isEmpty treats both null and "" as empty, so neither reaches openUrl.
            if (!TextUtils.isEmpty(url.getUrl())) {
                openUrl(url.getUrl());
            }

        } else if( action instanceof MessageAction){
            showMessage( (MessageAction) action );
        }

    }

    void showMessage( final MessageAction action) {

        String title = action.getTitle() ;
        String message = action.getMessage() ;
        int smallIcon;

        smallIcon = GeoTriggerController.getInstance(context).getNotificationIcon();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;
        // Notification channels only exist from Android 8; older versions use the builder without
        // a channel.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.O) {
            //backwards compatible wih lower android versions
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        else{
            String channelID = null;
            // Reusing the foreground notification's channel keeps message notifications under the
            // channel the app already set up.
            Notification foregroundNotif = GeoTriggerController.getInstance(context).getForegroundNotification();
            if (foregroundNotif != null) {
                channelID = foregroundNotif.getChannelId();
            }

            // With no channel to reuse, a fixed-id low-importance channel with lights and
            // vibration off is registered; registering the same id again does not create a
            // duplicate.
            if (channelID == null) {
                String appName = "Bluedot";
                NotificationChannel androidChannel = new NotificationChannel(appName, appName,
                        NotificationManager.IMPORTANCE_LOW);
                androidChannel.enableLights(false);
                androidChannel.setLightColor(Color.RED);
                androidChannel.enableVibration(false);
                manager.createNotificationChannel(androidChannel);
                channelID = androidChannel.getId();
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelID);
        }

        // A null title or message is replaced with a single space.
        if (title == null)
            title = " ";

        if (message == null)
            message = " ";

        //fall back to a default system icon
        if (smallIcon == -1)
            smallIcon = android.R.drawable.ic_notification_overlay ;

        notificationBuilder.setContentTitle(title);

        // Text under 50 characters goes in the content text; a message of 50 or more is shown only
        // through BigTextStyle.
        if( message.length() < 50){
            notificationBuilder.setContentText(message);
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().
                    bigText(message));
        }

        notificationBuilder.setSmallIcon(smallIcon);
        notificationBuilder.setAutoCancel(true);

        if( GeoTriggerController.getInstance(context).getTargetClass()!= null ){
            Intent intent = new Intent( context, GeoTriggerController.getInstance(context).getTargetClass() );
            PendingIntent piNotification= PendingIntent.getActivity(context, 0, intent, ConstraintsProvider.getPendingIntentFlags(false));
            notificationBuilder.setContentIntent(piNotification);
        }

        // The id is the current millis truncated to int, which may be negative, plus a random 0 to
        // 999. This lowers the chance that two notifications posted in the same millisecond share
        // an id.
        int rn = (new Random()).nextInt(1000);
        manager.notify( (int)System.currentTimeMillis() + rn, notificationBuilder.build() );
    }

}
