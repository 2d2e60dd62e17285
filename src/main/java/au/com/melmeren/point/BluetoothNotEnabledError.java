package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that bluetooth is disabled even if there are nearby beacons.
 * <br/>Error Code={@link #getErrorCode()}: 6
 * <br/>Error Reason={@link #getReason()}: "There are nearby Beacons which cannot be detected because
 * Bluetooth is disabled. Re-enable Bluetooth to restore full functionality."
 * <br/>Error Fatal={@link #isFatal()}: {@code false}
 *
 */
public class BluetoothNotEnabledError extends BDError {
    /**
     * Code 6 and non-fatal. Every instance is identical, so the parcel carries no payload.
     */
    @Override
    public int getErrorCode() {
        return 6;
    }

    @Override
    public String getReason() {
        // The text is split across two literals for line length only; it returns a single constant
        // message.
        return "There are nearby Beacons which cannot be detected because " +
                            "Bluetooth is disabled. Re-enable Bluetooth to restore full functionality.";
    }

    @Override
    public boolean isFatal() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing needs writing, because the code, reason and fatality are all constants.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<BluetoothNotEnabledError> CREATOR =
            new Parcelable.Creator<BluetoothNotEnabledError>() {
                @Override
                public BluetoothNotEnabledError createFromParcel(Parcel in) {
                    // The parcel is left unread, matching the empty writeToParcel; reading from it
                    // would desynchronise the two.
                    return new BluetoothNotEnabledError();
                }

                @Override
                public BluetoothNotEnabledError[] newArray(int size) {
                    return new BluetoothNotEnabledError[size];
                }
            };
}
