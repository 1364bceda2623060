/*
 * Saved state that carries an error text and flag on top of the wrapped parent state a.
 * writeToParcel writes a, then the text, then the flag. After its super call, the Parcel
 * constructor reads the text and then the flag, so both sides must keep the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui2.i3_2;

public final class ErrorSavedState extends u0.b_2 {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new i3_2(11);
    public CharSequence errorText;
    public boolean hasError;

    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // u0.b_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.a, flags);
        TextUtils.writeToParcel(this.errorText, parcel, flags);
        // The boolean is stored as the int 1 or 0, and restore treats only 1 as true.
        parcel.writeInt(this.hasError ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Shows the identity hash in hex and the error text, but not hasError.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.errorText) + "}";
    }

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.hasError = parcel.readInt() == 1;
    }
}
