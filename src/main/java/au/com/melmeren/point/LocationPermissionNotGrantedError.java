package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that the location permission has not been granted
 * by the user.
 * <br/>Error Code={@link #getErrorCode()}: 7
 * <br/>Error Reason={@link #getReason()}:"Permissions to use location services " +
 *                 "are not granted. Please check and request for location services permission."
 * <br/>Error Fatal={@link #isFatal()}: true
 *
 */
public class LocationPermissionNotGrantedError extends BDError {

    @Override
    public int getErrorCode() {
        return 7;
    }

    /**
     * The default reason is replaced by whatever the Parcel constructor reads, including null.
     */
    private String reason = "Permissions to use location services are not granted. Please check " +
            "and request for location services permission.";

    public LocationPermissionNotGrantedError() {
    }

    @Override
    public String getReason() {
        return reason;
    }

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
        // The reason is the only thing parcelled; the code and fatality are constants.
        dest.writeString(reason);
    }

    /**
     * Public, unlike the parcel constructors of most sibling errors, so it can be called directly
     * with any Parcel whose next value is this reason string.
     */
    public LocationPermissionNotGrantedError(Parcel in) {
        reason = in.readString();
    }

    public static final Parcelable.Creator<LocationPermissionNotGrantedError> CREATOR =
            new Parcelable.Creator<LocationPermissionNotGrantedError>() {
                @Override
                public LocationPermissionNotGrantedError createFromParcel(Parcel in) {
                    return new LocationPermissionNotGrantedError(in);
                }

                @Override
                public LocationPermissionNotGrantedError[] newArray(int size) {
                    return new LocationPermissionNotGrantedError[size];
                }
            };

}
