package app.chart;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.repository.WeatherRepository;

public final class WeatherViewModel extends ViewModel {
    public final WeatherRepository weatherRepo;
    public final HashMap cache;

    public WeatherViewModel(WeatherRepository weatherRepo) {
        super();
        // Rejects a null repository before any field is assigned.
        Intrinsics.checkNotNullParameter(weatherRepo, "weatherRepo");
        this.weatherRepo = weatherRepo;
        // Each view model instance starts with its own empty cache.
        this.cache = new HashMap();
    }

    /** One chart LiveData per place id (the cache under ChartFragment's name). */
    @SuppressWarnings("unchecked")
    public final HashMap<String, MediatorLiveData<Object>> getChartLiveData() {
        return cache;
    }

    /** The repository the chart's data source reads from. */
    public final WeatherRepository getWeatherDataSource() {
        return weatherRepo;
    }
}
