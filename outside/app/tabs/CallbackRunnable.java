package app.tabs;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.lh;

/**
 * Only the int and the boolean are kept. The uri and bundle arguments are dropped.
 */
public final class CallbackRunnable implements Runnable {
    public final int anchor;
    public final boolean container;
    public final CustomTabsCallbackBinder target;


    public CallbackRunnable(CustomTabsCallbackBinder customTabsCallbackBind, int anchor, Uri uri, boolean container, Bundle bundle) {
        this.target = customTabsCallbackBind;
        this.anchor = anchor;
        this.container = container;
    }


    @Override
    public final void run() {
        CustomTabsCallbackBinder customTabsCallbackBind = this.target;
        // The callback is read when the task runs and gets anchor and container in that order.
        lh callback = customTabsCallbackBind.callback;
        callback.f(this.anchor, this.container);
    }
}
