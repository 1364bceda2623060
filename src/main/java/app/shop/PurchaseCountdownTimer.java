/*
 * Drives a repeating pulse on the shop screen's location layout. The timer counts three seconds
 * and does nothing on each tick. On finish it restarts the animation on locationLayout and starts
 * the activity's timer field again, so when that field holds this timer the pulse repeats.
 */
package app.shop;

import android.os.CountDownTimer;
import android.view.animation.Animation;

import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import com.ralretra.weathersunnypro.databinding.ActivityShopBinding;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCountdownTimer extends CountDownTimer {
    public final ShopActivity activity;
    public final Animation animation;

    public PurchaseCountdownTimer(ShopActivity activity, Animation animation) {
        // 3000 ms in total with a 20 ms tick interval; onTick is empty, so the interval only sets
        // how often an empty callback runs.
        super(3000L, 20L);
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onFinish() {
        ShopActivity activity = this.activity;
        try {
            ActivityShopBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing first makes the animation restart from its beginning.
            binding.locationLayout.clearAnimation();
            ActivityShopBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.locationLayout.startAnimation(this.animation);
            CountDownTimer timer = activity.timer;
            if (timer != null) {
                timer.start();
            }
        } catch (Exception e) {
            e.toString();
            Object[] messages = new Object[0];
            Timber.w("pulse", messages);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
