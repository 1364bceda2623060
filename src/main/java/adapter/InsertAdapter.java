/*
 * Builds the INSERT OR REPLACE statement and binds one entity's fields to it. kind picks both the
 * SQL text and the cast and binding order in bind, so the two switches must stay in step column
 * for column. Room takes the SQL from createQuery and then calls bind for each entity. Placeholder
 * indexes start at 1 and follow the column list of the query. Fields shared by the weather tables
 * go through bindHead (slots 1-4) and bindPosition (slots 5-8), and nested objects are written as
 * JSON text by the Converters' Gson.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.ralretra.weathersunnypro.vo.AirPollution;
import com.ralretra.weathersunnypro.vo.ChartWeather;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.WorldCity;

import converter.Converters;

/**
 * The insert-or-replace adapter of one entity, chosen by kind: 7 AirPollution, 8 ChartWeather,
 * 9 CurrentWeather, 10 ForecastWeather, 11 OneCallDataWeather, 12 Place, 13 WorldCity. Object
 * columns go in as JSON through the Converters.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;
    /**
     * The Gson instance held by Converters, so the stored JSON has that instance's settings.
     */
    public final Gson gson = new Converters().gson;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind outside 7-12 falls to the WorldCity query, matching the default branch in bind.
        switch (kind) {
            case 7:
                return "INSERT OR REPLACE INTO `AirPollution` (`placeId`,`timeId`,`latLngKey`,`coord`,`current`,`historical`) VALUES (?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `ChartWeather` (`placeId`,`isForceReload`,`timeId`,`latLngKey`,`lat`,`lng`,`timezone`,`timezoneOffset`,`hourly`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `CurrentWeather` (`placeId`,`isForceReload`,`timeId`,`latLngKey`,`coord`,`weather`,`base`,`main`,`visibility`,`currentWind`,`dt`,`currentSys`,`rain`,`timezone`,`id`,`name`,`cod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `ForecastWeather` (`placeId`,`isForceReload`,`timeId`,`latLngKey`,`lat`,`lng`,`timezone`,`timezoneOffset`,`hourly`,`daily`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `OneCallDataWeather` (`placeId`,`isForceReload`,`timeId`,`latLngKey`,`lat`,`lng`,`timezone`,`timezoneOffset`,`hourly`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `Place` (`id`,`order`,`name`,`lat`,`lng`,`isForceReload`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `WorldCity` (`id`,`city`,`cityAscii`,`lat`,`lng`,`country`,`iso2`,`adminName`,`adminNameAscii`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be the class for this kind; another type fails the cast with
        // ClassCastException before anything is bound.
        switch (kind) {
            case 7: {
                AirPollution air = (AirPollution) entity;
                statement.bindString(1, air.getPlaceId());
                statement.bindLong(2, air.getTimeId());
                statement.bindString(3, air.getLatLngKey());
                // coord, current and historical are stored as JSON text, not as columns of their
                // own.
                statement.bindString(4, gson.toJson(air.getCoord()));
                statement.bindString(5, gson.toJson(air.getCurrent()));
                statement.bindString(6, gson.toJson(air.getHistorical()));
                return;
            }
            case 8: {
                ChartWeather chart = (ChartWeather) entity;
                // ChartWeather fills slots 1-8 through the two shared helpers and binds only
                // hourly (9) by hand, the same layout as OneCallDataWeather.
                bindHead(statement, chart.getPlaceId(), chart.isForceReload(), chart.getTimeId(), chart.getLatLngKey());
                bindPosition(statement, chart.getLat(), chart.getLng(), chart.getTimezone(), chart.getTimezoneOffset());
                statement.bindString(9, gson.toJson(chart.getHourly()));
                return;
            }
            case 9: {
                CurrentWeather current = (CurrentWeather) entity;
                // CurrentWeather shares only the first four slots with the other weather tables;
                // from slot 5 on its columns differ, so they are bound one by one.
                bindHead(statement, current.getPlaceId(), current.isForceReload(), current.getTimeId(), current.getLatLngKey());
                statement.bindString(5, gson.toJson(current.getCoord()));
                statement.bindString(6, gson.toJson(current.getWeather()));
                statement.bindString(7, current.getBase());
                statement.bindString(8, gson.toJson(current.getMain()));
                statement.bindLong(9, current.getVisibility());
                statement.bindString(10, gson.toJson(current.getCurrentWind()));
                statement.bindLong(11, current.getDt());
                statement.bindString(12, gson.toJson(current.getCurrentSys()));
                // rain may be absent, so its column gets SQL NULL instead of JSON text; the other
                // objects here go through toJson unconditionally.
                if (current.getRain() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, gson.toJson(current.getRain()));
                }
                statement.bindLong(14, current.getTimezone());
                statement.bindLong(15, current.getId());
                statement.bindString(16, current.getName());
                statement.bindLong(17, current.getCod());
                return;
            }
            case 10: {
                ForecastWeather forecast = (ForecastWeather) entity;
                bindHead(statement, forecast.getPlaceId(), forecast.isForceReload(), forecast.getTimeId(), forecast.getLatLngKey());
                bindPosition(statement, forecast.getLat(), forecast.getLng(), forecast.getTimezone(), forecast.getTimezoneOffset());
                statement.bindString(9, gson.toJson(forecast.getHourly()));
                statement.bindString(10, gson.toJson(forecast.getDaily()));
                return;
            }
            case 11: {
                OneCallDataWeather oneCall = (OneCallDataWeather) entity;
                bindHead(statement, oneCall.getPlaceId(), oneCall.isForceReload(), oneCall.getTimeId(), oneCall.getLatLngKey());
                bindPosition(statement, oneCall.getLat(), oneCall.getLng(), oneCall.getTimezone(), oneCall.getTimezoneOffset());
                statement.bindString(9, gson.toJson(oneCall.getHourly()));
                return;
            }
            case 12: {
                Place place = (Place) entity;
                statement.bindString(1, place.getId());
                statement.bindLong(2, place.getOrder());
                statement.bindString(3, place.getName());
                statement.bindDouble(4, place.getLat());
                statement.bindDouble(5, place.getLng());
                // Booleans are stored as the integers 1 and 0.
                statement.bindLong(6, place.isForceReload() ? 1 : 0);
                return;
            }
            default: {
                WorldCity city = (WorldCity) entity;
                statement.bindString(1, city.getId());
                statement.bindString(2, city.getCity());
                statement.bindString(3, city.getCityAscii());
                // WorldCity binds lat and lng as text, unlike Place, which binds them as doubles.
                statement.bindString(4, city.getLat());
                statement.bindString(5, city.getLng());
                statement.bindString(6, city.getCountry());
                statement.bindString(7, city.getIso2());
                // Only the two admin names may be null and go through bindNullable; the other
                // WorldCity fields are bound directly as strings.
                bindNullable(statement, 8, city.getAdminName());
                bindNullable(statement, 9, city.getAdminNameAscii());
            }
        }
    }

    /**
     * Slots 1-4 hold the same columns in the same order in the ChartWeather, CurrentWeather,
     * ForecastWeather and OneCallDataWeather queries; for example, isForceReload true binds 1 at
     * slot 2.
     */
    private static void bindHead(SupportSQLiteStatement statement, String placeId, boolean isForceReload, long timeId, String latLngKey) {
        statement.bindString(1, placeId);
        statement.bindLong(2, isForceReload ? 1 : 0);
        statement.bindLong(3, timeId);
        statement.bindString(4, latLngKey);
    }

    /**
     * Slots 5-8 are lat, lng, timezone and timezoneOffset, used by ChartWeather, ForecastWeather
     * and OneCallDataWeather. CurrentWeather does not use this helper because its slot 5 is coord.
     */
    private static void bindPosition(SupportSQLiteStatement statement, double lat, double lng, String timezone, long timezoneOffset) {
        statement.bindDouble(5, lat);
        statement.bindDouble(6, lng);
        statement.bindString(7, timezone);
        statement.bindLong(8, timezoneOffset);
    }

    /**
     * Binds SQL NULL for a null string, otherwise the text.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
