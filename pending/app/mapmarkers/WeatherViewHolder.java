/*
 * Row holder that keeps its adapter and the place item binding and gives the binding's root view
 * to the superclass; that root must be a LinearLayout, or the cast fails.
 */
package app.mapmarkers;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.o1_2;

import app.placeedit.HourlyAdapter;

import databinding.PlaceItemBinding;

public final class WeatherViewHolder extends o1_2 {
    public final HourlyAdapter adapter;
    public final PlaceItemBinding binding;

    public WeatherViewHolder(HourlyAdapter adapter, PlaceItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
