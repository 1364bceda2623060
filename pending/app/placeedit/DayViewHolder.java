package app.placeedit;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final DailyForecastAdapter adapter;
    public final android.support.v4.media.b_2 binding;

    public DayViewHolder(DailyForecastAdapter dailyForecastAdapter, android.support.v4.media.b_2 dailyForecastBinding) {
        // The binding's root must be a ConstraintLayout, and it becomes this holder's itemView.
        super((ConstraintLayout) dailyForecastBinding.a);
        this.adapter = dailyForecastAdapter;
        this.binding = dailyForecastBinding;
    }

    /**
     * Loads a drawable by resource id from the row's own resources, with no theme.
     */
    public final Drawable getDrawable(int i) {
        Resources resources = this.itemView.getResources();
        ThreadLocal threadLocal = e0.q_2.a;
        return e0.j_2.a(resources, i, null);
    }
}
