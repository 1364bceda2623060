/*
 * A runnable bound to a MainActivity and a task number that performs one of four main-screen
 * set-up steps. These are showing or hiding the bottom ad banner according to the view model's ad
 * state, making room for the system navigation bar, jumping the pager to the stored page, and
 * showing a popup that leads to search when the launching intent asks for it. Every step reads the
 * activity's binding and throws if it has not been assigned yet, so the task must run after the
 * activity has set it.
 */
package app.airpollution;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.main.MainActivity;

import app.events.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import binding.ActivityBinding;

public final class MainActivityTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 pick their own steps; any other id, such as 3, runs the search popup
        // step.
        int effectiveId = taskId;
        MainActivity activity = this.activity;

        switch (effectiveId) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Switches on the ad state's position in its enum. The first constant shows and
                // loads the banner, the second hides the ad area, and any later constant leaves
                // the views as they are.
                switch (activity.getViewModel().getAdsState().ordinal()) {
                    case 0:
                        ActivityBinding adsBinding = activity.binding;
                        if (adsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View viewAdsBottom = adsBinding.viewAdsBottom;
                        Intrinsics.checkNotNullExpressionValue(viewAdsBottom, "viewAdsBottom");
                        viewAdsBottom.setVisibility(View.VISIBLE);
                        ActivityBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        BannerAdListener bannerAdListener = new BannerAdListener(activity);
                        // The listener is attached before loadAd() so that it is in place for the
                        // load's callbacks.
                        binding.adView.setListener(bannerAdListener);
                        ActivityBinding adsBinding2 = activity.binding;
                        if (adsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        adsBinding2.adView.loadAd();
                        return;
                    case 1:
                        ActivityBinding adsBinding3 = activity.binding;
                        if (adsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View viewAdsBottom2 = adsBinding3.viewAdsBottom;
                        Intrinsics.checkNotNullExpressionValue(viewAdsBottom2, "viewAdsBottom");
                        // Gone, so the hidden ad area takes no layout space.
                        viewAdsBottom2.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays 0 when there is no navigation bar or the system dimension is missing. The
                // spacer then collapses, and the bottom bar keeps its measured height.
                int height = 0;
                // Reserve room for the system navigation bar when there is one
                if (DensityUtils.getNavigationBarSize(activity).x != 0) {
                    // getIdentifier() returns 0 when the resource does not exist, which is why
                    // only a positive id is read.
                    int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        height = activity.getResources().getDimensionPixelSize(identifier);
                    }
                }
                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = binding.navigationBarSpace.getLayoutParams();
                layoutParams.height = height;
                ActivityBinding barBinding = activity.binding;
                if (barBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                barBinding.navigationBarSpace.setLayoutParams(layoutParams);
                ActivityBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getHeight() is the laid-out height, which is 0 before the first layout pass, so
                // this step needs the bottom bar already measured.
                int barHeight = binding2.bottomBar.getHeight();
                ActivityBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar grows by the navigation bar height on top of its current measured
                // height; for example, 56 px measured plus a 48 px navigation bar gives 104 px.
                binding3.bottomBar.getLayoutParams().height = height + barHeight;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentPage = activity.getViewModel().getCurrentPage();
                // Passing false jumps straight to the page without a scroll animation.
                binding4.viewPager.setCurrentItem(currentPage, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no main container there is nowhere to anchor the popup, so the step ends.
                if (binding5.mainContainer == null) return;
                Intent intent = activity.getIntent();
                // The extra defaults to false, so an intent without OPEN_SEARCH shows nothing.
                if (intent.getBooleanExtra("OPEN_SEARCH", false)) {
                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout view = activityBinding.mainContainer;
                    Intrinsics.checkNotNullExpressionValue(view, "mainContainer");
                    String string = activity.getString(R.string.popup_notice_title_open_search);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = activity.getString(R.string.popup_notice_description_open_search);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The popup's callback is MainActivityAction with id 0, which clicks the
                    // search button.
                    activity.showPopupNotice(view, string, string2, false, new MainActivityAction(activity, 0));
                    return;
                }
                return;

        }
    }
}
