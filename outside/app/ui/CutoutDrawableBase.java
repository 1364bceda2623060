/*
 * Holds the CutoutDrawableState used by its drawing subclass and updates that state's cutout
 * rectangle, redrawing only when the rectangle actually changes.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class CutoutDrawableBase extends e6.g_2 {
    public static final int DEFAULT_VALUE;
    public CutoutDrawableState state;

    static {
        DEFAULT_VALUE = 0;
    }

    public CutoutDrawableBase(CutoutDrawableState cutoutDrawableState) {
        super(cutoutDrawableState);
        this.state = cutoutDrawableState;
    }

    @Override // e6.g_2, android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Replaces state with a new CutoutDrawableState built from the old one. The copy keeps the
        // same RectF instance for cutoutBounds.
        this.state = new CutoutDrawableState(this.state);
        return this;
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF bounds = this.state.cutoutBounds;
        // Uses exact float comparison. Passing bounds equal to the current ones is a no-op and
        // triggers no redraw.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
