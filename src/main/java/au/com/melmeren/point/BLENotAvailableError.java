package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that Bluetooth low energy  is not supported.
 * <br/>Error Code={@link #getErrorCode()}: 5
 * <br/>Error Reason={@link #getReason()}: "BLE is not available"
 * <br/>Error Fatal={@link #isFatal()}: {@code false}
 *
 */
public class BLENotAvailableError extends BDError {

    /**
     * Non-fatal error with code 5 and a fixed reason. It has no state, so nothing is written to
     * the parcel.
     */
    @Override
    public int getErrorCode() {
        return 5;
    }

    @Override
    public String getReason() {
        return "BLE is not available";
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
     * Nothing is written, because every value comes from constants.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<BLENotAvailableError> CREATOR = new Parcelable.Creator<BLENotAvailableError>() {
        @Override
        public BLENotAvailableError createFromParcel(Parcel in) {
            // Ignores the parcel and builds a fresh instance, which matches the empty
            // writeToParcel.
            return new BLENotAvailableError();
        }

        @Override
        public BLENotAvailableError[] newArray(int size) {
            return new BLENotAvailableError[size];
        }
    };
}
