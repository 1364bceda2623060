/*
 * Base Binder that routes incoming transactions by its type field. Codes above
 * LAST_CALL_TRANSACTION go first to Binder's own handling, and ordinary codes must carry this
 * object's interface descriptor or enforceInterface throws. Type 0 then hands the call to
 * onTransactCommand, while every other type uses onTransactFallback, which returns false unless a
 * subclass overrides it.
 */
package app.telemetry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VersionedBinder extends Binder implements IInterface {
    /**
     * Chooses the dispatch path in onTransact and is fixed at construction.
     */
    public final int type;

    public VersionedBinder(String descriptor, int type) {
        super();
        this.type = type;
        // Registering this as the local interface lets queryLocalInterface with the same
        // descriptor return this object in-process instead of a proxy.
        attachInterface(this, descriptor);
    }

    public abstract boolean onTransactCommand(int code, Parcel data, Parcel reply);

    public boolean onTransactFallback(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handledType2;
        boolean handledType1;
        boolean handledType0;
        // Codes above 0xFFFFFF are system transactions and go to Binder first.
        switch (this.type) {
            case 0:
                // If Binder handles a system code, the result is returned at once; if not, the
                // code still falls through to the subclass handler.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    handledType0 = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    handledType0 = false;
                }
                if (handledType0) {
                    return true;
                }
                return onTransactCommand(code, data, reply);
            case 1:
                // Types 1 and 2 and any other value behave identically: enforce the descriptor or
                // try system handling, then call onTransactFallback.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    handledType1 = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    handledType1 = false;
                }
                if (handledType1) {
                    return true;
                }
                return onTransactFallback(code, data, reply);
            case 2:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    handledType2 = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    handledType2 = false;
                }
                if (handledType2) {
                    return true;
                }
                return onTransactFallback(code, data, reply);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return onTransactFallback(code, data, reply);
        }
    }
}
