/*
 * Row holder for DateAdapter that keeps the view binding and the owning adapter, whose premium
 * flag and selected position are read during binding.
 */
package app.chart;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LayoutBinding;

final public class DateViewHolder extends RecyclerView.ViewHolder {
    final public DateAdapter adapter;

    final public LayoutBinding binding;

    public DateViewHolder(DateAdapter adapter, LayoutBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
