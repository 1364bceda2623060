/*
 * Receiving side of the same two calls: code 1 replies with the account accessor wrapper as a
 * strong interface, code 2 with the resultCode field, each after writeNoException; any other code
 * returns false and stays unhandled. Subclasses must also be PayloadService, since this is cast to
 * it.
 */
package app.core;

import android.os.Parcel;

import app.connection.PayloadService;
import app.marshal.ParcelHelper;
import app.telemetry.VersionedBinder;
import app.wrapper.ObjectWrapper;

public abstract class ServiceStub extends VersionedBinder implements ApplicationModule {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final boolean onTransactFallback(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            PayloadService service = (PayloadService) this;
            reply.writeNoException();
            reply.writeInt(service.resultCode);
        } else {
            ObjectWrapper wrapper = ((PayloadService) this).getAccountAccessor();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, wrapper);
        }
        return true;
    }

    public ServiceStub(String descriptor, int type) {
        super(descriptor, type);
    }
}
