/*
 * Holds a custom tabs service binder and its component name, and opens sessions on that service.
 * newSession wraps the callback in a binder, sends it as transaction 3 and, when the reply's int
 * is non-zero, returns a ResponseHolder carrying a fresh lock object, the service, the callback
 * binder and the component name; a zero reply or a RemoteException yields null.
 */
package app.tabs;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.lh;

public final class CustomTabsSessionFactory {



    public final a.e_2 service;
    public final ComponentName componentName;


    public CustomTabsSessionFactory(a.e_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;

    }

    public final ResponseHolder newSession(lh callback) {
        CustomTabsCallbackBinder callbackBinder = new CustomTabsCallbackBinder(callback);


       try {
            a.c_2 proxy = (a.c_2) this.service;
            proxy.getClass();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                data.writeStrongBinder(callbackBinder);
                if (!proxy.a.transact(3, data, reply, 0)) {
                    int fallback = a.d_2.a;
                }
                // readException rethrows any exception the remote side wrote, so it has to run
                // before the result int is read.
                reply.readException();
                boolean accepted = reply.readInt() != 0;
                reply.recycle();
                data.recycle();
                if (accepted) {
                    ResponseHolder responseHolder = new ResponseHolder();
                    // This new object becomes the monitor that sendExtraCallback synchronizes on,
                    // one per session.
                    responseHolder.anchor = new Object();
                    responseHolder.container = this.service;
                    responseHolder.fragmentHolder = callbackBinder;
                    responseHolder.operation = this.componentName;
                    // Payload stays null, so later extra callbacks on this session send no session
                    // id.
                    responseHolder.payload = null;
                    return responseHolder;
                }
            } catch (Throwable t) {
                reply.recycle();
                data.recycle();
                throw t;
            }
        } catch (RemoteException e) {
        }
        return null;
    }

}
