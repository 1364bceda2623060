package app.chart;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import checks.Checks;

import app.repository.WeatherRepository;

public final class WeatherViewModel extends ViewModel {
    public final WeatherRepository weatherRepo;
    public final HashMap cache;

    public WeatherViewModel(WeatherRepository weatherRepo) {
        // Rejects a null repository before any field is assigned.
        Checks.checkParameter(weatherRepo, "weatherRepo");
        super();
        this.weatherRepo = weatherRepo;
        // Each view model instance starts with its own empty cache.
        this.cache = new HashMap();
    }
}
