/*
 * Carries an adapter, a row position and a kind into a no-argument Kotlin function. Invoking it
 * casts the adapter according to kind, passes the position to that adapter's onItemClick, then
 * returns Unit.
 */
package app.placeedit;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click callback for a forecast row; kind 0 targets the daily adapter, any other kind the hourly one. */
public final class DayClickAction extends Lambda implements Function0 {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    public DayClickAction(RecyclerView.Adapter target, int position, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches call dispatch; kind only matters there.
        switch (kind) {
            case 0: {
                dispatch();
                return unit;
            }
            default: {
                dispatch();
                return unit;
            }
        }
    }

    public final void dispatch() {
        // The cast follows kind, so a target of the other adapter type throws ClassCastException;
        // the position is boxed to an Integer for onItemClick.
        switch (kind) {
            case 0: {
                ((DailyForecastAdapter) target).onItemClick.invoke(position);
                return;
            }
            default: {
                ((HourlyAdapter) target).onItemClick.invoke(position);
                return;
            }
        }
    }
}
