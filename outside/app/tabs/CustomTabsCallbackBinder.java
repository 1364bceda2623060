/*
 * Binder stub that keeps the callback it is given, registers itself as the local implementation of
 * the custom tabs callback interface, and creates a handler on the main looper.
 */
package app.tabs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.lh;

public final class CustomTabsCallbackBinder extends a.a_2 {

    public final Handler handler;
    public final lh callback;


    public CustomTabsCallbackBinder(lh callback) {
        this.callback = callback;
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        this.handler = new Handler(Looper.getMainLooper());
    }


}
