/*
 * Holds the view binding of one hourly forecast row and the HourlyAdapter it belongs to, with the
 * binding's root ConstraintLayout serving as the item view.
 */
package app.placeedit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.databinding.ItemHourlyForecastBinding;

public final class HourlyViewHolder extends RecyclerView.ViewHolder {

    public final HourlyAdapter adapter;
    public final ItemHourlyForecastBinding binding;

    public HourlyViewHolder(HourlyAdapter hourlyAdapter, ItemHourlyForecastBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = hourlyAdapter;
        this.binding = binding;
    }
}
