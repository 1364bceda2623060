package app.location;

import android.os.CountDownTimer;

import com.ralretra.weathersunnypro.ui.main.chart.ChartView;

import kotlin.jvm.functions.Function0;

/**
 * One class serves two timers, picked by constructor: kind 0 runs a callback after five seconds,
 * kind 1 reveals a chart indicator after 50 ms.
 */
public final class ChartTimer extends CountDownTimer
{
    public ChartTimer(Function0 callback)
    {
        super(5000L, 1000L);
        kind = 0;
        target = callback;
    }

    public final void onFinish()
    {
        int timerKind = kind;
        Object obj = target;
        // 0 runs the callback, any other kind reveals the chart's indicator
        switch(timerKind)
        {
        case 0:
            ((Function0)obj).invoke();
            break;

        default:
            // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the temperature labels hide and the
            // indicator shows before the redraw.
            obj = (ChartView)obj;
            ((ChartView) (obj)).indicatorVisible = true;
            ((ChartView) (obj)).temperatureLabelLayout.setVisibility(4);
            ((ChartView) (obj)).indicatorLayout.setVisibility(0);
            ((ChartView) (obj)).invalidate();
            break;
        }
    }

    /**
     * Ticks are ignored; only the finish does work.
     */
    public final void onTick(long millisUntilFinished)
    {
    }

    public ChartTimer(ChartView chartview)
    {
        super(50L, 50L);
        kind = 1;
        target = chartview;
    }

    public final int kind;
    public final Object target;
}
