package app.tabs;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.lh;

/**
 * Only the relation and the result are kept. The uri and bundle arguments are dropped.
 */
public final class CallbackRunnable implements Runnable {
    public final int relation;
    public final boolean result;
    public final CustomTabsCallbackBinder target;


    public CallbackRunnable(CustomTabsCallbackBinder binder, int relation, Uri uri, boolean result, Bundle bundle) {
        this.target = binder;
        this.relation = relation;
        this.result = result;
    }


    @Override
    public final void run() {
        CustomTabsCallbackBinder binder = this.target;
        // The callback is read when the task runs and gets relation and result in that order.
        lh callback = binder.callback;
        callback.f(this.relation, this.result);
    }
}
