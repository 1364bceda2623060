package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.ContextLocaleUtil;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PlaceDao2;
import app.weather.db.ThreadPools;
import app.weather.db.WeatherDao;
import app.weather.db.WorldCityDao;

import c5.k_2;

import com.ralretra.weathersunnypro.db.AppDatabase;

import la.i_2;

import s1.w_2;

import t4.g_2;

import x9.b_2;
import x9.e_2;

import y9.a_2;

/**
 * Kinds 3 and 7 expect an Application from the provider and the rest an AppDatabase; a wrong type
 * fails with ClassCastException. Any kind above 7 or below 0 takes the default branch.
 */
public final class DatabaseProvider implements b_2 {
    public final int kind;
    public final a_2 provider;
    public final ContextLocaleUtil module;

    public DatabaseProvider(ContextLocaleUtil contextLocaleUtil, e_2 providerSource, int i) {
        this.kind = i;
        this.module = contextLocaleUtil;
        this.provider = providerSource;
    }

    @Override // x9.b_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                AppDatabase db = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db, "db");
                AirPollutionDao airPollutionDao = db.airPollutionDao();
                k_2.d(airPollutionDao);
                return airPollutionDao;
            case 1:
                AppDatabase db2 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db2, "db");
                // The DAO returned follows the called method, not its name: placeDao() yields a
                // WeatherDao here.
                WeatherDao weatherDao = db2.placeDao();
                k_2.d(weatherDao);
                return weatherDao;
            case 2:
                AppDatabase db3 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db3, "db");
                // forecastWeatherDao() yields a CurrentWeatherDao; kind 4 below gets a
                // ForecastWeatherDao from currentWeatherDao().
                CurrentWeatherDao currentWeatherDao = db3.forecastWeatherDao();
                k_2.d(currentWeatherDao);
                return currentWeatherDao;
            case 3:
                Application app = (Application) this.provider.get();
                this.module.getClass();
                i_2.h(app, "app");
                // Every call starts a new builder for the file "app_db.db"; the three ThreadPools
                // values are passed before b().
                w_2 builder = g_2.d(app, AppDatabase.class, "app_db.db");
                builder.a(ThreadPools.codeFour, ThreadPools.codeFive, ThreadPools.codeSix);
                return (AppDatabase) builder.b();
            case 4:
                AppDatabase db4 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db4, "db");
                ForecastWeatherDao forecastWeatherDao = db4.currentWeatherDao();
                k_2.d(forecastWeatherDao);
                return forecastWeatherDao;
            case 5:
                AppDatabase db5 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db5, "db");
                // worldCityDao() yields OneCallDataWeatherDao, while the default branch gets
                // WorldCityDao from oneCallDataDao().
                OneCallDataWeatherDao oneCallDataWeatherDao = db5.worldCityDao();
                k_2.d(oneCallDataWeatherDao);
                return oneCallDataWeatherDao;
            case 6:
                AppDatabase db6 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db6, "db");
                // chartWeatherDao() yields PlaceDao2.
                PlaceDao2 placeDao2 = db6.chartWeatherDao();
                k_2.d(placeDao2);
                return placeDao2;
            case 7:
                Application application = (Application) this.provider.get();
                this.module.getClass();
                Context context = application;
                i_2.h(application, "application");
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's user
                // ID.
                SharedPreferences sharedPref = context.getSharedPreferences("app_shared_preferences", 0);
                i_2.g(sharedPref, "getSharedPreferences(...)");
                return sharedPref;
            default:
                AppDatabase db7 = (AppDatabase) this.provider.get();
                this.module.getClass();
                i_2.h(db7, "db");
                WorldCityDao worldCityDao = db7.oneCallDataDao();
                k_2.d(worldCityDao);
                return worldCityDao;
        }
    }
}
