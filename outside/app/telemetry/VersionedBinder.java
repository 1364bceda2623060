package app.telemetry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base whose type picks the handler. Type 0 dispatches to onTransactCommand and every other
 * type to onTransactFallback.
 */
public abstract class VersionedBinder extends Binder implements IInterface {
    public final int type;

    public VersionedBinder(String str, int i) {
        super();
        this.type = i;
        // Registers this object under the descriptor, so queryLocalInterface with the same string
        // returns it in-process.
        attachInterface(this, str);
    }

    public abstract boolean onTransactCommand(int i, Parcel parcel, Parcel parcel2);

    /**
     * Declines every code by default, so types other than 0 handle nothing unless a subclass
     * overrides this.
     */
    public boolean onTransactFallback(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handledType2;
        boolean handledType1;
        boolean handledType0;
        // Codes above 0xFFFFFF are system transactions and go to Binder first.
        switch (this.type) {
            case 0:
                if (i > 16777215) {
                    handledType0 = super.onTransact(i, parcel, parcel2, i2);
                } else {
                    // A caller that did not write this interface's descriptor gets a
                    // SecurityException before any handler runs.
                    parcel.enforceInterface(getInterfaceDescriptor());
                    handledType0 = false;
                }
                // A system code that Binder leaves unhandled still falls through to the subclass
                // handler, without a descriptor check.
                if (handledType0) {
                    return true;
                }
                return onTransactCommand(i, parcel, parcel2);
            case 1:
                if (i > 16777215) {
                    handledType1 = super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                    handledType1 = false;
                }
                if (handledType1) {
                    return true;
                }
                return onTransactFallback(i, parcel, parcel2);
            case 2:
                if (i > 16777215) {
                    handledType2 = super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                    handledType2 = false;
                }
                if (handledType2) {
                    return true;
                }
                return onTransactFallback(i, parcel, parcel2);
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return onTransactFallback(i, parcel, parcel2);
        }
    }
}
