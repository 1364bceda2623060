/*
 * Row holder that keeps an item's view binding and its owning adapter together, using the
 * binding's root, cast to a ConstraintLayout, as the row's item view.
 */
package app.placeedit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemPlaceBinding;

public final class PlaceBindingViewHolder extends RecyclerView.ViewHolder {

    public final ItemPlaceBinding binding;
    public final PlaceListAdapter adapter;

    public PlaceBindingViewHolder(PlaceListAdapter adapter, ItemPlaceBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

}
