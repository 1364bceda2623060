/*
 * A no-argument Kotlin function bound to one MainActivity and an action number. Calling it runs
 * one of four screen actions on that activity and returns Unit. It is handed on as a callback, for
 * example to the search popup built in MainActivityTask.
 */
package app.airpollution;

import com.ralretra.weathersunnypro.ui.main.MainActivity;

import app.language.SettingFragment;
import app.place.PlaceListFragment;
import binding.ActivityBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityAction extends Lambda implements Function0 {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int actionId) {
        // Arity 0 tells the Kotlin Lambda base that this is a Function0.
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (actionId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;

        }
    }

    public final void runAction() {
        int effectiveId = actionId;
        MainActivity activity = this.activity;

        // Id 0 clicks the search button as if tapped, 1 shows an ad through the activity's ad
        // manager, 2 opens the place list, and any other id, such as 3 or -1, opens the settings
        // screen.
        switch (effectiveId) {
            case 0:
                ActivityBinding binding = activity.binding;
                if (binding != null) {
                    binding.searchButton.performClick();
                    return;
                }
                // An unassigned binding throws here, so action 0 must only run after the
                // activity's binding has been set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                activity.getAdManager().show(activity);
                return;
            case 2:
                activity.openFragment(new PlaceListFragment());
                return;
            default:
                activity.openFragment(new SettingFragment());
                return;

        }
    }
}
