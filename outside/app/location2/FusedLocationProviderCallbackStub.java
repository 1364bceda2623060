/*
 * Receives incoming binder calls for the fused location provider callback interface and routes
 * them by transaction code. Code 1 carries a StatusResult that completes the task held by the
 * callback. Code 2 forwards a location notification to the listener stored in mode 0. The outcome
 * depends on subclass fields, so every instance must be a FusedLocationResultCallback or the casts
 * throw.
 */
package app.location2;

import android.os.Parcel;

import app.telemetry.VersionedBinder;
import locationapi.LocationCallbackListener;
import support.ParcelHelper;

public abstract class FusedLocationProviderCallbackStub extends VersionedBinder implements FusedLocationCallbackBinder {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    @Override
    public final boolean onTransactFallback(int code, Parcel data, Parcel reply) {
        FusedLocationResultCallback callback;

        // Unknown codes return false so the base binder can handle them.
        switch (code) {
            case 1:
                StatusResult statusResult = (StatusResult) ParcelUtils.readParcelable(data, StatusResult.CREATOR);
                ParcelUtils.checkNoDataLeft(data);
                callback = (FusedLocationResultCallback) this;

                // Mode 0 completes with a null value, and mode 1 completes with its stored
                // Boolean.
                switch (callback.mode) {
                    case 0:
                        ParcelHelper.completeTask(statusResult.status, null, callback.resultSource);
                        break;
                    default:
                        ParcelHelper.completeTask(statusResult.status, callback.payload, callback.resultSource);
                        break;
                }
                return true;
            case 2:
                callback = (FusedLocationResultCallback) this;
                switch (callback.mode) {
                    case 0:
                        ((LocationCallbackListener) callback.payload).onLocationResult();
                        return true;
                    default:
                        return true;
                }
            default:
                return false;
        }
    }
}
