/*
 * Signals a fatal error under code 12 whose reason says Tempo is already running. Every value is
 * fixed in the getters, so the object holds no state. Parceling therefore writes nothing, the
 * private Parcel constructor reads nothing, and CREATOR just builds a fresh instance.
 */
package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that Tempo  is already in progress.
 * <br/>Error Code={@link #getErrorCode()}: 12
 * <br/>Error Reason={@link #getReason()}: "Tempo already running"
 * <br/>Error Fatal={@link #isFatal()}: {@code true}
 */
public class TempoAlreadyInProgressError extends BDError {
    @Override
    public int getErrorCode() {
        return 12;
    }

    @Override
    public String getReason() {
        return "Tempo already running";
    }

    @Override
    public boolean isFatal() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty because there is no field to keep. A new field would need a write here and a matching
     * read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    private TempoAlreadyInProgressError(Parcel in) {
    }

    public TempoAlreadyInProgressError() {
    }

    public static final Parcelable.Creator<TempoAlreadyInProgressError> CREATOR = new Parcelable.Creator<TempoAlreadyInProgressError>() {
        @Override
        public TempoAlreadyInProgressError createFromParcel(Parcel in) {
            return new TempoAlreadyInProgressError(in);
        }

        @Override
        public TempoAlreadyInProgressError[] newArray(int size) {
            return new TempoAlreadyInProgressError[size];
        }
    };
}
