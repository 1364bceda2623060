package app.chart;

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
}
