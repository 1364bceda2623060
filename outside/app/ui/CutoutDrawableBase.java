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
        // The new state still shares cutoutBounds with the old one, because the copy constructor
        // reuses the RectF.
        this.state = new CutoutDrawableState(this.state);
        return this;
    }

    public final void setCutoutBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.state.cutoutBounds;
        // Invalidate only when a coordinate changes, which avoids redundant redraws.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
