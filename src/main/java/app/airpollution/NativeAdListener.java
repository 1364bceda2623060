/*
 * Reacts to native ad results for one of three ad slots picked by kind. Kind 0 is the MainFragment
 * slot of firstFrame and footerLayout, kind 1 is the MainFragment slot of bottomLayout and
 * secondFrame, and any other value is the ChartFragment slot of adViewChart and mrecAdViewChart.
 * On a failed load, a slot retries through its fragment's load method while its counter is below
 * 2, then hides its container and resets the counter. On a successful load, it destroys the ad
 * held before, stores the new one, shows the container, swaps in the new ad view and resets the
 * counter.
 */
package app.airpollution;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chart.ChartFragment;
import binding.ChartBinding;
import binding.DetailBinding;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import ui.popup.BaseFragment;

public final class NativeAdListener extends MaxNativeAdListener {

    public final int kind;
    /**
     * Cast to MainFragment when kind is 0 or 1 and to ChartFragment otherwise, so a mismatched
     * pair fails with ClassCastException on the first load result.
     */
    public final BaseFragment owner;

    public NativeAdListener(BaseFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        // All three branches only null-check ad, so a click never changes a slot or a counter.
        int selectedKind = kind;
        switch (selectedKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        int selectedKind = kind;
        BaseFragment baseFragment = owner;
        switch (selectedKind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                error.toString();
                Timber.d("native ad", new Object[0]);

                MainFragment mainFragment = (MainFragment) baseFragment;
                // Worked example with the counter at 0: the first failure calls loadNativeAd and
                // sets it to 1, and the second does the same and sets it to 2. The third sees 2,
                // gives up and resets it to 0, so a later failure starts a new cycle of two
                // retries.
                if (mainFragment.nativeAdCount < 2) {
                    mainFragment.loadNativeAd();
                    mainFragment.nativeAdCount++;
                } else {
                    DetailBinding detailBinding = mainFragment.binding;
                    Intrinsics.checkNotNull(detailBinding);
                    View firstFrame = detailBinding.firstFrame;

                    Intrinsics.checkNotNullExpressionValue(firstFrame, "mrecAdView");
                    // When the first slot gives up, the ad
                    // frame is replaced by the footer.
                    firstFrame.setVisibility(View.GONE);

                    detailBinding = mainFragment.binding;
                    Intrinsics.checkNotNull(detailBinding);
                    View viewGetPremium = detailBinding.footerLayout;

                    Intrinsics.checkNotNullExpressionValue(viewGetPremium, "viewGetPremium");
                    // onNativeAdLoaded for kind 0 hides footerLayout again, so this fallback lasts
                    // only until the next successful load.
                    viewGetPremium.setVisibility(View.VISIBLE);
                    mainFragment.nativeAdCount = 0;
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                Timber.d("native ad", new Object[0]);
                MainFragment mainFragment = (MainFragment) baseFragment;
                // Kind 1 has the same two-retry limit as kind 0 but its own counter. On giving up,
                // only bottomLayout is hidden and no fallback view is shown.
                if (mainFragment.secondNativeAdCount < 2) {
                    mainFragment.loadSecondNativeAd();
                    mainFragment.secondNativeAdCount++;
                } else {
                    DetailBinding detailBinding = mainFragment.binding;
                    Intrinsics.checkNotNull(detailBinding);
                    View adViewHome2 = detailBinding.bottomLayout;

                    Intrinsics.checkNotNullExpressionValue(adViewHome2, "adViewHome2");
                    adViewHome2.setVisibility(View.GONE);
                    mainFragment.secondNativeAdCount = 0;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                error.toString();
                Timber.d("native ad", new Object[0]);
                ChartFragment chartFragment = (ChartFragment) baseFragment;
                // ChartFragment keeps its own adCount under the same rule: two retries, then
                // adViewChart is hidden and the count goes back to 0.
                if (chartFragment.adCount < 2) {
                    chartFragment.loadNativeAd();
                    chartFragment.adCount++;
                } else {
                    ChartBinding chartBinding = chartFragment.binding;
                    Intrinsics.checkNotNull(chartBinding);
                    View adViewChart = (ConstraintLayout) chartBinding.adViewChart;

                    Intrinsics.checkNotNullExpressionValue(adViewChart, "adViewChart");
                    adViewChart.setVisibility(View.GONE);
                    chartFragment.adCount = 0;
                }
                break;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        int selectedKind = kind;
        BaseFragment baseFragment = owner;
        switch (selectedKind) {
            case 0: {
                Intrinsics.checkNotNullParameter(ad, "p1");
                Timber.d("native ad", new Object[0]);
                MainFragment mainFragment = (MainFragment) baseFragment;
                // An ad held from an earlier load is destroyed through the slot's loader before
                // the field is overwritten, so the fragment keeps only the newest ad.
                MaxAd previousAd = mainFragment.nativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader adLoader = mainFragment.nativeAdLoader;
                    if (adLoader != null) {
                        adLoader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
                        throw null;
                    }
                }
                mainFragment.nativeAd = ad;

                DetailBinding detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                View firstFrame = detailBinding.firstFrame;
                Intrinsics.checkNotNullExpressionValue(firstFrame, "mrecAdView");
                // The container is made visible again because the failure path hides it after
                // giving up.
                firstFrame.setVisibility(View.VISIBLE);

                detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                // Clearing first leaves the new ad view as the frame's only child; without it,
                // each load would stack another ad view on top of the last.
                detailBinding.firstFrame.removeAllViews();

                detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                detailBinding.firstFrame.addView(nativeAdView);

                detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                View footerLayout = detailBinding.footerLayout;

                Intrinsics.checkNotNullExpressionValue(footerLayout, "viewGetPremium");
                // Hiding the footer undoes the fallback shown after repeated failures.
                footerLayout.setVisibility(View.GONE);
                // A success resets the retry counter, so the next run of failures again gets two
                // retries.
                mainFragment.nativeAdCount = 0;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(ad, "p1");
                Timber.d("native ad", new Object[0]);
                MainFragment mainFragment = (MainFragment) baseFragment;
                MaxAd previousAd = mainFragment.secondNativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader adLoader = mainFragment.secondNativeAdLoader;
                    if (adLoader != null) {
                        adLoader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader2");
                        throw null;
                    }
                }
                mainFragment.secondNativeAd = ad;

                DetailBinding detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                View adViewHome2 = detailBinding.bottomLayout;

                Intrinsics.checkNotNullExpressionValue(adViewHome2, "adViewHome2");
                // bottomLayout is the view the failure path hides, and secondFrame is where the
                // new ad view is placed.
                adViewHome2.setVisibility(View.VISIBLE);

                detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                detailBinding.secondFrame.removeAllViews();

                detailBinding = mainFragment.binding;
                Intrinsics.checkNotNull(detailBinding);
                detailBinding.secondFrame.addView(nativeAdView);
                mainFragment.secondNativeAdCount = 0;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(ad, "p1");
                Timber.d("native ad", new Object[0]);
                ChartFragment chartFragment = (ChartFragment) baseFragment;
                MaxAd previousAd = chartFragment.nativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader adLoader = chartFragment.nativeAdLoader;
                    if (adLoader != null) {
                        adLoader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoaderChart");
                        throw null;
                    }
                }
                chartFragment.nativeAd = ad;

                ChartBinding chartBinding = chartFragment.binding;
                Intrinsics.checkNotNull(chartBinding);
                View adViewChart = (ConstraintLayout) chartBinding.adViewChart;

                Intrinsics.checkNotNullExpressionValue(adViewChart, "adViewChart");
                adViewChart.setVisibility(View.VISIBLE);

                chartBinding = chartFragment.binding;
                Intrinsics.checkNotNull(chartBinding);
                ((FrameLayout) chartBinding.mrecAdViewChart).removeAllViews();

                chartBinding = chartFragment.binding;
                Intrinsics.checkNotNull(chartBinding);
                ((FrameLayout) chartBinding.mrecAdViewChart).addView(nativeAdView);
                // Resetting adCount here ends any retry sequence in progress for the chart slot.
                chartFragment.adCount = 0;
                break;
            }
        }
    }
}
