package app.placeedit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HourlyViewHolder extends RecyclerView.ViewHolder {

    public final HourlyAdapter adapter;
    public final l.x_2 binding;

    public HourlyViewHolder(HourlyAdapter hourlyAdapter, l.x_2 binding) {
        // The binding's root must be a ConstraintLayout, and it becomes this holder's itemView.
        super((ConstraintLayout) binding.b);
        this.adapter = hourlyAdapter;
        this.binding = binding;
    }
}
