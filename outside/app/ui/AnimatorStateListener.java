/*
 * Reports the start and end of ClearTextEndIconDelegate's animations by toggling owner.b.h. Kind 0
 * calls h(true) when an animation starts, and kind 1 calls h(false) when one ends. Every other
 * callback falls through to the adapter's empty default.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    /**
     * ClearTextEndIconDelegate.r attaches 0 to the show set and 1 to the fade-out. Any other value
     * makes both callbacks no-ops.
     */
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public AnimatorStateListener(ClearTextEndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                this.owner.b.h(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.owner.b.h(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
