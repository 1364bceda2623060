/*
 * Wraps a binder as a FusedLocationCallbackBinder, passing binder, descriptor and kind unchanged
 * to rc.
 */
package app.location2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rc;

public final class FusedLocationProviderProxy extends rc implements FusedLocationCallbackBinder {
    public FusedLocationProviderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
