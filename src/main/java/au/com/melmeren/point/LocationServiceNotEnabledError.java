package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that the Android location service has been turned off.
 * <br/>Error Code={@link #getErrorCode()}: 2
 * <br/>Error Reason={@link #getReason()}: "Location services must be enabled to provide full functionality.
 * Please enable both GPS and network location."
 *
 * <b>Note:</b> The error message can be customised using another constructor that accepts
 * custom message, check {@link #LocationServiceNotEnabledError(String, boolean)}
 * <br/>Error Fatal={@link #isFatal()}: {@code true/false}, as passed to the constructor.
 */
public class LocationServiceNotEnabledError extends BDError {

    /**
     * Unlike most errors here, fatality is chosen by the caller and carried through parcelling.
     */
    private boolean isFatal;
    /**
     * Used only when the single-argument constructor is called; the two-argument constructor
     * overwrites it, even with null.
     */
    private String reason = "Location services must be enabled to provide full functionality. " +
            "Please enable both GPS and network location.";

    /**
     * Returns the fatality this error was constructed with.
     */
    @Override
    public boolean isFatal() {
        return isFatal;
    }

    @Override
    public int getErrorCode() {
        return 2;
    }

    @Override
    public String getReason() {
        return reason;
    }

    /**
     * Constructs an <tt>LocationServiceNotEnabledError</tt> object with given error fatality
     * by using the default error reason.
     * @param isFatal boolean value used to ignore (<tt>false</tt>) or monitor (<tt>true</tt>) this
     *                this error in the app.
     */
    public LocationServiceNotEnabledError(boolean isFatal) {
        this.isFatal = isFatal;
    }

    /**
     * Constructs an <tt>LocationServiceNotEnabledError</tt> object with given error fatality and custom error
     * reason.
     * @param reason custom error reason
     * @param isFatal boolean value used to ignore (<tt>false</tt>) or monitor (<tt>true</tt>) this
     *                this error in the app.
     */
    public LocationServiceNotEnabledError(String reason, boolean isFatal) {
        this.reason = reason;
        this.isFatal = isFatal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        // Written as an int, not a byte, so the reader must use readInt; the order is reason then
        // flag.
        dest.writeInt(isFatal ? 1 : 0);
    }

    private LocationServiceNotEnabledError(Parcel in) {
        reason = in.readString();
        // Only exactly 1 reads as fatal, which matches the 1/0 written by writeToParcel.
        isFatal = in.readInt() == 1;
    }

    public static final Parcelable.Creator<LocationServiceNotEnabledError> CREATOR =
            new Parcelable.Creator<LocationServiceNotEnabledError>() {
        @Override
        public LocationServiceNotEnabledError createFromParcel(Parcel in) {
            return new LocationServiceNotEnabledError(in);
        }

        @Override
        public LocationServiceNotEnabledError[] newArray(int size) {
            return new LocationServiceNotEnabledError[size];
        }
    };
}
