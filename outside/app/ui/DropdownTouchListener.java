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
        // 1 is ACTION_UP. If more than 300 ms have passed since o, or the difference is negative,
        // m is cleared before u() runs. Afterwards m is set and o is stamped again.
        if (motionEvent.getAction() == 1) {
            long currentTimeMillis = System.currentTimeMillis() - dropdown.o;
            boolean expired = true;
            if (currentTimeMillis >= 0 && currentTimeMillis <= 300) {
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
