/*
 * Carries the side sheet's h value through state saving. One constructor copies it from a live
 * behavior, and the other restores it from a Parcel after the super state.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.SavedStateCreator;
import savedstate.BaseSavedState;

public final class SheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(10);
    public final int state;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The super state is written before the int, matching the Parcel constructor's read order
        // of super first and readInt after, so the two must change together.
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.state);
    }

    public SheetSavedState(AbsSavedState superState, SideSheetBehavior sideSheetBehavior) {
        super(superState);
        this.state = sideSheetBehavior.h;
    }
}
