/*
 * Constant state for CutoutDrawable, carrying the cutout rectangle alongside the shape data kept
 * by e6.f_2.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CutoutDrawableState extends e6.f_2 {
    public final RectF cutoutBounds;

    public CutoutDrawableState(e6.j_2 shapeModel, RectF cutoutBounds) {
        super(shapeModel);
        this.cutoutBounds = cutoutBounds;
    }

    public CutoutDrawableState(CutoutDrawableState cutoutDrawableState) {
        super(cutoutDrawableState);
        // Copies the reference, not the rectangle, so both states point at one RectF.
        this.cutoutBounds = cutoutDrawableState.cutoutBounds;
    }

    @Override // e6.f_2, android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        CutoutDrawable cutoutDrawable = new CutoutDrawable(this);
        // Each new drawable is invalidated right after construction.
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }
}
