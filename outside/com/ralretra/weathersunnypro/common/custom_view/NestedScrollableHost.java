/*
 * Lets a scrollable first child inside a ViewPager2 keep gestures along the pager's axis while it
 * can still scroll that way, and hands them back to the ancestors otherwise. onInterceptTouchEvent
 * finds the nearest ViewPager2 ancestor, keeps the down point in downX and downY, and on each move
 * compares the distance against touchSlop to choose true or false for the direct parent's
 * requestDisallowInterceptTouchEvent. It consumes nothing itself and returns the FrameLayout
 * result.
 */
package com.ralretra.weathersunnypro.common.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public float downX;
    public float downY;
    public int touchSlop;

    /**
     * vertical takes a ViewPager2 orientation, 0 for horizontal and 1 for vertical, and any other
     * value throws. The direction is the opposite sign of leftOrUp, so a finger delta of +20 asks
     * whether the child can scroll toward -1, the start; a zero delta gives direction 0.
     */
    public final boolean canScroll(int vertical, float leftOrUp) {
        int direction = -((int) Math.signum(leftOrUp));
        switch (vertical) {
            case 0: {
                View child = this.getChild();
                return child != null ? child.canScrollHorizontally(direction) : false;
            }
            case 1: {
                View child = this.getChild();
                return child != null ? child.canScrollVertically(direction) : false;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }

    }

    // Walks up the view hierarchy to the nearest ViewPager2, if any
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View) parent : null;

        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }

        return (ViewPager2) view;
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // When the child cannot scroll either way along the pager's axis nothing is requested,
            // and the pager handles the gesture as usual.
            if (this.canScroll(orientation, -1.0F) || this.canScroll(orientation, 1.0F)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = e.getX();
                    this.downY = e.getY();
                    // Claiming the gesture on down keeps the ancestors from intercepting before
                    // the move tells which way the finger goes.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - this.downX;
                    float dy = e.getY() - this.downY;
                    boolean isHorizontal = orientation == 0;
                    // Movement along the pager's axis counts half
                    float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isHorizontal ? 1.0F : 0.5F);
                    if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                        // The parent may intercept when the gesture runs across the pager's axis
                        // or the child cannot scroll the way the finger moves. For a horizontal
                        // pager with slop 8, dx 20 and dy 5 give 10 and 5: past the slop and
                        // mostly horizontal, so canScroll(0, 20) decides who keeps it.
                        if (isHorizontal == (scaledDy > scaledDx) || !this.canScroll(orientation, isHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }
}
