/*
 * Decides, gesture by gesture, whether a ViewPager2 ancestor may take touches from the first
 * child. onInterceptTouchEvent finds the nearest ViewPager2 above and reads its orientation. On
 * the down event it blocks the pager. On each move past the touch slop it gives the gesture back
 * when the gesture runs across the pager's axis or when the child cannot scroll further that way.
 * The decision goes only through requestDisallowInterceptTouchEvent on the direct parent.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Lets a scrollable child keep touch events from an enclosing ViewPager2
 * while it can still scroll in the pager's direction.
 */
public final class NestedScrollableHost extends FrameLayout {
    public float lastTouchX;
    public float lastTouchY;
    public final int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is checked. With no children every canScroll check is false.
     */
    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the parent chain until it meets a ViewPager2 or a parent that is not a View, such
     * as the view root, and returns null if it finds none.
     */
    private final ViewPager2 getParentViewPager() {
        View parent;
        ViewParent parent2 = getParent();
        if (parent2 instanceof View) {
            parent = (View) parent2;
        } else {
            parent = null;
        }
        while (parent != null && !(parent instanceof ViewPager2)) {
            ViewParent parent3 = parent.getParent();
            if (parent3 instanceof View) {
                parent = (View) parent3;
            } else {
                parent = null;
            }
        }
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        return null;
    }

    /**
     * direction takes ViewPager2 orientation values, 0 for horizontal and 1 for vertical, and any
     * other value throws. The sign is flipped because a finger moves opposite to the content: a
     * positive dx asks canScrollHorizontally(-1).
     */
    public final boolean canScroll(float delta, int direction) {
        int i = -((int) Math.signum(delta));
        if (direction == 0) {
            View child = getChild();
            if (child != null) {
                return child.canScrollHorizontally(i);
            }
            return false;
        } else if (direction == 1) {
            View child2 = getChild();
            if (child2 != null) {
                return child2.canScrollVertically(i);
            }
            return false;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        boolean z;
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, nothing is blocked and
            // the pager handles the gesture as usual.
            if (canScroll(-1.0f, orientation) || canScroll(1.0f, orientation)) {
                // Action 0 is ACTION_DOWN: the start point is recorded and the pager is blocked
                // until a move shows the gesture's direction.
                if (e.getAction() == 0) {
                    this.lastTouchX = e.getX();
                    this.lastTouchY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.lastTouchX;
                    float dy = e.getY() - this.lastTouchY;
                    if (orientation == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // The distance along the pager's axis is halved, so a gesture counts as along
                    // the pager only when it clearly is. With a horizontal pager, dx 30 and dy 20
                    // give 15 against 20, which counts as vertical.
                    float scaledDx = Math.abs(dx) * (z ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (z ? 1.0f : 0.5f);
                    float f = this.touchSlop;
                    // Below the slop nothing changes, and the block set on the down event stays.
                    if (scaledDx > f || scaledDy > f) {
                        // True when the scaled gesture runs across the pager's axis. The parents
                        // may then intercept it.
                        if (z == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Along the pager's axis, the child keeps the gesture only while it
                            // can scroll further in the finger's direction, so the pager takes
                            // over at the child's edge.
                            if (canScroll(z ? dx : dy, orientation)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
