/*
 * Switches MainActivity between bannerAdView and removeAdsBanner as banner loads succeed or fail.
 * A failed load stops auto refresh on bannerAdView, hides it and shows removeAdsBanner. A
 * successful load hides removeAdsBanner, shows the banner and restarts auto refresh. The other
 * callbacks only null-check their arguments.
 */
package app.airpollution;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.DensityUtils;
import binding.ActivityBinding;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements MaxAdViewAdListener {

    /**
     * activity.binding is read anew before each step, so it must be set before any load result
     * arrives.
     */
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // Click, collapse, display, expand and hide events change nothing on screen.
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        MainActivity mainActivity = activity;
        ActivityBinding activityBinding = mainActivity.binding;
        // A null binding raises the Kotlin uninitialized-property error naming binding, so the
        // throw null after it is never reached.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Stopping refresh here pairs with startAutoRefresh in onAdLoaded, so these callbacks keep
        // refresh running only while they show the banner.
        activityBinding.bannerAdView.stopAutoRefresh();
        activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaxAdView bannerAdView = activityBinding.bannerAdView;

        Intrinsics.checkNotNullExpressionValue(bannerAdView, "bannerAdView");
        DensityUtils.hide(bannerAdView);
        activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout removeAdsBanner = activityBinding.removeAdsBanner;

        Intrinsics.checkNotNullExpressionValue(removeAdsBanner, "removeAdsBanner");
        // After either load callback, that callback has shown one of bannerAdView and
        // removeAdsBanner and hidden the other.
        DensityUtils.show(removeAdsBanner);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        MainActivity mainActivity = activity;
        ActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout removeAdsBanner = activityBinding.removeAdsBanner;
        Intrinsics.checkNotNullExpressionValue(removeAdsBanner, "removeAdsBanner");
        // This is the mirror of onAdLoadFailed: the fallback is hidden first, the banner is shown
        // next, and refresh is restarted last.
        DensityUtils.hide(removeAdsBanner);
        activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaxAdView bannerAdView = activityBinding.bannerAdView;
        Intrinsics.checkNotNullExpressionValue(bannerAdView, "bannerAdView");
        DensityUtils.show(bannerAdView);
        activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.bannerAdView.startAutoRefresh();
    }

}
