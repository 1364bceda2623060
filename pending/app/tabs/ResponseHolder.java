/*
 * Five untyped slots whose meaning depends on which constructor filled them and which method reads
 * them. As a session from newSession, anchor is a lock, container the custom tabs service,
 * fragmentHolder the callback binder and payload an optional PendingIntent; sendExtraCallback then
 * sends a string and a bundle to the service as transaction 8. d() treats anchor as a view and
 * container as its parent, clearing and ending a view transition. buildSignal and buildRequest
 * cast the same slots to other types, so each use needs the slots set to matching types
 * beforehand.
 */
package app.tabs;

import a7.d2_2;
import a7.e2_2;
import a7.t0_2;
import a7.v1_2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.g1_2;

import g2.p_2;

import java.util.List;

import app.core.h_2;

public final class ResponseHolder implements j0.b_2{



    public Object anchor;
    public Object container;
    public Object fragmentHolder;
    public Object payload;
    public Object operation;


    /**
     * Kind 4 presets payload to a static value; every other kind leaves all five slots null.
     */
    public ResponseHolder(int kind) {
        switch (kind) {
            case 4:
                this.payload = j5.a_2.b;
                return;
            default:
                return;
        }
    }
    public ResponseHolder() {
    }
    @Override
    public void d() {
        ((View) this.anchor).clearAnimation();
        ((ViewGroup) this.container).endViewTransition((View) this.anchor);
        ((androidx.fragment.app.g_2) this.fragmentHolder).b();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + ((g1_2) this.operation) + " has been cancelled.");
        }
    }

    public ResponseHolder(ViewGroup viewGroup, View view, View view2, Object o, View view3) {
        this.anchor = viewGroup;
        this.container = view;
        this.fragmentHolder = view2;
        this.operation = o;
        this.payload = view3;
    }

    public final void sendExtraCallback(String str) {
        // Calls on one session are serialized on the anchor; a null anchor makes synchronized
        // throw NullPointerException.
        synchronized (this.anchor) {
            try {
                a.e_2 service = (a.e_2) this.container;
                Bundle bundle = new Bundle();
                PendingIntent pendingIntent = (PendingIntent) this.payload;
                // The session id goes in only when payload holds a PendingIntent; otherwise an
                // empty bundle is sent.
                if (pendingIntent != null) {
                    bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
                }
                a.b_2 callback = (a.b_2) this.fragmentHolder;
                a.c_2 proxy = (a.c_2) service;
                proxy.getClass();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(str);
                    // The 1 marks the bundle as present before its contents are written, matching
                    // how a parcelable argument is read back.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!proxy.a.transact(8, data, reply, 0)) {
                        int fallback = a.d_2.a;
                    }
                    reply.readException();
                    // The reply int is read and discarded, and a RemoteException below is caught
                    // without effect, so the caller gets no result either way.
                    reply.readInt();
                    reply.recycle();
                    data.recycle();
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            } catch (RemoteException e) {
            }
        }
    }
    public final t0_2 buildSignal() {
        e2_2 signal = (e2_2) this.operation;
        // Only operation and payload are required; the other three slots pass through even when
        // null.
        if (signal != null) {
            List list = (List) this.payload;
            if (list != null) {
                return new t0_2((List) this.anchor, (d2_2) this.container, (v1_2) this.fragmentHolder, signal, list);
            }
        }
        // Each missing slot appends its own label, e.g. both null leaves " signal binaries" in the
        // builder.
        StringBuilder builder = new StringBuilder();
        if (((e2_2) this.operation) == null) {
            builder.append(" signal");
        }
        if (((List) this.payload) == null) {
            builder.append(" binaries");
        }
        throw new IllegalStateException(p_2.k("Missing required properties:", builder));
    }
    public final h_2 buildRequest() {
        // Slots are cast without checks: a non-null slot of another type throws ClassCastException
        // here.
        return new h_2((Account) this.anchor, (r.b_2) this.container, null, (String) this.fragmentHolder, (String) this.operation, (j5.a_2) this.payload);
    }
}
