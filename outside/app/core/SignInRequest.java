package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.CreatorFactory;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInRequest
extends ParcelableBase {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new CreatorFactory(19);
    public final int flags;
    public final Account account;
    public final int version;
    public final GoogleSignInAccount signInAccount;

    public SignInRequest(int n10, Account account, int n11, GoogleSignInAccount googleSignInAccount) {
        this.version = n10;
        this.account = account;
        this.flags = n11;
        this.signInAccount = googleSignInAccount;
    }

    /**
     * Field ids 1 to 4 are written in this order. Ints get an explicit 4-byte header, while
     * parcelables pass the caller's flags on. The reader behind CreatorFactory(19) must use the
     * same ids and sizes.
     */
    @Override
    public final void writeToParcel(Parcel object, int n10) {
        int start = ParcelWriter.beginObject(object, 20293);
        ParcelWriter.writeHeader(object, 1, 4);
        int n11 = this.version;
        object.writeInt(n11);
        ParcelWriter.writeParcelable(object, 2, this.account, n10);
        ParcelWriter.writeHeader(object, 3, 4);
        n11 = this.flags;
        object.writeInt(n11);
        ParcelWriter.writeParcelable(object, 4, this.signInAccount, n10);
        ParcelWriter.finishObject(object, start);
    }
}
