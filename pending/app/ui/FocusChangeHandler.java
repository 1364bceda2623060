/*
 * Sends each focus change to one of three owners, picked by kind and cast from the stored Object.
 * ClearTextEndIconDelegate builds it with kind 0 and returns it from e() and g(), so both its
 * listeners re-run the end-icon animation. The dropdown l_2 gets its focus flag l set before q()
 * is called. PlaceListFragment gets its search box resized and its cancel button shown or hidden.
 * In the fragment branch the binding is re-read for each view it touches.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.place.HelpBoxAnimation;
import app.place.PlaceListFragment;
import com.ralretra.weathersunnypro.databinding.FragmentPlaceListBinding;
import com.ralretra.weathersunnypro.R;
import app.ui.l_2;
import la.i_2;

/**
 * kind decides how owner is cast. A kind that does not match the owner's type throws
 * ClassCastException.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * 0 selects ClearTextEndIconDelegate and 1 selects l_2. Any other value selects
     * PlaceListFragment, so an unexpected kind lands in the fragment branch.
     */
    public final int kind;
    /**
     * Stored as Object and cast only inside onFocusChange, so a wrong owner and kind pairing is
     * not caught at construction. It fails on the first focus change instead.
     */
    public final Object owner;

    public FocusChangeHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) owner;
                // Visibility is re-evaluated on every focus change because shouldShowEndIcon
                // depends on focus.
                clearTextEndIconDelegate.animateEndIcon(clearTextEndIconDelegate.shouldShowEndIcon());
                return;
            case 1:
                l_2 dropdown = (l_2) owner;
                // l is updated on every change, gain or loss, before q() runs.
                dropdown.l = hasFocus;
                dropdown.q();
                // Losing focus calls t(false) and clears m; gaining focus leaves m as it was.
                if (!hasFocus) {
                    dropdown.t(false);
                    dropdown.m = false;
                    return;
                }
                return;
            default:
                PlaceListFragment placeListFragment = (PlaceListFragment) owner;
                i_2.h(placeListFragment, "this$0");
                // On focus gain the search box animates to the container width less
                // search_box_margin_end. The cancel button then fades in over 150 ms.
                if (hasFocus) {
                    FragmentPlaceListBinding azVar = placeListFragment.binding;
                    i_2.e(azVar);
                    EditText editText = (EditText) azVar.etSearch;
                    i_2.g(editText, "etSearch");
                    FragmentPlaceListBinding azVar2 = placeListFragment.binding;
                    i_2.e(azVar2);
                    // The target width is the box width minus the margin dimension truncated to
                    // int. For example, a 1000 px box with a 48.7 px margin gives 1000 − 48 = 952.
                    HelpBoxAnimation helpBoxAnimation = new HelpBoxAnimation(editText, ((ConstraintLayout) azVar2.lnSearchBox).getWidth() - ((int) placeListFragment.o().getDimension(R.dimen.search_box_margin_end)));
                    helpBoxAnimation.setDuration(150);
                    FragmentPlaceListBinding azVar3 = placeListFragment.binding;
                    i_2.e(azVar3);
                    ((ConstraintLayout) azVar3.lnSearchBox).startAnimation(helpBoxAnimation);
                    FragmentPlaceListBinding azVar4 = placeListFragment.binding;
                    i_2.e(azVar4);
                    ((TextView) azVar4.btCancelSearch).setAlpha(0.0f);
                    FragmentPlaceListBinding azVar5 = placeListFragment.binding;
                    i_2.e(azVar5);
                    TextView textView = (TextView) azVar5.btCancelSearch;
                    i_2.g(textView, "btCancelSearch");
                    textView.setVisibility(View.VISIBLE);
                    FragmentPlaceListBinding azVar6 = placeListFragment.binding;
                    i_2.e(azVar6);
                    ((TextView) azVar6.btCancelSearch).animate().alpha(1.0f).setDuration(150L);
                    return;
                }
                // On focus loss the search is cleared, the cancel button is hidden (8 is
                // View.GONE), and the box animates back to the full container width.
                placeListFragment.clearSearch();
                FragmentPlaceListBinding azVar7 = placeListFragment.binding;
                i_2.e(azVar7);
                TextView textView2 = (TextView) azVar7.btCancelSearch;
                i_2.g(textView2, "btCancelSearch");
                textView2.setVisibility(View.GONE);
                FragmentPlaceListBinding azVar8 = placeListFragment.binding;
                i_2.e(azVar8);
                EditText editText2 = (EditText) azVar8.etSearch;
                i_2.g(editText2, "etSearch");
                FragmentPlaceListBinding azVar9 = placeListFragment.binding;
                i_2.e(azVar9);
                Animation helpBoxAnimation2 = new HelpBoxAnimation(editText2, ((ConstraintLayout) azVar9.lnSearchBox).getWidth());
                helpBoxAnimation2.setDuration(150);
                FragmentPlaceListBinding azVar10 = placeListFragment.binding;
                i_2.e(azVar10);
                ((ConstraintLayout) azVar10.lnSearchBox).startAnimation(helpBoxAnimation2);
                return;
        }
    }
}
