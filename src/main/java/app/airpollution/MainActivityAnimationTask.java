/*
 * Starts an endless falling-particle effect over the main activity's effect container and hands
 * the running ConfettiManager back to the activity through effectManager. Branch 0 gives a dense,
 * straight fall, and every other task id gives a sparser fall with sideways drift. Both branches
 * build the same pieces in the same order: a ParticleEffect on the container, an emission line
 * above it, a generator for nine identical colours, and then a manager that is tuned and started.
 */
package app.airpollution;

import android.content.Context;
import android.widget.FrameLayout;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.ralretra.weathersunnypro.ui.main.MainActivity;

import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that builds a particle effect in effectContainer, with all nine particle colours set to
 * the given colour. taskId 0 passes true to generator(); any other id passes false and uses different
 * speed settings.
 */
public final class MainActivityAnimationTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;
    public final int color;

    public MainActivityAnimationTask(MainActivity activity, int color, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final void run() {
        // Only 0 is tested; 1, 2 or any other value takes the default branch.
        int effectiveId = taskId;

        switch (effectiveId) {
            case 0:
                MainActivity activity = this.activity;
                int color = this.color;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityBinding binding = activity.binding;
                // The binding must be assigned before this runnable runs, otherwise it throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int[] colors = {color, color, color, color, color, color, color, color, color};
                FrameLayout frame = binding.effectContainer;
                ParticleEffect effect = new ParticleEffect(frame);
                // The source is a horizontal line from x 0 to the container's width at y =
                // -maxSize, so particles appear just above the top edge and fall into view. Before
                // the container is laid out its width is 0, and every particle then starts at x 0.
                ConfettiSource source = new ConfettiSource(0, -ParticleEffect.maxSize, frame.getWidth(), -ParticleEffect.maxSize);
                Context context = frame.getContext();
                ConfettoGenerator particles = effect.generator(colors, true);
                ConfettiManager animation = new ConfettiManager(context, particles, source, frame);
                float speed = ParticleEffect.rainSpeed;
                float speedSpread = ParticleEffect.rainSpeedSpread;
                // In this branch the drops fall at rainSpeed with a spread of rainSpeedSpread; they do not drift
                // sideways.
                animation.setVelocityY(speed, speedSpread);
                // Spin at 360 degrees a second with no spread; both branches use the same setting.
                animation.setRotationalVelocity(360.0f, 0.0f);
                // The effect and, a few lines down, the activity both hold this manager.
                effect.manager = animation;
                // No particles exist at the start; the screen fills up at the emission rate.
                animation.setNumInitialCount(0);
                // Long.MAX_VALUE (INFINITE_DURATION) keeps emitting with no end.
                animation.setEmissionDuration(Long.MAX_VALUE);
                // 200 particles a second here; the other branch emits 30 a second.
                animation.setEmissionRate(200.0f);
                animation.animate();
                // Stored on the activity so it keeps hold of the running, never-ending manager;
                // nothing in this runnable stops it.
                activity.effectManager = animation;
                animation.animate();
                return;
            default:
                MainActivity activity2 = this.activity;
                int color2 = this.color;

                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ActivityBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int[] colors2 = {color2, color2, color2, color2, color2, color2, color2, color2, color2};
                FrameLayout frame2 = binding2.effectContainer;
                ParticleEffect effect2 = new ParticleEffect(frame2);
                ConfettiSource source2 = new ConfettiSource(0, -ParticleEffect.maxSize, frame2.getWidth(), -ParticleEffect.maxSize);
                Context context2 = frame2.getContext();
                ConfettoGenerator particles2 = effect2.generator(colors2, false);
                ConfettiManager animation2 = new ConfettiManager(context2, particles2, source2, frame2);
                float drift = ParticleEffect.snowDrift;
                animation2.setVelocityX(0.0f, drift);
                // The flakes drift sideways by up to snowDrift either way and fall at snowSpeed, give or take snowDrift.
                animation2.setVelocityY(ParticleEffect.snowSpeed, drift);
                animation2.setRotationalVelocity(360.0f, 0.0f);
                effect2.manager = animation2;
                animation2.setNumInitialCount(0);
                animation2.setEmissionDuration(Long.MAX_VALUE);
                animation2.setEmissionRate(30.0f);
                animation2.animate();
                activity2.effectManager = animation2;
                animation2.animate();
                return;

        }
    }
}
