package com.ralretra.weathersunnypro.databinding;

import android.view.View;
import android.widget.TextView;

import com.ralretra.weathersunnypro.R;

/**
 * View binding of layout activity_shop. The shop's helpers read the prices as textFour (week),
 * tempText (month) and humidityText (permanent), and locationLayout as the pulsing purchase button.
 */
public final class ActivityShopBinding {
    public final View root;
    public final View btClose;
    public final View btWeek;
    public final View btMonth;
    public final View btYear;
    public final View btPermanent;
    public final View textFour;
    public final TextView tempText;
    public final TextView yearPriceText;
    public final TextView humidityText;
    public final View locationLayout;
    public final TextView continueButton;
    public final View commitmentTextView;
    public final View btTerms;
    public final View btPrivacy;

    private ActivityShopBinding(View root) {
        this.root = root;
        this.btClose = root.findViewById(R.id.bt_close_shop);
        this.btWeek = root.findViewById(R.id.bt_week);
        this.btMonth = root.findViewById(R.id.bt_month);
        this.btYear = root.findViewById(R.id.bt_year);
        this.btPermanent = root.findViewById(R.id.bt_permanent);
        this.textFour = root.findViewById(R.id.tv_price_week);
        this.tempText = root.findViewById(R.id.tv_price_month);
        this.yearPriceText = root.findViewById(R.id.tv_price_year);
        this.humidityText = root.findViewById(R.id.tv_price_permanent);
        this.locationLayout = root.findViewById(R.id.ln_continue);
        this.continueButton = root.findViewById(R.id.tv_continue);
        this.commitmentTextView = root.findViewById(R.id.tv_commitment);
        this.btTerms = root.findViewById(R.id.tv_terms);
        this.btPrivacy = root.findViewById(R.id.tv_privacy);
    }

    public static ActivityShopBinding bind(View root) {
        return new ActivityShopBinding(root);
    }
}
