/*
 * Wraps a binder for location settings calls, passing binder, descriptor and kind unchanged to rc.
 */
package app.location2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rc;

public final class LocationSettingsProxy extends rc {
    public LocationSettingsProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
