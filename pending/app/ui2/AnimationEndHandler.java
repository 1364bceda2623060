package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.internal.ads.xy;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Weather;

import java.util.ArrayList;

import animation.SearchAnimator;
import app.ui.AnimatorHolder;
import binding.ActivityBinding;
import binding.HomeBinding;
import checks.NullChecks;
import collections.ListUtils;
import colors.ColorItem;
import colors.ColorItemState;
import conditions.WeatherCondition;
import contextcompat.ContextDrawables;
import effects.WeatherBackground;
import effects.WeatherView;
import graphics.ColorGroupHolder;
import app.airpollution.AnimationIndexListener;
import app.airpollution.MainActivityAnimationTask;
import rescompat.ResourceColors;
import rescompat.ResourcesCompatHolder;
import app.language.SettingFragment;
import tint.ColorStateApplier;
import toggle.ToggleButtonGroup;

/**
 * One listener for many targets: kind fixes the target's type, and each callback casts by it.
 */
public final class AnimationEndHandler extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;


    public AnimationEndHandler(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so the cleanup for kinds 0 and 3 runs
     * twice and has to stay idempotent.
     */
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.W = null;
                actionBarOverlayLayout.s = false;
                return;
            case 3:
                ToggleButtonGroup toggleButtonGroup = (ToggleButtonGroup) target;
                toggleButtonGroup.setEnabled(true);
                toggleButtonGroup.content.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.W = null;
                actionBarOverlayLayout.s = false;
                return;
            case 1:
                ((SearchAnimator) target).finishAnimation();
                // Detaching keeps a later run of the same animator from calling finishAnimation
                // again.
                animator.removeListener(this);
                return;
            case 2:
                // The loop works on a copy, so changes to items while tinting cannot disturb it.
                // Each item that has colors sets the holder's tint list, so the last such item
                // wins.
                ArrayList arrayList = new ArrayList<ColorItem>(((ColorGroupHolder) target).items);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorItem colorItem = (ColorItem) arrayList.get(i);
                    ColorItemState colorItemState = colorItem.state;
                    ColorStateList colorStateList = colorItemState.colors;
                    if (colorStateList != null) {
                        ColorStateApplier.setTintList((ColorGroupHolder) target, colorStateList);
                    }
                }
                return;
            case 3:
                // Re-enables what onAnimationStart disabled.
                ToggleButtonGroup toggleButtonGroup = (ToggleButtonGroup) target;
                toggleButtonGroup.setEnabled(true);
                toggleButtonGroup.content.setEnabled(true);
                return;
            case 4:
                ((HideBottomViewOnScrollBehavior) target).h = null;
                return;
            case 6:
                // Never returns normally.
                xy.u(target);
                throw null;
            case 7:
                AnimatorHolder animatorHolder = (AnimatorHolder) target;
                animatorHolder.prepare();
                animatorHolder.animator.start();
                return;
            case 8:
                ((ExpandableTransformationBehavior) target).getClass();
                return;
            case 9:
                NullChecks.checkParameterNotNull(animator, "animation");
                super.onAnimationEnd(animator);
                // Detached so this scene setup runs once, not on every later run of the animator.
                animator.removeListener(this);
                MainActivity mainActivity = (MainActivity) target;
                // Tears down the current effect before a new one is chosen: stops the background
                // animator, stops the weather view and hides the snow container (8 is GONE).
                WeatherBackground weatherBackground = mainActivity.weatherBackground;
                if (weatherBackground != null) {
                    ValueAnimator valueAnimator = weatherBackground.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    WeatherView weatherView = weatherBackground.weatherView;
                    if (!weatherView.stopped) {
                        // The stopped flag keeps repeated calls from requesting layout again.
                        weatherView.stopped = true;
                        weatherView.getParent().requestLayout();
                    }
                    // binding is re-read before every use and throws if it has not been
                    // initialized.
                    ActivityBinding activityBinding = mainActivity.binding;
                    if (activityBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View view = activityBinding.snowContainer;
                    NullChecks.checkExpressionNotNull(view, "snowContainer");
                    view.setVisibility(8);
                }
                // All overlays are hidden first; the branch below turns on only the ones its
                // condition needs.
                mainActivity.setCloudsVisible(false);
                mainActivity.setNightClearVisible(false);
                mainActivity.setDayClearVisible(false);
                mainActivity.setFogVisible(false);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The content fades back to full opacity over 300 ms.
                activityBinding2.contentView.animate().alpha(1.0f).setDuration(300L).setListener(new AnimationIndexListener(0));
                CurrentWeather currentWeather = mainActivity.currentWeather;
                if (currentWeather == null) {
                    NullChecks.throwUninitialized("currentWeather");
                    throw null;
                }
                boolean isNight = mainActivity.isNight;
                // The dispatch uses the enum ordinal of the first weather entry's main name, so
                // reordering the WeatherCondition constants changes which scene is shown. valueOf
                // throws IllegalArgumentException for a name that is not a constant.
                switch (WeatherCondition.valueOf(((Weather) ListUtils.first(currentWeather.getWeather())).getMain()).ordinal()) {
                    case 0:
                        // Ordinals 0 and 14 share the storm scene.
                        mainActivity.showStorm(isNight);
                        return;
                    case 1:
                    case 2:
                        ActivityBinding activityBinding3 = mainActivity.binding;
                        if (activityBinding3 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        View view2 = activityBinding3.snowContainer;
                        NullChecks.checkExpressionNotNull(view2, "snowContainer");
                        // 0 is VISIBLE. The rain scene also uses the snow container before
                        // starting rain.
                        view2.setVisibility(0);
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_rain_day, R.drawable.gradient_background_day_type_2_no_border);
                        }
                        mainActivity.startRain();
                        return;
                    case 3:
                        ActivityBinding activityBinding4 = mainActivity.binding;
                        if (activityBinding4 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        View view3 = activityBinding4.snowContainer;
                        NullChecks.checkExpressionNotNull(view3, "snowContainer");
                        view3.setVisibility(0);
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_snow_day, R.drawable.gradient_background_day_type_3_no_border);
                        }
                        // The color is resolved now and handed to a task that runs on the main
                        // thread after 300 ms, the same length as the content fade.
                        Resources resources = mainActivity.getResources();
                        ThreadLocal threadLocal = ResourcesCompatHolder.cache;
                        int white = ResourceColors.getColor(resources, R.color.white, null);
                        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityAnimationTask(mainActivity, white, 1), 300L);
                        return;
                    case 4:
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
                        // The three cloud layers depend on this id: 801 gets one set, 802 and 803
                        // share a second, and every other id gets a third.
                        long id = ((Weather) currentWeather.getWeather().get(0)).getId();
                        if (id == 801) {
                            ActivityBinding activityBinding5 = mainActivity.binding;
                            if (activityBinding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable firstLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_fog_1);
                            activityBinding5.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding6 = mainActivity.binding;
                            if (activityBinding6 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_3);
                            activityBinding6.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding7 = mainActivity.binding;
                            if (activityBinding7 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_4);
                            activityBinding7.cloudImage3.setImageDrawable(thirdLayer);
                        } else if (id == 802 || id == 803) {
                            ActivityBinding activityBinding8 = mainActivity.binding;
                            if (activityBinding8 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable firstLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white);
                            activityBinding8.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding9 = mainActivity.binding;
                            if (activityBinding9 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_4);
                            activityBinding9.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding10 = mainActivity.binding;
                            if (activityBinding10 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_5);
                            activityBinding10.cloudImage3.setImageDrawable(thirdLayer);
                        } else {
                            ActivityBinding activityBinding11 = mainActivity.binding;
                            if (activityBinding11 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable firstLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_party_white_1);
                            activityBinding11.cloudImage1.setImageDrawable(firstLayer);
                            ActivityBinding activityBinding12 = mainActivity.binding;
                            if (activityBinding12 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable secondLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_party_white_1);
                            activityBinding12.cloudImage2.setImageDrawable(secondLayer);
                            ActivityBinding activityBinding13 = mainActivity.binding;
                            if (activityBinding13 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            Drawable thirdLayer = ContextDrawables.getDrawable(mainActivity, R.drawable.bg_cloud_smoke_white_5);
                            activityBinding13.cloudImage3.setImageDrawable(thirdLayer);
                        }
                        // At night the clouds sit on the night background. By day the clear-day
                        // layer is made visible as well.
                        if (isNight) {
                            mainActivity.applyBackground(R.color.bg_main_night, R.drawable.gradient_background_night_no_border);
                        } else {
                            mainActivity.applyBackground(R.color.bg_main_day, R.drawable.gradient_background_day_type_1_no_border);
                            mainActivity.setDayClearVisible(true);
                        }
                        mainActivity.setCloudsVisible(true);
                        return;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        // Ordinals 6 to 13 all share the fog scene; only the background changes
                        // with night.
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
                    default:
                        return;
                }
            default:
                // Every kind not listed above, such as 5, lands here and is cast to
                // SettingFragment. 4 is INVISIBLE, so the row keeps its layout space.
                NullChecks.checkParameterNotNull(animator, "animation");
                super.onAnimationEnd(animator);
                SettingFragment settingFragment = (SettingFragment) target;
                HomeBinding homeBinding = settingFragment.settingBinding;
                NullChecks.checkNotNull(homeBinding);
                View view4 = homeBinding.clWidgetLocation;
                NullChecks.checkExpressionNotNull(view4, "clWidgetLocation");
                view4.setVisibility(4);
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ArrayList arrayList = new ArrayList<ColorItem>(((ColorGroupHolder) target).items);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorItem colorItem = (ColorItem) arrayList.get(i);
                    ColorItemState colorItemState = colorItem.state;
                    ColorStateList colorStateList = colorItemState.colors;
                    if (colorStateList != null) {
                        // On start, each item's color for its current drawable state is applied as
                        // a single tint. onAnimationEnd later restores the full tint list.
                        ColorStateApplier.setTint((ColorGroupHolder) target, colorStateList.getColorForState(colorItemState.drawableState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 3:
                ToggleButtonGroup toggleButtonGroup = (ToggleButtonGroup) target;
                // Input is disabled while the animation runs; end and cancel both re-enable the
                // group and its content.
                toggleButtonGroup.setEnabled(false);
                toggleButtonGroup.content.setEnabled(false);
                return;
            case 6:
                // Never returns normally.
                xy.u(target);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
