package splash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralretra.weathersunnypro.ui.splash.SplashActivity;

/**
 * The result callback SplashActivity registers in onCreate. Nothing is launched through it, and
 * the location-settings answer comes to onActivityResult instead, so a result needs no step here.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SplashActivity activity;
    public final int kind;

    public ActivityResultHandler(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
