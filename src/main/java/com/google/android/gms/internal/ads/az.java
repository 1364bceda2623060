package com.google.android.gms.internal.ads;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of fragment_place_list (PlaceListFragment builds it), under the name and
 * one-letter fields its callers read; it is not Play services code.
 */
public final class az {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ImageView c;
    public final TextView d;
    public final ImageView e;
    public final ImageView f;
    public final EditText g;
    public final ImageView h;
    public final ConstraintLayout i;
    public final RecyclerView j;
    public final RecyclerView k;
    public final RecyclerView l;
    public final ConstraintLayout m;
    public final TextView o;

    public az(ConstraintLayout root, ImageView btBack, TextView btCancelSearch, ImageView btClearTextBox,
              TextView btDone, ImageView btMap, ImageView btMenu, EditText etSearch, ImageView ivIcSearch,
              ConstraintLayout lnSearchBox, RecyclerView rvPlaces, RecyclerView rvPlacesEdit,
              RecyclerView rvSearchResult, ConstraintLayout viewNoResult) {
        this.a = root;
        this.b = btBack;
        this.o = btCancelSearch;
        this.c = btClearTextBox;
        this.d = btDone;
        this.e = btMap;
        this.f = btMenu;
        this.g = etSearch;
        this.h = ivIcSearch;
        this.i = lnSearchBox;
        this.j = rvPlaces;
        this.k = rvPlacesEdit;
        this.l = rvSearchResult;
        this.m = viewNoResult;
    }
}
