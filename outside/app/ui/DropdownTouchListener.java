package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ui.l_2;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final l_2 dropdown;

    public DropdownTouchListener(l_2 dropdown) {
        this.dropdown = dropdown;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        l_2 dropdown = this.dropdown;
        // On ACTION_UP: if more than 300 ms have passed since o, or the difference is negative,
        // m is cleared before u() runs. Afterwards m is set and o is stamped again.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - dropdown.o;
            boolean expired = true;
            if (elapsed >= 0 && elapsed <= 300) {
                expired = false;
            }
            if (expired) {
                dropdown.m = false;
            }
            dropdown.u();
            dropdown.m = true;
            dropdown.o = System.currentTimeMillis();
        }
        // Returning false lets the view still handle the touch.
        return false;
    }
}
