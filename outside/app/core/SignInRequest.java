/*
 * Parcelable request carrying a version, an Account, an int flags value and a GoogleSignInAccount,
 * written as four numbered fields inside one wrapped object.
 */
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

    public SignInRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int parcelFlags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // The int fields 1 and 3 each get a header with a payload size of 4; the account and
        // sign-in account go in as nested parcelables under numbers 2 and 4.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeParcelable(dest, 2, this.account, parcelFlags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.flags);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, parcelFlags);
        // finishObject takes the start position returned by beginObject to close the wrapper.
        ParcelWriter.finishObject(dest, start);
    }
}
