package com.ralretra.weathersunnypro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.MainInfoBinding;

/**
 * View binding of fragment_place_detail, the preview of a picked city. The fields keep the names
 * PlaceDetailFragment reads: content is the add button, container the cancel button, detail the
 * included weather header.
 */
public final class FragmentPlaceDetailBinding {
    public final ConstraintLayout root;
    public final TextView content;
    public final TextView container;
    public final MainInfoBinding detail;
    public final View vDetailBackground;

    public FragmentPlaceDetailBinding(ConstraintLayout root, TextView btAddPlace, TextView btCancelPlace,
                                      MainInfoBinding layoutMainInfoWeatherIncluded, View vDetailBackground) {
        this.root = root;
        this.content = btAddPlace;
        this.container = btCancelPlace;
        this.detail = layoutMainInfoWeatherIncluded;
        this.vDetailBackground = vDetailBackground;
    }
}
