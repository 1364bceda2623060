package sync;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralretra.weathersunnypro.widgets.WeatherWorker;

/**
 * Starts the widget's weather refresh in the background.
 */
public final class CollectHelper {

    private CollectHelper() {
    }

    /**
     * Enqueues one run of WeatherWorker, tagged WEATHER_WORKER_TAG (WeatherWidget.onDisabled
     * cancels by that tag). The worker fetches the widget place's weather and redraws the widgets.
     */
    public static void refreshAll(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WeatherWorker.class)
                .addTag(WeatherWorker.TAG)
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
