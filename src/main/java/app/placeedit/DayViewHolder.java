/*
 * Holds the view binding of one daily forecast row together with the adapter that created it,
 * using the binding's root ConstraintLayout as the item view; the adapter reads these fields while
 * binding.
 */
package app.placeedit;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.databinding.ItemDailyForecastBinding;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final DailyForecastAdapter adapter;
    public final ItemDailyForecastBinding binding;

    public DayViewHolder(DailyForecastAdapter dailyForecastAdapter, ItemDailyForecastBinding dailyForecastBinding) {
        super((ConstraintLayout) dailyForecastBinding.root);
        this.adapter = dailyForecastAdapter;
        this.binding = dailyForecastBinding;
    }

    /**
     * Resolves against the item view's resources and passes a null theme to ResourcesCompat.
     */
    public final Drawable getDrawable(int resId) {
        Resources resources = this.itemView.getResources();
        return ResourcesCompat.getDrawable(resources, resId, null);
    }
}
