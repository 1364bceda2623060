/*
 * Looks up every view of activity_main once, in the private constructor, and keeps them in public
 * final fields. bind needs a view whose root is a ConstraintLayout. inflate creates a fresh
 * activity_main and binds it. getRoot hands back the view that was passed in.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.ads.MaxAdView;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.common.customview.StarNight;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of layout activity_main, the main screen: the place pager with its indicator and
 * search button, the scenery layers behind it, the bottom ad area and the fragment container.
 */
public final class ActivityBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout mainContainer;
    public final FrameLayout effectContainer;
    public final StarNight starNight;
    public final ImageView cloudImage1;
    public final ImageView cloudImage2;
    public final ImageView cloudImage3;
    public final FrameLayout snowContainer;
    public final ConstraintLayout contentView;
    public final ViewPager2 viewPager;
    public final View bottomBar;
    public final ScrollingPagerIndicator indicator;
    public final View searchButton;
    public final ConstraintLayout removeAdsBanner;
    public final View viewAdsBottom;
    public final MaxAdView adView;
    public final MaxAdView bannerAdView;
    public final View navigationBarSpace;
    public final FrameLayout fragmentContainer;
    public final View settingsButton;

    /**
     * findViewById returns null for an id the layout lacks, and the field then stays null without
     * error.
     */
    private ActivityBinding(ConstraintLayout root) {
        this.rootView = root;
        // Each lookup returns the first match under root, so the ids must be unique in the layout
        // for the right view to come back.
        this.mainContainer = root.findViewById(R.id.main_container);
        this.effectContainer = root.findViewById(R.id.effect_container);
        this.starNight = root.findViewById(R.id.star_night);
        this.cloudImage1 = root.findViewById(R.id.cloud_image_1);
        this.cloudImage2 = root.findViewById(R.id.cloud_image_2);
        this.cloudImage3 = root.findViewById(R.id.cloud_image_3);
        this.snowContainer = root.findViewById(R.id.snow_container);
        this.contentView = root.findViewById(R.id.content_view);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.indicator = root.findViewById(R.id.indicator);
        this.searchButton = root.findViewById(R.id.search_button);
        this.removeAdsBanner = root.findViewById(R.id.remove_ads_banner);
        this.viewAdsBottom = root.findViewById(R.id.view_ads_bottom);
        this.adView = root.findViewById(R.id.ad_view);
        this.bannerAdView = root.findViewById(R.id.banner_ad_view);
        this.navigationBarSpace = root.findViewById(R.id.navigation_bar_space);
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        this.settingsButton = root.findViewById(R.id.settings_button);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding bind(View root) {
        // The cast throws ClassCastException when root is not a ConstraintLayout.
        return new ActivityBinding((ConstraintLayout) root);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the root's layout_ attributes
        // are not applied.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
