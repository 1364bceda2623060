/*
 * Drives an end icon tied to an EditText. The icon is visible only while the field or the icon
 * view has focus and the field holds text. It appears and disappears through animations built in
 * r. r must run before animateEndIcon is called, because animateEndIcon uses endAnimatorSet and
 * fadeOutAnimator without null checks. The focus and click listeners are created once per delegate
 * and returned unchanged every time they are requested.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.ralretra.weathersunnypro.R;
import app.ui.a_2;
import app.ui.o_2;
import app.ui.p_2;

public final class ClearTextEndIconDelegate extends p_2 {
    public EditText editText;
    public AnimatorSet endAnimatorSet;
    public ValueAnimator fadeOutAnimator;
    public final com.applovin.impl.a.a.c_2 clearClickListener = new com.applovin.impl.a.a.c_2(this, 4);
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 0);
    public final int shortDuration;
    public final int mediumDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;

    public ClearTextEndIconDelegate(o_2 endLayout) {
        super(endLayout);
        // Both durations come from the same motionDurationShort3 lookup and differ only in the
        // last argument passed, 100 or 150.
        shortDuration = c5.k_2.g(endLayout.getContext(), R.attr.motionDurationShort3, 100);
        mediumDuration = c5.k_2.g(endLayout.getContext(), R.attr.motionDurationShort3, 150);
        linearInterpolator = c5.k_2.h(endLayout.getContext(), R.attr.motionEasingLinearInterpolator, m5.a_2.a);
        emphasizedInterpolator = c5.k_2.h(endLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, m5.a_2.d);
    }

    @Override
    public final void a() {
        // a() animates only when b.E is null, and p() only when it is not. For any given b.E, at
        // most one of the two acts.
        if (this.b.E == null) {
            animateEndIcon(shouldShowEndIcon());
        }
    }

    @Override
    public final int c() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.clearClickListener;
    }

    @Override
    public final View.OnFocusChangeListener g() {
        return this.focusListener;
    }

    @Override
    public final void m(EditText editText) {
        this.editText = editText;
        // Sets visibility directly, without animation, once the field is attached.
        this.a.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void p(boolean visible) {
        if (this.b.E != null) {
            animateEndIcon(visible);
        }
    }

    @Override
    public final void r() {
        // The show animation scales from 0.8 to 1 on the emphasized curve over mediumDuration. It
        // plays together with a fade from 0 to 1 on the linear curve over shortDuration. Its start
        // listener calls b.h(true).
        ValueAnimator scale = ValueAnimator.ofFloat(0.8f, 1.0f);
        scale.setInterpolator(this.emphasizedInterpolator);
        scale.setDuration(this.mediumDuration);
        scale.addUpdateListener(new IndicatorAnimationUpdater(this, 0));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.setInterpolator(this.linearInterpolator);
        fadeIn.setDuration(this.shortDuration);
        fadeIn.addUpdateListener(new IndicatorAnimationUpdater(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        this.endAnimatorSet = animatorSet;
        animatorSet.playTogether(scale, fadeIn);
        this.endAnimatorSet.addListener(new AnimatorStateListener(this, 0));
        // The hide animation is a fade from 1 to 0 only, with no scale. Its end listener calls
        // b.h(false).
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(this.linearInterpolator);
        fadeOut.setDuration(this.shortDuration);
        fadeOut.addUpdateListener(new IndicatorAnimationUpdater(this, 1));
        this.fadeOutAnimator = fadeOut;
        fadeOut.addListener(new AnimatorStateListener(this, 1));
    }

    @Override
    public final void s() {
        View view = this.editText;
        if (view != null) {
            // Posted to the field's queue rather than run at once, and skipped while no field is
            // attached.
            view.post(new a_2(this, 0));
        }
    }

    public final void animateEndIcon(boolean show) {
        boolean same;
        // same is true when the icon already matches the requested state. The animation is then
        // jumped to its end instead of played.
        if (this.b.d() == show) {
            same = true;
        } else {
            same = false;
        }
        // A show request is ignored while the show set is still running, so repeating it does not
        // restart the set. Hiding has no such guard and restarts the fade on each call. Each
        // branch cancels the opposite animation before starting its own.
        if (show && !this.endAnimatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.endAnimatorSet.start();
            if (same) {
                this.endAnimatorSet.end();
            }
        } else if (!show) {
            this.endAnimatorSet.cancel();
            this.fadeOutAnimator.start();
            if (same) {
                this.fadeOutAnimator.end();
            }
        }
    }

    public final boolean shouldShowEndIcon() {
        EditText editText = this.editText;
        // A null field means hidden. For example, focus on icon view d with text "a" shows the
        // icon, while the same focus with empty text hides it.
        return editText != null && (editText.hasFocus() || this.d.hasFocus()) && this.editText.getText().length() > 0;
    }
}
