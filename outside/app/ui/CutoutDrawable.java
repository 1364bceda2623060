/*
 * Draws the e6.g_2 shape with the rectangle in state.cutoutBounds left out. It clips that
 * rectangle away before the parent draws and restores the canvas afterward. An empty rectangle
 * skips clipping and save entirely.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

import com.applovin.exoplayer2.d0_2;

public final class CutoutDrawable extends CutoutDrawableBase {
    public CutoutDrawable(CutoutDrawableState cutoutDrawableState) {
        super(cutoutDrawableState);
    }

    @Override // e6.g_2
    public final void f(Canvas canvas) {
        if (this.state.cutoutBounds.isEmpty()) {
            super.f(canvas);
            return;
        }
        canvas.save();
        // API 26 and above clip through d0_2.u. Older releases use clipRect with
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            d0_2.u(canvas, this.state.cutoutBounds);
        } else {
            canvas.clipRect(this.state.cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.f(canvas);
        canvas.restore();
    }
}
