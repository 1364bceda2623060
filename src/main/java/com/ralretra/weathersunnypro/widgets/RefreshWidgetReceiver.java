/*
 * Sends the widget provider a broadcast that switches every widget to its loading indicator, then
 * starts a refresh of all data.
 */
package com.ralretra.weathersunnypro.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sync.CollectHelper;

public final class RefreshWidgetReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intent loadingIntent = new Intent(context, WeatherWidget.class);
        loadingIntent.setAction("com.ralretra.weathersunnypro.SHOW_LOADING_INDICATOR");
        context.sendBroadcast(loadingIntent);
        CollectHelper.refreshAll(context);
    }
}
