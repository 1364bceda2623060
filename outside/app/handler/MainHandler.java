package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

/**
 * DEFAULT_WHAT is a compile-time constant, so reading it does not run the static block below.
 */
public abstract class MainHandler {
    public static final int DEFAULT_WHAT = 0;

    static {
        // Loads the shared interpolator and creates the main-thread handler.
        LinearInterpolator linearInterpolator = m5.a_2.a;
        new Handler(Looper.getMainLooper(), new MessageCallback());
    }
}
