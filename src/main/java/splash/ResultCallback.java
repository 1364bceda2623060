package splash;

import com.ralretra.weathersunnypro.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SplashActivity's steps after a location answer, chosen by kind: 0 and 3 when no location is
 * known yet (location updates are asked, and the main screen opens when one comes or the wait
 * ends), 1 and 4 when the last location is known (the main screen opens), 2 and 5 when the
 * location or permission notice is closed (the main screen opens with the search), 8 when the
 * permission is granted (the location is asked).
 */
public final class ResultCallback implements Function0<Unit> {
    public final SplashActivity activity;
    public final int kind;

    public ResultCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SplashActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 3:
                activity.getAppLocation().startLocationUpdates(() -> {
                    SplashActivity.openMain(activity);
                    return Unit.INSTANCE;
                });
                break;
            case 1:
            case 4:
                SplashActivity.openMain(activity);
                break;
            case 2:
            case 5:
                SplashActivity.openMainWithSearch(activity);
                break;
            default:
                activity.getAppLocation().requestLocation(activity, new ResultCallback(activity, 3), new ResultCallback(activity, 4));
                break;
        }
        return Unit.INSTANCE;
    }
}
