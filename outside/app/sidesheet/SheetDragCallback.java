/*
 * Drives horizontal dragging of a side sheet for the SideSheetBehavior it wraps. It reads offsets
 * through the behavior's SheetEdgePolicy, so one class serves both edges. During a drag, a keeps
 * the sheet inside the policy's bounds, b pins it vertically, and p copies each move onto the
 * margin of the view held in the behavior's q reference. On release, q picks state 3 or 5 and
 * passes it to the behavior's t method, while u decides whether a pointer may capture the child at
 * all.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.play_billing.h3_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends h3_2 {
    public final SideSheetBehavior sheetBehavior;

    public SheetDragCallback(SideSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final int a(View child, int left) {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        SheetEdgePolicy edgePolicy = sheetBehavior.a;
        int minLeft;
        switch (edgePolicy.edge) {
            case 0:
                minLeft = -edgePolicy.sheetBehavior.l;
                break;
            default:
                minLeft = edgePolicy.getMaxOffset();
                break;
        }
        SheetEdgePolicy boundsPolicy = sheetBehavior.a;
        int edge = boundsPolicy.edge;
        SideSheetBehavior edgeBehavior = boundsPolicy.sheetBehavior;
        int maxLeft;
        switch (edge) {
            case 0:
                maxLeft = edgeBehavior.o;
                break;
            default:
                maxLeft = edgeBehavior.m;
                break;
        }
        return math.MathHelper.clamp(left, minLeft, maxLeft);
    }

    @Override
    public final int b(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int h(View child) {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        return sheetBehavior.l + sheetBehavior.o;
    }

    @Override
    public final void o(int state) {
        // Other states are ignored here; state 1 is forwarded as r(1) only while g is set.
        if (state == 1) {
            SideSheetBehavior sheetBehavior = this.sheetBehavior;
            if (sheetBehavior.g) {
                sheetBehavior.r(1);
            }
        }
    }

    @Override
    public final void p(View changedView, int left, int top) {
        View view;
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        // A null reference and a cleared one both leave view null, which skips the margin update
        // entirely.
        Reference reference = sheetBehavior.q;
        if (reference != null) {
            view = (View) reference.get();
        } else {
            view = null;
        }
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                SheetEdgePolicy sheetEdgePolicy = sheetBehavior.a;
                int childLeft = changedView.getLeft();
                int right = changedView.getRight();
                int edge = sheetEdgePolicy.edge;
                SideSheetBehavior edgeBehavior = sheetEdgePolicy.sheetBehavior;
                // A margin changes only while childLeft is at most m. Past that the old margin
                // stays, but setLayoutParams below still runs. On the right edge, m 1080 and
                // childLeft 600 give rightMargin 480.
                switch (edge) {
                    case 0:
                        if (childLeft <= edgeBehavior.m) {
                            marginLayoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        int parentWidth = edgeBehavior.m;
                        if (childLeft <= parentWidth) {
                            marginLayoutParams.rightMargin = parentWidth - childLeft;
                            break;
                        }
                        break;
                }
                view.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sheetBehavior.u;
        // The fraction is computed only when set u has entries.
        if (!set.isEmpty()) {
            sheetBehavior.a.calculateFraction(left);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                xy.u(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void q(View releasedChild, float xVelocity, float yVelocity) {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        // Starts at 3. A velocity toward the policy's edge keeps 3 outright, and only the branches
        // below can change it to 5.
        int targetState = 3;
        if (sheetBehavior.a.isVelocityTowardsEdge(xVelocity)) {
            targetState = 3;
        } else if (sheetBehavior.a.isReleasedBeyondThreshold(releasedChild, xVelocity)) {
            if (sheetBehavior.a.isFlingDismiss(xVelocity, yVelocity) || sheetBehavior.a.isPastHalfway(releasedChild)) {
                targetState = 5;
            }
        } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            int left = releasedChild.getLeft();
            if (Math.abs(left - sheetBehavior.a.getMaxOffset()) >= Math.abs(left - sheetBehavior.a.getMinOffset())) {
                targetState = 5;
            }
        } else {
            // The remaining case is a nonzero, mostly horizontal velocity that is not toward the
            // edge, and it always gives 5.
            targetState = 5;
        }
        sheetBehavior.t(targetState, releasedChild, true);
    }

    @Override
    public final boolean u(int pointerId, View child) {
        SideSheetBehavior sheetBehavior = this.sheetBehavior;
        int state = sheetBehavior.h;
        // While the behavior's h is 1, no capture is allowed. Otherwise only the exact view held
        // in reference p can be captured, and a missing or cleared reference refuses every view.
        if (state == 1) {
            return false;
        }
        Reference reference = sheetBehavior.p;
        return reference != null && reference.get() == child;
    }
}
