/*
 * Receives a status and a location from the service and completes one task through
 * ParcelHelper.completeTask. Only transaction code 1 is handled.
 */
package app.location2;

import android.location.Location;
import android.os.Parcel;

import app.telemetry.VersionedBinder;
import support.ParcelHelper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationStatusCallbackStub extends VersionedBinder {
    public final TaskCompletionSource resultSource;

    public LocationStatusCallbackStub(TaskCompletionSource tcs) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 2);
        this.resultSource = tcs;
    }

    @Override
    public final boolean onTransactFallback(int code, Parcel data, Parcel reply) {
        boolean handled = true;

        if (code != 1) {
            handled = false;
        } else {
            // The reads run in a fixed order, Status first and then Location, and the parcel must
            // be laid out that way.
            Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            Location location = (Location) ParcelUtils.readParcelable(data, Location.CREATOR);
            ParcelUtils.checkNoDataLeft(data);
            ParcelHelper.completeTask(status, location, this.resultSource);
        }
        return handled;
    }
}
