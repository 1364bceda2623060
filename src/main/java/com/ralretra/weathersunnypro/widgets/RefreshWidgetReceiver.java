package com.ralretra.weathersunnypro.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sync.CollectHelper;

/**
 * Before any new data is requested, tells WeatherWidget to replace the refresh icon with a
 * progress bar on every widget.
 */
public final class RefreshWidgetReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intent intent2 = new Intent(context, WeatherWidget.class);
        intent2.setAction("com.ralretra.weathersunnypro.SHOW_LOADING_INDICATOR");
        context.sendBroadcast(intent2);
        CollectHelper.refreshAll(context);
    }
}
