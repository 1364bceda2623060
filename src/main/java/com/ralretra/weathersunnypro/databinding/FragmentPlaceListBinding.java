package com.ralretra.weathersunnypro.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of fragment_place_list (PlaceListFragment builds it).
 */
public final class FragmentPlaceListBinding {
    public final ConstraintLayout root;
    public final ImageView btBack;
    public final ImageView btClearTextBox;
    public final TextView btDone;
    public final ImageView btMap;
    public final ImageView btMenu;
    public final EditText etSearch;
    public final ImageView ivIcSearch;
    public final ConstraintLayout lnSearchBox;
    public final RecyclerView rvPlaces;
    public final RecyclerView rvPlacesEdit;
    public final RecyclerView rvSearchResult;
    public final ConstraintLayout viewNoResult;
    public final TextView btCancelSearch;

    public FragmentPlaceListBinding(ConstraintLayout root, ImageView btBack, TextView btCancelSearch, ImageView btClearTextBox,
              TextView btDone, ImageView btMap, ImageView btMenu, EditText etSearch, ImageView ivIcSearch,
              ConstraintLayout lnSearchBox, RecyclerView rvPlaces, RecyclerView rvPlacesEdit,
              RecyclerView rvSearchResult, ConstraintLayout viewNoResult) {
        this.root = root;
        this.btBack = btBack;
        this.btCancelSearch = btCancelSearch;
        this.btClearTextBox = btClearTextBox;
        this.btDone = btDone;
        this.btMap = btMap;
        this.btMenu = btMenu;
        this.etSearch = etSearch;
        this.ivIcSearch = ivIcSearch;
        this.lnSearchBox = lnSearchBox;
        this.rvPlaces = rvPlaces;
        this.rvPlacesEdit = rvPlacesEdit;
        this.rvSearchResult = rvSearchResult;
        this.viewNoResult = viewNoResult;
    }
}
