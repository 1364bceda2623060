/*
 * Holds the views of fragment_setting, all passed in through one constructor; nothing is looked up
 * here. includedRateView is a RateBinding, so the views it covers are reached through that object.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_setting (the settings screen).
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    /**
     * The buttons differ in type (TextView, ImageView, RelativeLayout, ConstraintLayout,
     * SwitchCompat), so code working on one must use that field's type.
     */
    public final TextView btCancelSelectWidgetLocation;
    public final ImageView btCloseSetting;
    public final RelativeLayout btGetPremium;
    public final ConstraintLayout btLanguage;
    public final ConstraintLayout btPrivacyPolicy;
    public final ConstraintLayout btRate;
    /**
     * The two widget options are SwitchCompat toggles, unlike the other bt fields, which are plain
     * views.
     */
    public final SwitchCompat btSwitchLargeWidget;
    public final SwitchCompat btSwitchTransparentWidget;
    public final ConstraintLayout btTerms;
    public final ConstraintLayout btWidget;
    public final ConstraintLayout clWidgetLocation;
    public final RateBinding includedRateView;
    public final ImageView ivLanguage;
    public final ImageView ivPremiumLargeWidget;
    public final RecyclerView rvWidgetPlace;
    public final View separateLineSetting;
    public final FrameLayout tabFragmentContainer;
    public final TextView tvCurrentWidgetLocation;
    public final View vLine2;
    public final View vLine4;
    public final View vLine5;
    public final View vLine6;
    public final View vLine7;
    public final View vLine8;
    public final View vLine9;

    /**
     * Every argument is stored as it is, with no null check. The argument order mirrors the
     * fields. The trailing View arguments share one type, and so do the ConstraintLayout rows, so
     * a swapped pair compiles yet binds the wrong view.
     */
    public HomeBinding(ConstraintLayout root, TextView btCancelSelectWidgetLocation, ImageView btCloseSetting,
                       RelativeLayout btGetPremium, ConstraintLayout btLanguage, ConstraintLayout btPrivacyPolicy,
                       ConstraintLayout btRate, SwitchCompat btSwitchLargeWidget, SwitchCompat btSwitchTransparentWidget,
                       ConstraintLayout btTerms, ConstraintLayout btWidget, ConstraintLayout clWidgetLocation,
                       RateBinding includedRateView, ImageView ivLanguage, ImageView ivPremiumLargeWidget,
                       RecyclerView rvWidgetPlace, View separateLineSetting, FrameLayout tabFragmentContainer,
                       TextView tvCurrentWidgetLocation, View vLine2, View vLine4, View vLine5, View vLine6,
                       View vLine7, View vLine8, View vLine9) {
        this.root = root;
        this.btCancelSelectWidgetLocation = btCancelSelectWidgetLocation;
        this.btCloseSetting = btCloseSetting;
        this.btGetPremium = btGetPremium;
        this.btLanguage = btLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRate = btRate;
        this.btSwitchLargeWidget = btSwitchLargeWidget;
        this.btSwitchTransparentWidget = btSwitchTransparentWidget;
        this.btTerms = btTerms;
        this.btWidget = btWidget;
        this.clWidgetLocation = clWidgetLocation;
        // A nested binding: its views are reached through this field, not through fields of this
        // class.
        this.includedRateView = includedRateView;
        this.ivLanguage = ivLanguage;
        this.ivPremiumLargeWidget = ivPremiumLargeWidget;
        this.rvWidgetPlace = rvWidgetPlace;
        this.separateLineSetting = separateLineSetting;
        this.tabFragmentContainer = tabFragmentContainer;
        this.tvCurrentWidgetLocation = tvCurrentWidgetLocation;
        this.vLine2 = vLine2;
        this.vLine4 = vLine4;
        this.vLine5 = vLine5;
        this.vLine6 = vLine6;
        this.vLine7 = vLine7;
        this.vLine8 = vLine8;
        this.vLine9 = vLine9;
    }
}
