package app.mapmarkers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralretra.weathersunnypro.ui.map.MapsActivity;

import app.events.DensityUtils;
import binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred UI step chosen by index: 0 sizes the spacer, 1 shows the help hints, and any other
 * value hides them.
 */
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
                // Stays 0 when getNavigationBarSize reports x 0 or the system dimen is missing,
                // which collapses the spacer.
                int statusBarHeight = 0;
                if (DensityUtils.getNavigationBarSize(activity).x != 0) {
                    int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the resource is not found.
                    if (identifier > 0) {
                        statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
                    }
                }
                MainScreenBinding b0 = activity.binding;
                if (b0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = b0.separatorView;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The params object is changed in place, so a layout pass is needed for the new
                // height to apply.
                layoutParams.height = statusBarHeight;
                MainScreenBinding b02 = activity.binding;
                if (b02 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b02.airLayout.requestLayout();
                return;

            case 1:
                // Shows the help hints
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding b03 = activity.binding;
                if (b03 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) b03.textFive).setVisibility(0);
                MainScreenBinding b04 = activity.binding;
                if (b04 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b04.textFive.animate().alpha(1.0f).setDuration(100L);
                MainScreenBinding b05 = activity.binding;
                if (b05 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View textView = b05.titleText;
                Intrinsics.checkNotNullExpressionValue(textView, "tvHelpMap");
                textView.setVisibility(0);
                MainScreenBinding b06 = activity.binding;
                if (b06 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b06.titleText.animate().alpha(1.0f).setDuration(100L);
                return;

            // Index 2 is posted 100 ms after the close starts; any other index also hides the
            // hints.
            default:
                // Hides the help hints
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding b07 = activity.binding;
                if (b07 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) b07.textFive).setVisibility(8);
                MainScreenBinding b08 = activity.binding;
                if (b08 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View textView2 = b08.titleText;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvHelpMap");
                textView2.setVisibility(8);
                return;
        }
    }
}
