/*
 * Ties header effects in MainFragment to the vertical position of scrollView, reading getScrollY
 * on every scroll change. Within the first 300 pixels, the main info block moves up by 1/3.5 of
 * the scroll and the title block fades out. From 150 upward, tvSubTemp is shown and fades in.
 */
package app.airpollution;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.DensityUtils;
import binding.DetailBinding;
import binding.MainInfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Both binding and mainInfoBinding on this fragment must be set while the listener is
     * attached; a null one makes checkNotNull throw on the next scroll.
     */
    public final MainFragment fragment;

    public ScrollListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailBinding detailBinding = fragment.binding;
        Intrinsics.checkNotNull(detailBinding);
        int scrollY = detailBinding.scrollView.getScrollY();

        // Example: scrollY 70 gives translationY -20 and title alpha 1 - 70/230, about 0.70. At
        // 230 the title alpha reaches 0.
        if (scrollY <= 300) {
            MainInfoBinding mainInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(mainInfo);
            ((ConstraintLayout) mainInfo.layoutMainInfoWeatherIncluded).setTranslationY((-scrollY) / 3.5f);
            MainInfoBinding titleInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(titleInfo);
            ((LinearLayout) titleInfo.titleBlock).setAlpha(1 - (scrollY / 230.0f));
        } else {
            // Beyond 300 the translation is not updated, so it keeps the value set by the last
            // call within range.
            MainInfoBinding titleInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(titleInfo);
            ((LinearLayout) titleInfo.titleBlock).setAlpha(0f);
        }

        // Up to 150, tvSubTemp is transparent and hidden. Above it, alpha is scrollY/150 - 1, so
        // 225 gives 0.5 and 300 gives 1.
        if (scrollY <= 150) {
            MainInfoBinding alphaInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(alphaInfo);
            ((TextView) alphaInfo.tvSubTemp).setAlpha(0f);
            MainInfoBinding visibilityInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(visibilityInfo);
            TextView tvSubTemp = (TextView) visibilityInfo.tvSubTemp;

            Intrinsics.checkNotNullExpressionValue(tvSubTemp, "tvSubTemp");
            DensityUtils.hide(tvSubTemp);
        } else {
            MainInfoBinding visibilityInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(visibilityInfo);
            TextView tvSubTemp = (TextView) visibilityInfo.tvSubTemp;

            Intrinsics.checkNotNullExpressionValue(tvSubTemp, "tvSubTemp");
            DensityUtils.show(tvSubTemp);
            MainInfoBinding alphaInfo = fragment.mainInfoBinding;
            Intrinsics.checkNotNull(alphaInfo);
            ((TextView) alphaInfo.tvSubTemp).setAlpha((scrollY / 150.0f) - 1);
        }
    }
}
