/*
 * For kind 0, r() sets endLayout.D to null, removes the long-click listener from button p, and
 * passes null for that button to d0_2.P. For any other kind, r() does nothing.
 */
package app.ui;

import com.google.android.material.internal.CheckableImageButton;

import app.events.d0_2;
import app.ui.o_2;
import app.ui.p_2;

public final class EndIconCleanupDelegate extends p_2 {
    public final int kind;

    public EndIconCleanupDelegate(o_2 endLayout, int kind) {
        super(endLayout);
        this.kind = kind;
    }

    @Override
    public final void r() {
        int kind = this.kind;
        o_2 endLayout = this.b;
        switch (kind) {
            case 0:
                endLayout.D = null;
                CheckableImageButton checkableImageButton = endLayout.p;
                checkableImageButton.setOnLongClickListener(null);
                d0_2.P(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
