package com.ralretra.weathersunnypro.db;

import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PlaceDao2;
import app.weather.db.WeatherDao;
import app.weather.db.WorldCityDao;

import androidx.room.RoomDatabase;

/**
 * The getter names do not match the DAO types they return. For example, worldCityDao returns
 * OneCallDataWeatherDao, so pick a getter by its return type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract OneCallDataWeatherDao worldCityDao();

    public abstract ForecastWeatherDao currentWeatherDao();

    public abstract CurrentWeatherDao forecastWeatherDao();

    public abstract WeatherDao placeDao();

    public abstract PlaceDao2 chartWeatherDao();

    public abstract AirPollutionDao airPollutionDao();

    public abstract WorldCityDao oneCallDataDao();
}
