package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.CreatorFactory;
import app.connection.ConnectionStatus;
import app.parcel.ParcelableBase;
import app.util.ObjectChecks;
import app.writer.ParcelWriter;

/**
 * Parcel result holding an optional account binder, a resolution status and two flags.
 */
public final class AccountAccessResult
extends ParcelableBase {
    public static final Parcelable.Creator<AccountAccessResult> CREATOR = new CreatorFactory(20);
    public final ConnectionStatus resolution;
    public final IBinder accountBinder;
    public final boolean resolveAccount;
    public final int version;
    public final boolean saveDefaultAccount;

    public AccountAccessResult(int n10, IBinder iBinder, ConnectionStatus b_22, boolean bl2, boolean bl3) {
        this.version = n10;
        this.accountBinder = iBinder;
        this.resolution = b_22;
        this.saveDefaultAccount = bl2;
        this.resolveAccount = bl3;
    }

    /**
     * Equal when the resolution statuses match and the accessors behind both binders compare
     * equal. version and both boolean flags are ignored. Two null binders count as equal
     * accessors.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountAccessResult)) {
            return false;
        }
        AccountAccessResult other = (AccountAccessResult) object;
        if (this.resolution.equals(other.resolution)) {
            // Compare the accessors behind both binders
            AccountAccessor otherAccessor = null;
            IBinder iBinder = this.accountBinder;
            AccountAccessor accessor;
            if (iBinder == null) {
                accessor = null;
            } else {
                int stubFlags = AccountAccessorStub.DEFAULT_FLAGS;
                // A binder from the same process yields its local AccountAccessor. Otherwise a new
                // proxy wraps it with the accessor descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
            }
            IBinder otherBinder = other.accountBinder;
            if (otherBinder != null) {
                int stubFlags = AccountAccessorStub.DEFAULT_FLAGS;
                IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
            }
            if (ObjectChecks.areEqual(accessor, otherAccessor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel object, int n10) {
        // Field ids 1 to 5 in order. Booleans are written as ints, 1 for true and 0 for false, and
        // the reader must decode them the same way.
        int start = ParcelWriter.beginObject(object, 20293);
        ParcelWriter.writeHeader(object, 1, 4);
        int n11 = this.version;
        object.writeInt(n11);
        ParcelWriter.writeBinder(object, 2, this.accountBinder);
        ParcelWriter.writeParcelable(object, 3, this.resolution, n10);
        ParcelWriter.writeHeader(object, 4, 4);
        boolean bl2 = this.saveDefaultAccount;
        object.writeInt(bl2 ? 1 : 0);
        ParcelWriter.writeHeader(object, 5, 4);
        n10 = this.resolveAccount ? 1 : 0;
        object.writeInt(n10);
        ParcelWriter.finishObject(object, start);
    }
}
