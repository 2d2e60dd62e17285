package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that Tempo  is not started as destinationId provided is invalid.
 * <br/>Error Code={@link #getErrorCode()}: 11
 * <br/>Error Reason={@link #getReason()}: "Invalid destinationId. Cannot start Tempo."
 * <br/>Error Fatal={@link #isFatal()}: {@code true}
 */
public class TempoInvalidDestinationIdError extends BDError {

    /**
     * Declared explicitly because the private Parcel constructor would otherwise leave no public
     * constructor.
     */
    public TempoInvalidDestinationIdError() { }

    @Override
    public int getErrorCode() {
        return 11;
    }

    @Override
    public String getReason() {
        return "Invalid destinationId. Cannot start Tempo.";
    }

    /**
     * Fatal with code 11; the reason is a fixed string and does not include the rejected id.
     */
    @Override
    public boolean isFatal() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No payload, since all values are constants.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { }

    /**
     * Consumes nothing from the parcel, matching the empty writeToParcel.
     */
    private TempoInvalidDestinationIdError(Parcel in) { }

    public static final Parcelable.Creator<TempoInvalidDestinationIdError> CREATOR =
            new Parcelable.Creator<TempoInvalidDestinationIdError>() {
                @Override
                public TempoInvalidDestinationIdError createFromParcel(Parcel in) {
                    return new TempoInvalidDestinationIdError(in);
                }

                @Override
                public TempoInvalidDestinationIdError[] newArray(int size) {
                    return new TempoInvalidDestinationIdError[size];
                }
            };
}
