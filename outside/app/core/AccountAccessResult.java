/*
 * Carries the result of an account-access request across a Parcel: a version, a binder for an
 * account accessor, a connection status and two flags. Two results are equal when their statuses
 * match and the accessors behind their binders compare equal, so each binder is first turned into
 * an accessor object. writeToParcel writes the fields as numbered entries inside one wrapped
 * object.
 */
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

public final class AccountAccessResult
extends ParcelableBase {
    /**
     * Android rebuilds instances from a Parcel through this CREATOR field.
     */
    public static final Parcelable.Creator<AccountAccessResult> CREATOR = new CreatorFactory(20);
    public final ConnectionStatus resolution;
    public final IBinder accountBinder;
    public final boolean resolveAccount;
    public final int version;
    public final boolean saveDefaultAccount;

    public AccountAccessResult(int version, IBinder accountBinder, ConnectionStatus resolution, boolean saveDefaultAccount, boolean resolveAccount) {
        this.version = version;
        this.accountBinder = accountBinder;
        this.resolution = resolution;
        this.saveDefaultAccount = saveDefaultAccount;
        this.resolveAccount = resolveAccount;
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument is rejected before the identity check, so equals(null) is false.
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
        // This object's status is dereferenced here, so it must not be null; the binders are only
        // examined once the statuses match.
        if (this.resolution.equals(other.resolution)) {
            // Compare the accessors behind both binders
            AccountAccessor otherAccessor = null;
            IBinder binder = this.accountBinder;
            AccountAccessor accessor;
            // A missing binder yields a null accessor, so two results with no binder and equal
            // statuses are equal.
            if (binder == null) {
                accessor = null;
            } else {
                int stubFlags = AccountAccessorStub.DEFAULT_FLAGS;
                // queryLocalInterface returns the in-process object when the binder lives in this
                // process; a remote binder is wrapped in a new AccountAccessorProxy instead.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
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
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // Each int field gets a header with its field number and a payload size of 4, then the int
        // itself; field 1 is the version.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeBinder(dest, 2, this.accountBinder);
        ParcelWriter.writeParcelable(dest, 3, this.resolution, flags);
        ParcelWriter.writeHeader(dest, 4, 4);
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(this.saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.resolveAccount ? 1 : 0);
        ParcelWriter.finishObject(dest, start);
    }
}
