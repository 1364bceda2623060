/*
 * Supplies the database layer from one Factory class, choosing the result by kind: one branch
 * builds the Room AppDatabase from an Application, one opens the app's SharedPreferences, and the
 * remaining seven each take an AppDatabase from the provider and return one of its DAOs. Every
 * branch first reads the provider, then touches the module only through getClass(), then
 * null-checks the input with the Kotlin intrinsics. Nothing is cached here, so every get() repeats
 * its whole branch.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.DependencyModule;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PlaceDao;
import app.weather.db.Migrations;
import app.weather.db.ChartWeatherDao;
import app.weather.db.WorldCityDao;

import dagger.internal.Preconditions;

import com.ralretra.weathersunnypro.db.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatabaseProvider implements Factory {
    /**
     * Kinds: 0 air pollution DAO, 1 chart DAO, 2 current weather DAO, 3 database, 4 forecast DAO,
     * 5 one-call DAO, 6 place DAO, 7 SharedPreferences, and any other value, negatives included,
     * the world city DAO.
     */
    public final int kind;
    /**
     * Must yield an Application for kinds 3 and 7 and an AppDatabase for every other kind; the
     * wrong type throws ClassCastException in get().
     */
    public final Provider provider;
    public final DependencyModule module;

    public DatabaseProvider(DependencyModule module, Provider providerSource, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AppDatabase db = (AppDatabase) this.provider.get();
                // The result is unused; calling getClass() only throws NullPointerException when
                // module is null.
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db, "db");
                AirPollutionDao airPollutionDao = db.airPollutionDao();
                // Throws NullPointerException if the DAO accessor returned null, so no DAO branch
                // can return null.
                Preconditions.checkNotNullFromProvides(airPollutionDao);
                return airPollutionDao;
            case 1:
                AppDatabase db2 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db2, "db");
                ChartWeatherDao chartWeatherDao = db2.chartWeatherDao();
                Preconditions.checkNotNullFromProvides(chartWeatherDao);
                return chartWeatherDao;
            case 2:
                AppDatabase db3 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db3, "db");
                CurrentWeatherDao currentWeatherDao = db3.currentWeatherDao();
                Preconditions.checkNotNullFromProvides(currentWeatherDao);
                return currentWeatherDao;
            case 3:
                Application app = (Application) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(app, "app");
                // Every call starts a new builder for the file "app_db.db"; the three Migrations
                // values are passed before build().
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app, AppDatabase.class, "app_db.db");
                builder.addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4);
                // Each kind-3 call builds a separate AppDatabase instance; Room opens the file
                // lazily on first access, not here.
                return builder.build();
            case 4:
                AppDatabase db4 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db4, "db");
                ForecastWeatherDao forecastWeatherDao = db4.forecastWeatherDao();
                Preconditions.checkNotNullFromProvides(forecastWeatherDao);
                return forecastWeatherDao;
            case 5:
                AppDatabase db5 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db5, "db");
                OneCallDataWeatherDao oneCallDataWeatherDao = db5.oneCallDataWeatherDao();
                Preconditions.checkNotNullFromProvides(oneCallDataWeatherDao);
                return oneCallDataWeatherDao;
            case 6:
                AppDatabase db6 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db6, "db");
                PlaceDao placeDao = db6.placeDao();
                Preconditions.checkNotNullFromProvides(placeDao);
                return placeDao;
            case 7:
                Application application = (Application) this.provider.get();
                this.module.getClass();
                Context context = application;
                Intrinsics.checkNotNullParameter(application, "application");
                // Mode 0 is Context.MODE_PRIVATE; Android returns the same SharedPreferences
                // object for the same name within a process, so repeated calls share state.
                SharedPreferences sharedPref = context.getSharedPreferences("app_shared_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
                return sharedPref;
            default:
                // Reached for kind 8 and for every value not matched above, so any unmatched kind
                // yields the world city DAO.
                AppDatabase db7 = (AppDatabase) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db7, "db");
                WorldCityDao worldCityDao = db7.worldCityDao();
                Preconditions.checkNotNullFromProvides(worldCityDao);
                return worldCityDao;
        }
    }
}
