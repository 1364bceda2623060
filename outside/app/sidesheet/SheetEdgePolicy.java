/*
 * Turns a SideSheetBehavior's fields into edge-specific offsets and release tests, so drag code
 * can ask the same questions for either edge. getMinOffset and getMaxOffset give the two ends of
 * the sheet's horizontal range. calculateFraction places a left position between those ends, and
 * the is-methods classify a release by velocity and position.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Edge 0 hides the sheet past the left side of its parent; any other value past the right side.
public final class SheetEdgePolicy extends delegate.BaseDelegate {
    /**
     * Only 0 is special-cased; every other value takes the second branch of each switch.
     */
    public final int edge;
    public final SideSheetBehavior sheetBehavior;

    public SheetEdgePolicy(SideSheetBehavior sheetBehavior, int edge) {
        this.edge = edge;
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * Uses float division: a position at min gives 0 and one at max gives 1. On the left edge with
     * l 600, o 0 and n 0, min is -600 and max is 0, so left -300 gives 300/600 = 0.5. Equal
     * offsets give NaN or infinity rather than an exception.
     */
    public final float calculateFraction(int left) {
        switch (edge) {
            case 0:
                float minOffset = getMinOffset();
                return (left - minOffset) / (getMaxOffset() - minOffset);
            default:
                float min = getMinOffset();
                return (min - left) / (min - getMaxOffset());
        }
    }

    public final int getMaxOffset() {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        switch (edge) {
            case 0:
                return Math.max(0, sheetBehavior.n + sheetBehavior.o);
            default:
                // Floors at 0; with m 1080, l 600 and o 0 this is 480.
                return Math.max(0, getMinOffset() - sheetBehavior.l - sheetBehavior.o);
        }
    }

    public final int getMinOffset() {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        switch (edge) {
            case 0:
                return -sheetBehavior.l - sheetBehavior.o;
            default:
                return sheetBehavior.m;
        }
    }

    public final boolean isVelocityTowardsEdge(float xVelocity) {
        switch (edge) {
            case 0:
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    public final boolean isPastHalfway(View child) {
        switch (edge) {
            case 0:
                // Integer division halves the span. On the left edge with min -600 and max 0, the
                // child's right must be below 300.
                return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default:
                // The right edge compares against the midpoint: min 1080 and max 480 give 780.
                return child.getLeft() > (getMaxOffset() + getMinOffset()) / 2;
        }
    }

    public final boolean isFlingDismiss(float xVelocity, float yVelocity) {
        switch (edge) {
            case 0:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // getClass() only forces a null check on sheetBehavior. Both edges apply the
                    // same test: a mostly horizontal speed above 500.
                    sheetBehavior.getClass();
                    if (Math.abs(xVelocity) > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    sheetBehavior.getClass();
                    if (Math.abs(xVelocity) > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    public final boolean isReleasedBeyondThreshold(View releasedChild, float xVelocity) {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        switch (edge) {
            case 0:
                // Projects the release position as velocity times k plus a child edge, then
                // compares its magnitude with 0.5. Edge 0 starts from the child's left side, other
                // edges from its right.
                return Math.abs((xVelocity * sheetBehavior.k) + releasedChild.getLeft()) > 0.5f;
            default:
                return Math.abs((xVelocity * sheetBehavior.k) + releasedChild.getRight()) > 0.5f;
        }
    }
}
