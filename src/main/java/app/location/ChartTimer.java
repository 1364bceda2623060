/*
 * A CountDownTimer with two modes chosen by constructor: a 5-second timer that runs a callback, or
 * a 50 ms timer that reveals a ChartView's indicator when it finishes.
 */
package app.location;

import android.os.CountDownTimer;
import android.view.View;

import com.ralretra.weathersunnypro.ui.main.chart.ChartView;

import kotlin.jvm.functions.Function0;

public final class ChartTimer extends CountDownTimer
{
    public ChartTimer(Function0 callback)
    {
        // Counts down 5 seconds with ticks every second; onTick does nothing, so only the finish
        // matters.
        super(5000L, 1000L);
        kind = 0;
        target = callback;
    }

    public final void onFinish()
    {
        // 0 runs the callback, any other kind reveals the chart's indicator
        switch(kind)
        {
        case 0:
            ((Function0)target).invoke();
            break;

        default:
            // The temperature labels hide and the indicator shows before the redraw.
            ((ChartView) target).indicatorVisible = true;
            ((ChartView) target).temperatureLabelLayout.setVisibility(View.INVISIBLE);
            ((ChartView) target).indicatorLayout.setVisibility(View.VISIBLE);
            ((ChartView) target).invalidate();
            break;
        }
    }

    public final void onTick(long millisUntilFinished)
    {
    }

    public ChartTimer(ChartView chartView)
    {
        // A single 50 ms interval, so the finish comes almost at once.
        super(50L, 50L);
        kind = 1;
        target = chartView;
    }

    /**
     * Set to 0 or 1 by the constructor; onFinish casts target to the type that value implies.
     */
    public final int kind;
    public final Object target;
}
