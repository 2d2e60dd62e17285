package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that number of custom event meta-data fields set on service
 * exceeds the maximum threshold.
 * <br/>Error Code={@link #getErrorCode()}: 9
 * <br/>Error Reason={@link #getReason()}: "Only 5 CustomEventMetaData fields are allowed"
 * <br/>Error Fatal={@link #isFatal()}: {@code false}
 *
 */
public class CustomEventMetaDataSetError extends BDError {
    /**
     * Code 9 and non-fatal. The limit of 5 appears only in the reason text and is not enforced by
     * this class.
     */
    @Override
    public int getErrorCode() {
        return 9;
    }

    @Override
    public String getReason() {
        return "Only 5 CustomEventMetaData fields are allowed";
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
     * No fields, so the parcel form is empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<CustomEventMetaDataSetError> CREATOR =
            new Parcelable.Creator<CustomEventMetaDataSetError>() {
        @Override
        public CustomEventMetaDataSetError createFromParcel(Parcel in) {
            // Builds a new instance without reading the parcel, since nothing was written to it.
            return new CustomEventMetaDataSetError();
        }

        @Override
        public CustomEventMetaDataSetError[] newArray(int size) {
            return new CustomEventMetaDataSetError[size];
        }
    };
}
