package app.airpollution;

import android.view.ViewGroup;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.CircleConfetto;

/**
 * The main screen's falling particles (MainActivityAnimationTask): the sizes and speeds, in pixels
 * and pixels a second from the container's density, and the generator of round particles in the
 * given colours. The running manager is kept in manager.
 */
public final class ParticleEffect {
    /** The largest particle's size; the particles start this far above the container. */
    public static int maxSize;
    /** The snow's sideways drift and the spread of its speed. */
    public static float snowDrift;
    /** The snow's falling speed. */
    public static float snowSpeed;
    /** The spread of the rain's speed. */
    public static float rainSpeedSpread;
    /** The rain's falling speed. */
    public static float rainSpeed;

    public ConfettiManager manager;

    public ParticleEffect(ViewGroup container) {
        float density = container.getResources().getDisplayMetrics().density;
        maxSize = Math.round(6.0f * density);
        snowDrift = 40.0f * density;
        snowSpeed = 100.0f * density;
        rainSpeedSpread = 150.0f * density;
        rainSpeed = 900.0f * density;
    }

    /** Round particles in the given colours: small fast drops for rain, larger flakes for snow. */
    public ConfettoGenerator generator(int[] colors, boolean rain) {
        return random -> {
            float radius = rain ? maxSize / 4.0f : maxSize / 2.0f * (0.5f + random.nextFloat() / 2.0f);
            return new CircleConfetto(colors[random.nextInt(colors.length)], radius);
        };
    }
}
