/*
 * Client side of a two-call binder interface: code 1 returns an ObjectWrapper read through
 * WrapperParcels, code 2 returns an int. These codes match the ones ServiceStub answers.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binding.WrapperParcels;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.rc;

public final class ServiceProxy
extends rc
implements ApplicationModule {
    @Override
    public final ObjectWrapper getAccountAccessor() throws RemoteException {
        return WrapperParcels.readWrapper(A0(G1(), 1));
    }

    @Override
    public final int getResultCode() throws RemoteException {
        Parcel parcel = super.G1();
        parcel = super.A0(parcel, 2);
        int resultCode = parcel.readInt();
        // The reply parcel is recycled once its int has been read.
        parcel.recycle();
        return resultCode;
    }

    public ServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
