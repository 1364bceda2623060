/*
 * Acts on its target when an animation ends, according to kind. For kind 9 the target is
 * MainActivity: it hides every weather layer, fades the content back in over 300 ms, and builds a
 * new scene. The scene is picked by the WeatherCondition ordinal of the first weather entry's main
 * text, and isNight chooses between night and day backgrounds. Every other kind treats the target
 * as SettingFragment and hides its widget-location row.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.vo.CurrentWeather;

import app.airpollution.AnimationIndexListener;
import app.airpollution.MainActivityAnimationTask;
import app.weather.WeatherCondition;
import binding.ActivityBinding;
import binding.HomeBinding;
import app.language.SettingFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndHandler extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * This is MainActivity for kind 9 and SettingFragment for any other kind. A mismatched target
     * throws ClassCastException when the animation ends.
     */
    public final Object target;


    public AnimationEndHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                // Removing this listener means a later restart of the same animator does not
                // rebuild the scene again.
                animator.removeListener(this);
                MainActivity mainActivity = (MainActivity) target;
                // Tears down the current effect before a new one is chosen: stops the background
                // animator, stops the weather view and hides the snow container.
                // The particles were stopped as the scene changed (MainActivity.updateWeather); the
                // snow container is hidden here.
                ActivityBinding activityBinding = mainActivity.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. Each later binding access repeats this check.
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = activityBinding.snowContainer;
                Intrinsics.checkNotNullExpressionValue(view, "snowContainer");
                view.setVisibility(View.GONE);
                // All four layer groups are switched off before the switch, so only the chosen
                // scene's layers end up visible.
                mainActivity.setCloudsVisible(false);
                mainActivity.setNightClearVisible(false);
                mainActivity.setDayClearVisible(false);
                mainActivity.setFogVisible(false);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fade-in starts whichever scene follows, including an ordinal that shows
                // nothing.
                activityBinding2.contentView.animate().alpha(1.0f).setDuration(300L).setListener(new AnimationIndexListener(0));
                CurrentWeather currentWeather = mainActivity.currentWeather;
                // An unset currentWeather throws here, after the layers are already hidden.
                if (currentWeather == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWeather");
                    throw null;
                }
                // isNight is read once here and decides every background below.
                boolean isNight = mainActivity.isNight;
                // first throws NoSuchElementException on an empty weather list, and valueOf throws
                // IllegalArgumentException when main names no WeatherCondition constant. For
                // example, ordinal 4 with isNight true sets the night-clear background and shows
                // the night-clear layer.
                switch (WeatherCondition.valueOf(CollectionsKt.first(currentWeather.getWeather()).getMain()).ordinal()) {
                    case 0:
                        // Ordinals 0 and 14 both go to showStorm with the night flag.
                        mainActivity.showStorm(isNight);
                        return;
                    case 1:
                    case 2:
                        // Ordinals 1 and 2 share this rain scene.
                        ActivityBinding activityBinding3 = mainActivity.binding;
                        if (activityBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view2 = activityBinding3.snowContainer;
                        Intrinsics.checkNotNullExpressionValue(view2, "snowContainer");
                        // The rain scene also uses the snow container before
                        // starting rain.
                        view2.setVisibility(View.VISIBLE);
                        // The night rain, snow, cloud and fog scenes share one night background
                        // pair; only the clear night scene uses its own.
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_rain_day, R.drawable.gradient_background_day_type_2_no_border);
                        }
                        mainActivity.startRain();
                        return;
                    case 3:
                        // Ordinal 3 also shows the snow container, but instead of starting rain it
                        // defers the rest to MainActivityAnimationTask.
                        ActivityBinding activityBinding4 = mainActivity.binding;
                        if (activityBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view3 = activityBinding4.snowContainer;
                        Intrinsics.checkNotNullExpressionValue(view3, "snowContainer");
                        view3.setVisibility(View.VISIBLE);
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_snow_day, R.drawable.gradient_background_day_type_3_no_border);
                        }
                        Resources resources = mainActivity.getResources();
                        int white = ResourcesCompat.getColor(resources, R.color.white, null);
                        // The task is posted to the main looper 300 ms later, the same length as
                        // the content fade-in, with the white colour and 1 as its arguments.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityAnimationTask(mainActivity, white, 1), 300L);
                        return;
                    case 4:
                        // Clear weather shows the night-clear or day-clear layer to match the
                        // background.
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night_clear, R.drawable.gradient_background_night_clear_no_border);
                            mainActivity.setNightClearVisible(true);
                            return;
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_day, R.drawable.gradient_background_day_type_1_no_border);
                            mainActivity.setDayClearVisible(true);
                            return;
                        }
                    case 5:
                        // The id comes from the same first entry as main and only picks the three
                        // cloud drawables: 801 selects one set, 802 or 803 a second set, and any
                        // other id a third set.
                        long id = currentWeather.getWeather().get(0).getId();
                        if (id == 801) {
                            ActivityBinding activityBinding5 = mainActivity.binding;
                            if (activityBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Each layer drawable is fetched fresh with ContextCompat.getDrawable
                            // and set on cloudImage1, cloudImage2 and cloudImage3 in that order.
                            Drawable firstLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_fog_1);
                            activityBinding5.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding6 = mainActivity.binding;
                            if (activityBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_3);
                            activityBinding6.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding7 = mainActivity.binding;
                            if (activityBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_4);
                            activityBinding7.cloudImage3.setImageDrawable(thirdLayer);
                        } else if (id == 802 || id == 803) {
                            ActivityBinding activityBinding8 = mainActivity.binding;
                            if (activityBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable firstLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white);
                            activityBinding8.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding9 = mainActivity.binding;
                            if (activityBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_4);
                            activityBinding9.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding10 = mainActivity.binding;
                            if (activityBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_5);
                            activityBinding10.cloudImage3.setImageDrawable(thirdLayer);
                        } else {
                            ActivityBinding activityBinding11 = mainActivity.binding;
                            if (activityBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The fallback set uses the same drawable for the first two layers.
                            Drawable firstLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_party_white_1);
                            activityBinding11.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding12 = mainActivity.binding;
                            if (activityBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_party_white_1);
                            activityBinding12.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding13 = mainActivity.binding;
                            if (activityBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextCompat.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_5);
                            activityBinding13.cloudImage3.setImageDrawable(thirdLayer);
                        }
                        // By day the day-clear layer is shown beneath the clouds; at night only
                        // the cloud layer is turned on.
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_day, R.drawable.gradient_background_day_type_1_no_border);
                            mainActivity.setDayClearVisible(true);
                        }
                        // This runs for every cloud id, after the background is applied.
                        mainActivity.setCloudsVisible(true);
                        return;
                    // Ordinals 6 through 13 share one fog scene, and only the background differs
                    // between night and day.
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_day, R.drawable.gradient_background_day_type_3_no_border);
                        }
                        mainActivity.setFogVisible(true);
                        return;
                    case 14:
                        mainActivity.showStorm(isNight);
                        return;
                    // An ordinal past 14 leaves every layer hidden, though the content still fades
                    // in.
                    default:
                        return;
                }
            default:
                // Every kind not listed above, such as 5, lands here and is cast to
                // SettingFragment. INVISIBLE keeps the row's layout space.
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Unlike kind 9, this branch leaves the listener attached to the animator.
                super.onAnimationEnd(animator);
                SettingFragment settingFragment = (SettingFragment) target;
                HomeBinding homeBinding = settingFragment.settingBinding;
                // This throws if the fragment's settingBinding is null when the animation ends.
                Intrinsics.checkNotNull(homeBinding);
                View widgetLocation = homeBinding.clWidgetLocation;
                Intrinsics.checkNotNullExpressionValue(widgetLocation, "clWidgetLocation");
                widgetLocation.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
