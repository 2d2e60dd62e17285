package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 * This class represents an Error that the Engine attempted to write to disk
 * but the disk was full.
 * <br/>Error Code={@link #getErrorCode()}: 10
 * <br/>Error Reason={@link #getReason()}: Disk full. Cannot create database.
 * <br/>Error Fatal={@link #isFatal()}: true
 *
 */
public class DiskFullError extends BDError {
    /**
     * Code 10 and fatal: unlike most of the stateless errors here, isFatal returns true.
     */
    @Override
    public int getErrorCode() {
        return 10;
    }

    @Override
    public String getReason() {
        return "Disk full. Cannot create database.";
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
     * Empty, because every value is a constant.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<DiskFullError> CREATOR = new Parcelable.Creator<DiskFullError>() {
        @Override
        public DiskFullError createFromParcel(Parcel in) {
            // The parcel is left unread, since writeToParcel writes nothing.
            return new DiskFullError();
        }

        @Override
        public DiskFullError[] newArray(int size) {
            return new DiskFullError[size];
        }
    };
}
