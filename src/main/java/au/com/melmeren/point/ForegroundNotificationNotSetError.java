package au.com.melmeren.point;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that the Foreground Service Notification was not set.
 * <br/>Error Code={@link #getErrorCode()}: 8
 * <br/>Error Reason={@link #getReason()}: "Foreground Service Notification should be " +
 * "set using ServiceManager.setForegroundServiceNotification() ", on Android O and above with
 * "with a Channel Id " and "in order to trigger from background on Android O and above."
 * <br/>Error Fatal={@link #isFatal()}: {@code true}
 */
public class ForegroundNotificationNotSetError extends BDError {
    @Override
    public int getErrorCode() {
        return 8;
    }

    @Override
    public String getReason() {
        // The message is built again on each call; API level O and above adds the channel-id
        // clause and the background-trigger clause.
        String reason = "Foreground Service Notification ";
        // Below O the result is "Foreground Service Notification should be set using
        // ServiceManager.setForegroundServiceNotification() ", with its trailing space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            reason += "with a Channel Id ";
        }
        reason += "should be set using ServiceManager.setForegroundServiceNotification() ";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            reason += "in order to trigger from background on Android O and above.";
        }
        return reason;
    }

    /**
     * Always fatal, whatever the API level.
     */
    @Override
    public boolean isFatal() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<ForegroundNotificationNotSetError> CREATOR =
            new Parcelable.Creator<ForegroundNotificationNotSetError>() {
        @Override
        public ForegroundNotificationNotSetError createFromParcel(Parcel in) {
            // The reason is worked out from the running device when it is read, so it is not
            // carried in the parcel.
            return new ForegroundNotificationNotSetError();
        }

        @Override
        public ForegroundNotificationNotSetError[] newArray(int size) {
            return new ForegroundNotificationNotSetError[size];
        }
    };
}
