/*
 * Reports a server-communication failure under error code 1, with a message and fatal flag chosen
 * by the caller. Both values cross Android Parcels through CREATOR. writeToParcel and the private
 * Parcel constructor must stay in step: the message string goes first and the flag second as one
 * byte, and they are read back in that order. Reordering either side would misread the parcel.
 */
package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error triggered in the Engine while communication with
 * a server.
 */
public class BDNetworkError extends BDError {

    private String message;
    private boolean fatal;

    public BDNetworkError(String message, boolean fatal) {
        this.message = message;
        this.fatal = fatal;
    }

    @Override
    public int getErrorCode() {
        return 1;
    }

    @Override
    public String getReason() {
        return message;
    }

    @Override
    public boolean isFatal() {
        return fatal;
    }

    private BDNetworkError(Parcel in) {
        message = in.readString();
        // Any nonzero byte reads back as fatal, and writeToParcel only ever writes 1 or 0.
        fatal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BDNetworkError> CREATOR = new Parcelable.Creator<BDNetworkError>() {
        @Override
        public BDNetworkError createFromParcel(Parcel in) {
            return new BDNetworkError(in);
        }

        @Override
        public BDNetworkError[] newArray(int size) {
            return new BDNetworkError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeByte((byte) (fatal ? 1 : 0));
    }
}
