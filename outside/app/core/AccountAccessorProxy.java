/*
 * Presents a binder as an AccountAccessor by handing the binder, interface descriptor and kind to
 * rc unchanged.
 */
package app.core;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rc;

public final class AccountAccessorProxy
extends rc
implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
