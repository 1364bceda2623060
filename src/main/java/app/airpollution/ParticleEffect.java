package app.airpollution;

import android.view.ViewGroup;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.CircleConfetto;

/**
 * The main screen's falling particles (MainActivityAnimationTask): the sizes and speeds, in pixels
 * and pixels a second from the container's density, and the generator of round particles in the
 * given colours. The running manager is kept in b.
 */
public final class ParticleEffect {
    /** The largest particle's size; the particles start this far above the container. */
    public static int c;
    /** The snow's sideways drift and the spread of its speed. */
    public static float d;
    /** The snow's falling speed. */
    public static float n;
    /** The spread of the rain's speed. */
    public static float o;
    /** The rain's falling speed. */
    public static float p;

    public ConfettiManager b;

    public ParticleEffect(ViewGroup container) {
        float density = container.getResources().getDisplayMetrics().density;
        c = Math.round(6.0f * density);
        d = 40.0f * density;
        n = 100.0f * density;
        o = 150.0f * density;
        p = 900.0f * density;
    }

    /** Round particles in the given colours: small fast drops for rain, larger flakes for snow. */
    public ConfettoGenerator a(int[] colors, boolean rain) {
        return random -> {
            float radius = rain ? c / 4.0f : c / 2.0f * (0.5f + random.nextFloat() / 2.0f);
            return new CircleConfetto(colors[random.nextInt(colors.length)], radius);
        };
    }
}
