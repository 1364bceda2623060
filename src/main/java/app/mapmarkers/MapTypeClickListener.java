/*
 * Click handler for the MapsActivity map controls, with the control chosen by the index set at
 * construction. Index 0 toggles the help box. The button's selected state is flipped and then
 * drives either an expand animation with a delayed DelayedUiRunnable(1), or a fade-out, a delayed
 * DelayedUiRunnable(2) and a collapse animation. Index 1 opens the map type menu, or closes it if
 * it is already visible. Indices 2, 3, 4 and any higher value pick Temperature, Precipitation,
 * Wind or Cloud. Each of those updates the selection, closes the menu, saves the type, replaces
 * mapKey and refreshes the overlay, in that order.
 */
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
     * Picks the control in onClick. Every value above 4 falls through to the Cloud branch.
     */
    public final int index;

    public final MapsActivity activity;

    public MapTypeClickListener(MapsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Opens or closes the help box on the map
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView helpButton = binding.backgroundImage;
                // The selected state is the only record of whether the box is open. It is flipped
                // first, then read back below to choose the direction.
                helpButton.setSelected(!helpButton.isSelected());

                MainScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding2.backgroundImage.isSelected()) {
                    MainScreenBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout helpView = (RelativeLayout) binding3.linearOne;
                    Intrinsics.checkNotNullExpressionValue(helpView, "rlHelpViewMap");
                    // Target width in pixels from R.dimen.map_help_box_width. The close path
                    // animates to width 0 with the same 250 ms duration.
                    int openWidth = (int) activity.getResources().getDimension(R.dimen.map_help_box_width);
                    HelpBoxAnimation helpBoxAnimation = new HelpBoxAnimation(helpView, openWidth);
                    helpBoxAnimation.setDuration(250L);
                    MainScreenBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding4.linearOne).startAnimation(helpBoxAnimation);
                    // Uses the same 250 ms as the box animation, so the hints are shown only once
                    // the box has reached full width.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(activity, 1), 250L);
                } else {
                    MainScreenBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.textFive.animate().alpha(0.0f).setDuration(100L);
                    MainScreenBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.titleText.animate().alpha(0.0f).setDuration(100L);
                    // Hides the hints after their 100 ms fade, while the 250 ms box collapse
                    // started below is still running.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(activity, 2), 100L);

                    MainScreenBinding binding7 = activity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout helpView2 = (RelativeLayout) binding7.linearOne;
                    Intrinsics.checkNotNullExpressionValue(helpView2, "rlHelpViewMap");
                    HelpBoxAnimation closeAnimation = new HelpBoxAnimation(helpView2, 0);
                    closeAnimation.setDuration(250L);
                    MainScreenBinding binding8 = activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding8.linearOne).startAnimation(closeAnimation);
                }
                return;

            case 1:
                // Toggles the map type menu
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding9 = activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View menu = binding9.headerLayout;
                Intrinsics.checkNotNullExpressionValue(menu, "clMenuMapType");
                // An open menu is closed instead.
                if (menu.getVisibility() == View.VISIBLE) {
                    activity.hideMapTypeMenu();
                    return;
                }
                MainScreenBinding binding10 = activity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View menu2 = binding10.headerLayout;
                Intrinsics.checkNotNullExpressionValue(menu2, "clMenuMapType");
                // Made visible before scaling so the scale-up to 1 can be seen; it starts from
                // whatever scale the menu was left at. setListener replaces any listener set
                // earlier on this view's animator.
                menu2.setVisibility(View.VISIBLE);
                MainScreenBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.headerLayout.animate().setDuration(200L).scaleX(1.0f).scaleY(1.0f).setListener(new AnimationIndexListener(2));
                return;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // mapKey is assigned before refreshMapOverlay is called, so the refresh runs only
                // after the key for the chosen type is in place.
                activity.selectMapType(WeatherMapType.Temperature);
                activity.hideMapTypeMenu();
                // Saves the choice by its name. The other three type branches repeat this pattern,
                // each with its own name and its own JNIManager key call.
                activity.getAppSharedPreferences().putString("Temperature", "map_type_key");
                activity.mapKey = JNIManager.key15FromJNI();
                activity.refreshMapOverlay();
                return;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Precipitation);
                activity.hideMapTypeMenu();
                activity.getAppSharedPreferences().putString("Precipitation", "map_type_key");
                activity.mapKey = JNIManager.key16FromJNI();
                activity.refreshMapOverlay();
                return;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Wind);
                activity.hideMapTypeMenu();
                activity.getAppSharedPreferences().putString("Wind", "map_type_key");
                activity.mapKey = JNIManager.key17FromJNI();
                activity.refreshMapOverlay();
                return;

            // Reached for index 5 and any other value outside 0 to 4.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectMapType(WeatherMapType.Cloud);
                activity.hideMapTypeMenu();
                activity.getAppSharedPreferences().putString("Cloud", "map_type_key");
                activity.mapKey = JNIManager.key18FromJNI();
                activity.refreshMapOverlay();
                return;
        }
    }
}
