/*
 * Holds a header row's HeaderBinding and an HourlyAdapter, using the binding's root
 * ConstraintLayout as the row view that RecyclerView manages.
 */
package app.placeedit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderBinding;

public final class PlaceHeaderViewHolder extends RecyclerView.ViewHolder {
    public final HourlyAdapter adapter;
    public final HeaderBinding binding;

    public PlaceHeaderViewHolder(HourlyAdapter hourlyAdapter, HeaderBinding headerBinding) {
        super((ConstraintLayout) headerBinding.root);
        this.adapter = hourlyAdapter;
        this.binding = headerBinding;
    }
}
