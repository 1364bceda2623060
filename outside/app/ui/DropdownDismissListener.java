/*
 * When the dropdown is dismissed, sets l_2's flag m to true, stamps o with the current time, then
 * calls t(false). DropdownTouchListener reads m and o to judge how recent the dismissal was.
 */
package app.ui;

import android.widget.AutoCompleteTextView;

import app.ui.l_2;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final l_2 dropdown;

    public DropdownDismissListener(l_2 dropdown) {
        this.dropdown = dropdown;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        l_2 dropdown = this.dropdown;
        dropdown.m = true;
        dropdown.o = System.currentTimeMillis();
        dropdown.t(false);
    }
}
