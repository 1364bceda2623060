package app.location;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ralretra.weathersunnypro.widgets.WeatherWidget;


public final class WidgetUpdater
{
    public WidgetUpdater(Context context)
    {
        this.context = context;
    }

    /**
     * Sends APPWIDGET_UPDATE only when at least one WeatherWidget is placed.
     */
    public final void updateWidgets()
    {
        int appWidgetIds[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
        if (appWidgetIds.length != 0)
        {
            // The intent names WeatherWidget (Android delivers no implicit broadcast to a manifest
            // receiver); it carries no widget ids, and WeatherWidget redraws every placed one.
            Intent intent = new Intent(context, WeatherWidget.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            context.sendBroadcast(intent);
        }
    }

    public final Context context;
}
