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

    /**
     * Handles codes 1 and 2 and returns false for any other. Each writes writeNoException before
     * its payload, matching what ServiceProxy reads. Casts this to PayloadService, so any other
     * subclass fails here.
     */
    @Override
    public final boolean onTransactFallback(int n10, Parcel object, Parcel parcel) {
        if (n10 != 1) {
            if (n10 != 2) {
                return false;
            }
            PayloadService service = (PayloadService) this;
            parcel.writeNoException();
            parcel.writeInt(service.resultCode);
        } else {
            ObjectWrapper wrapper = ((PayloadService) this).getAccountAccessor();
            parcel.writeNoException();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
        }
        return true;
    }

    public ServiceStub(String string, int n10) {
        super(string, n10);
    }
}
