/*
 * Parcelable request that carries a request code, two binders, a pending intent and a tag across a
 * binder call. LocationListenerHolder builds one with code 2 and the location callback stub to
 * remove a listener from newer services.
 */
package app.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import support.ParcelHelper;

public final class LocationCallbackRequest extends ParcelableBase {
    public static final Parcelable.Creator<LocationCallbackRequest> CREATOR = new ParcelCreator(0);
    public final int requestCode;
    public final IBinder callbackBinder;
    public final IBinder listenerBinder;
    public final PendingIntent pendingIntent;

    public final String tag;

    public LocationCallbackRequest(int requestCode, IBinder callbackBinder, IBinder listenerBinder, PendingIntent pendingIntent, String tag) {
        this.requestCode = requestCode;
        this.callbackBinder = callbackBinder;
        this.listenerBinder = listenerBinder;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    /**
     * Writes each field under a numbered id between beginObject and endObject, and any reader of
     * this format depends on those ids. Id 5 is not written. Field 1 is a plain int written after
     * a header that declares 4 bytes.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObject(parcel, 20293);
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ParcelHelper.writeBinder(parcel, 2, this.callbackBinder);
        ParcelHelper.writeBinder(parcel, 3, this.listenerBinder);
        ParcelHelper.writeParcelable(parcel, 4, this.pendingIntent, flags);
        ParcelHelper.writeString(parcel, 6, this.tag);
        ParcelHelper.endObject(parcel, header);
    }
}
