package com.ralretra.weathersunnypro.db;

import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PlaceDao2;
import app.weather.db.WeatherDao;
import app.weather.db.WorldCityDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract OneCallDataWeatherDao oneCallDataWeatherDao();

    public abstract ForecastWeatherDao forecastWeatherDao();

    public abstract CurrentWeatherDao currentWeatherDao();

    public abstract WeatherDao chartWeatherDao();

    public abstract PlaceDao2 placeDao();

    public abstract AirPollutionDao airPollutionDao();

    public abstract WorldCityDao worldCityDao();
}
