/*
 * Declares the Room database as an abstract class whose seven abstract accessors each return one
 * DAO. A generated subclass supplies their bodies, the tables they use and the open helper.
 */
package com.ralretra.weathersunnypro.db;

import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PlaceDao;
import app.weather.db.ChartWeatherDao;
import app.weather.db.WorldCityDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract OneCallDataWeatherDao oneCallDataWeatherDao();

    public abstract ForecastWeatherDao forecastWeatherDao();

    public abstract CurrentWeatherDao currentWeatherDao();

    public abstract ChartWeatherDao chartWeatherDao();

    public abstract PlaceDao placeDao();

    public abstract AirPollutionDao airPollutionDao();

    public abstract WorldCityDao worldCityDao();
}
