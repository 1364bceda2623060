/*
 * Parcelable wrapper around one Status. FusedLocationProviderCallbackStub reads it for its code 1
 * reply.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import api.ApiResult;
import parcel.ParcelableBase;
import support.ParcelHelper;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements ApiResult {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(4);
    public final Status status;
    public StatusResult(Status status) {
        this.status = status;
    }
    /**
     * Writes the Status as field 1 inside an object header, and any reader depends on that id.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelHelper.beginObject(dest, 20293);
        ParcelHelper.writeParcelable(dest, 1, status, flags);
        ParcelHelper.endObject(dest, header);
    }
}
