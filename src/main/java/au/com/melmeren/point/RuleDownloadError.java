package au.com.melmeren.point;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.BDError;

/**
 *  This class represents an Error in the last rule update.
 *  <br/>Error Code={@link #getErrorCode()}: 4
 *  <br/>Error Reason={@link #getReason()}: custom error reason<br/>
 *  <br/>Error Fatal={@link #isFatal()}: {@code false}<br/>
 */
public class RuleDownloadError extends BDError {
    /**
     * The reason supplied by the caller is stored as given; null is not replaced with a default.
     */
    private String reason;

    public RuleDownloadError(String reason) {
        this.reason = reason;
    }

    @Override
    public int getErrorCode() {
        // The code is 4 whatever the reason.
        return 4;
    }

    @Override
    public String getReason() {
        return reason;
    }

    /**
     * This method will always return <tt>false</tt>; this error is
     * always marked as non fatal error.
     */
    @Override
    public boolean isFatal() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the reason is parcelled, because the code and fatality are constant.
        dest.writeString(reason);
    }

    private RuleDownloadError(Parcel in) {
        // Must mirror writeToParcel: a single string.
        reason = in.readString();
    }

    public static final Parcelable.Creator<RuleDownloadError> CREATOR = new Parcelable.Creator<RuleDownloadError>() {
        @Override
        public RuleDownloadError createFromParcel(Parcel in) {
            return new RuleDownloadError(in);
        }

        @Override
        public RuleDownloadError[] newArray(int size) {
            return new RuleDownloadError[size];
        }
    };
}
