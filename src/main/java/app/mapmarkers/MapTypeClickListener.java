package app.mapmarkers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.common.util.JNIManager;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;

import app.airpollution.AnimationIndexListener;
import app.place.HelpBoxAnimation;
import binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import model.WeatherMapType;

public final class MapTypeClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 toggles help, 1 toggles the menu, 2 to 4 pick a map type, and any
     * other value picks Cloud.
     */
    public final int index;

    public final MapsActivity activity;

    public MapTypeClickListener(MapsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Every binding read throws if activity.binding has not been initialized yet.
     */
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Opens or closes the help box on the map
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding b0 = activity.binding;
                if (b0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = b0.backgroundImage;
                // The selected state of backgroundImage is the help-box toggle; it is flipped
                // before it is read below.
                imageView.setSelected(!imageView.isSelected());

                MainScreenBinding b02 = activity.binding;
                if (b02 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (b02.backgroundImage.isSelected()) {
                    MainScreenBinding b03 = activity.binding;
                    if (b03 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) b03.linearOne;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlHelpViewMap");
                    // Open: the box animates to map_help_box_width over 250 ms.
                    int dimension2 = (int) activity.getResources().getDimension(R.dimen.map_help_box_width);
                    HelpBoxAnimation helpBoxAnimation = new HelpBoxAnimation(relativeLayout, dimension2);
                    helpBoxAnimation.setDuration(250L);
                    MainScreenBinding b04 = activity.binding;
                    if (b04 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) b04.linearOne).startAnimation(helpBoxAnimation);
                    // Index 1 shows the hints only after the 250 ms expand has finished.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(activity, 1), 250L);
                } else {
                    MainScreenBinding b05 = activity.binding;
                    if (b05 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b05.textFive.animate().alpha(0.0f).setDuration(100L);
                    MainScreenBinding b06 = activity.binding;
                    if (b06 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b06.titleText.animate().alpha(0.0f).setDuration(100L);
                    // Index 2 hides the hints once this 100 ms fade has run.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(activity, 2), 100L);

                    MainScreenBinding b07 = activity.binding;
                    if (b07 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout2 = (RelativeLayout) b07.linearOne;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rlHelpViewMap");
                    // Close: the box animates back to width 0 over 250 ms.
                    HelpBoxAnimation helpBoxAnimation2 = new HelpBoxAnimation(relativeLayout2, 0);
                    helpBoxAnimation2.setDuration(250L);
                    MainScreenBinding b08 = activity.binding;
                    if (b08 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) b08.linearOne).startAnimation(helpBoxAnimation2);
                }
                return;

            case 1:
                // Toggles the map type menu
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding b09 = activity.binding;
                if (b09 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = b09.headerLayout;
                Intrinsics.checkNotNullExpressionValue(view2, "clMenuMapType");
                // 0 is View.VISIBLE, so an open menu is closed instead.
                if (view2.getVisibility() == 0) {
                    activity.hideMapTypeMenu();
                    return;
                }
                MainScreenBinding b010 = activity.binding;
                if (b010 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = b010.headerLayout;
                Intrinsics.checkNotNullExpressionValue(view3, "clMenuMapType");
                // The menu is made visible before its scale animation starts, so the animation is
                // seen.
                view3.setVisibility(0);
                MainScreenBinding b011 = activity.binding;
                if (b011 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b011.headerLayout.animate().setDuration(200L).scaleX(1.0f).scaleY(1.0f).setListener(new AnimationIndexListener(2));
                return;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each map type runs the same order: select, close the menu, persist, set mapKey,
                // refresh.
                activity.selectMapType(WeatherMapType.Temperature);
                activity.hideMapTypeMenu();
                activity.getAppPreferences().putString("Temperature", "map_type_key");
                activity.mapKey = JNIManager.key15FromJNI();
                // This must follow the mapKey assignment so the overlay is rebuilt with the new
                // key.
                activity.refreshMapOverlay();
                return;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Precipitation);
                activity.hideMapTypeMenu();
                activity.getAppPreferences().putString("Precipitation", "map_type_key");
                activity.mapKey = JNIManager.key16FromJNI();
                activity.refreshMapOverlay();
                return;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Wind);
                activity.hideMapTypeMenu();
                activity.getAppPreferences().putString("Wind", "map_type_key");
                activity.mapKey = JNIManager.key17FromJNI();
                activity.refreshMapOverlay();
                return;

            // Any index other than 0 to 4 lands here.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Cloud);
                activity.hideMapTypeMenu();
                activity.getAppPreferences().putString("Cloud", "map_type_key");
                activity.mapKey = JNIManager.key18FromJNI();
                activity.refreshMapOverlay();
                return;
        }
    }
}
