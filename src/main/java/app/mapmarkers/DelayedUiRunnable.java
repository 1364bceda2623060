/*
 * Runnable posted to the main looper that makes one of three delayed layout changes on
 * MapsActivity, chosen by index. Index 0 sizes the bottom spacer to the system navigation bar
 * height. Index 1 shows the two help hint views and fades them in, and any other value hides them.
 * MapTypeClickListener posts index 1 after the 250 ms help box open animation and index 2 after
 * the 100 ms fade-out. The hints therefore appear or vanish only once their container or alpha
 * animation has finished.
 */
package app.mapmarkers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralretra.weathersunnypro.ui.map.MapsActivity;

import app.events.DensityUtils;
import binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedUiRunnable implements Runnable {

    public final int index;

    public final MapsActivity activity;

    public DelayedUiRunnable(MapsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Sizes the bottom spacer to the navigation bar height
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays 0 when there is no navigation bar or the system dimension is missing,
                // which collapses the spacer to zero height.
                int navigationBarHeight = 0;
                // An x of zero from getNavigationBarSize is read as no navigation bar being shown.
                if (DensityUtils.getNavigationBarSize(activity).x != 0) {
                    // Looks up the platform's own dimension by name. getIdentifier returns 0 when
                    // the name is not found, hence the > 0 check.
                    int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        navigationBarHeight = activity.getResources().getDimensionPixelSize(identifier);
                    }
                }
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding.separatorView;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Changing layoutParams in place has no visible effect until a layout pass, which
                // the requestLayout on airLayout below triggers.
                layoutParams.height = navigationBarHeight;
                MainScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.airLayout.requestLayout();
                return;

            case 1:
                // Shows the help hints
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding3.textFive).setVisibility(View.VISIBLE);
                MainScreenBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.textFive.animate().alpha(1.0f).setDuration(100L);
                MainScreenBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View helpText = binding5.titleText;
                Intrinsics.checkNotNullExpressionValue(helpText, "tvHelpMap");
                helpText.setVisibility(View.VISIBLE);
                MainScreenBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.titleText.animate().alpha(1.0f).setDuration(100L);
                return;

            default:
                // Hides the help hints
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding7.textFive).setVisibility(View.GONE);
                MainScreenBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View helpText2 = binding8.titleText;
                Intrinsics.checkNotNullExpressionValue(helpText2, "tvHelpMap");
                helpText2.setVisibility(View.GONE);
                return;
        }
    }
}
