package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralretra.weathersunnypro.vo.AirPollution;
import com.ralretra.weathersunnypro.vo.AirPollutionCoordinator;
import com.ralretra.weathersunnypro.vo.AirPollutionData;
import com.ralretra.weathersunnypro.vo.ChartWeather;
import com.ralretra.weathersunnypro.vo.Coord;
import com.ralretra.weathersunnypro.vo.CurrentRain;
import com.ralretra.weathersunnypro.vo.CurrentSys;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.CurrentWind;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Main;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.WorldCity;

import ads.client.AdsConfig;
import ads.client.DataCollectionGate;

import app.events.AppMetadata;
import app.events.BundleResult;
import app.events.ConsentSettings;
import app.events.DrawableHelper;
import app.events.MeasurementManager;
import app.events.MeasurementService;
import app.events.MeasurementStore;

import app.weather.db.AirPollutionCoordinatorTypeToken;
import app.weather.db.AirPollutionDataTypeToken;
import app.weather.db.AirPollutionDao;
import app.weather.db.CoordTypeToken;
import app.weather.db.CurrentRainTypeToken;
import app.weather.db.CurrentSysTypeToken;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.CurrentWindTypeToken;
import app.weather.db.DailyListTypeToken;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.HourlyChartListTypeToken;
import app.weather.db.HourlyListTypeToken;
import app.weather.db.MainTypeToken;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.OneCallHourlyListTypeToken;
import app.weather.db.PlaceDao;
import app.weather.db.WeatherDao;
import app.weather.db.WeatherListTypeToken;

import common.Checks;
import crash.CrashController;
import crash.CrashHandler;
import crash.ReportFileFilter;
import json.JsonConverter;
import logging.CrashLogger;
import persistence.ReportFiles;
import persistence.ReportPersistence;
import reports.SendReportsContinuation;
import reports.SendRequest;
import signals.ClickSignalsSource;
import signals.QuerySignalsProvider;
import sqlite.SqlQuery;
import support.CoNoBinding;
import support.DbQueries;
import util.CoroutineLauncher;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs one of several unrelated jobs, selected by {@code type}, on the two objects it was built with.
 */
public final class DispatchCallable implements Callable {
    /**
     * Selects the job: 0 to 6, 8 and 10 to 14 each have their own branch in call(), 7 and 9 go
     * through a(), and any other value runs the place query in call()'s default branch.
     */
    public final int type;
    /**
     * The meaning and runtime type of param and extra depend on type; each branch casts them, so a
     * mismatched pairing fails with ClassCastException when the job runs, not at construction.
     */
    public final Object param;
    public final Object extra;

    /**
     * Argument order is (param, type, extra); the other constructor takes (extra, param, type), so
     * using the wrong constructor swaps the two objects without any compile error.
     */
    public DispatchCallable(Object param, int type, Object extra) {
        this.type = type;
        this.param = param;
        this.extra = extra;
    }

    /**
     * Crash-report job. For type 7, param is a Boolean that chooses between sending (true) and
     * deleting (false) cached reports, and extra is a SendRequest. Every other type, including 9,
     * passes extra as a CrashHandler and param as a CoNoBinding to CrashHandler.handle.
     */
    public final Task a() {
        Task forResult;
        int type = this.type;
        Object param = this.param;
        Object extra = this.extra;
        switch (type) {
            case 7:
                // param is unboxed without a null check, so a null Boolean throws
                // NullPointerException here.
                boolean booleanValue = ((Boolean) param).booleanValue();
                CrashLogger logger = CrashLogger.instance;
                if (booleanValue) {
                    logger.debug("Sending cached crash reports...", null);
                    boolean dataCollectionToken = ((Boolean) param).booleanValue();
                    SendRequest sendRequest = (SendRequest) extra;
                    DataCollectionGate gate = ((CrashController) sendRequest.controller).dataCollection;
                    if (!dataCollectionToken) {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) gate.enabledTask).trySetResult(null);
                    // The gate's enabled task has just been completed; trySetResult leaves an
                    // earlier result in place instead of throwing. The send continuation runs on
                    // the background worker's executor and only after sendRequest.task succeeds;
                    // if that task fails, the continuation is skipped and the returned task fails
                    // with the same exception.
                    Executor executor = (Executor) ((CrashController) sendRequest.controller).backgroundWorker.executor;
                    forResult = ((Task) sendRequest.task).onSuccessTask(executor, new SendReportsContinuation(this, executor, 0));
                    return forResult;
                }
                // Delete path: first the report files that match reportFilter in the file store
                // directory are removed, then every file in the reports, priority and native
                // report directories.
                logger.info("Deleting cached crash reports...");
                SendRequest deleteRequest = (SendRequest) extra;
                CrashController controller = (CrashController) deleteRequest.controller;
                ReportFileFilter reportFilter = CrashController.reportFilter;
                // File.listFiles returns null when the directory is missing or cannot be read, so
                // each listing goes through listOrEmpty before iterating. The result of delete()
                // is ignored, so a file that cannot be removed is skipped without an error.
                for (File file : (List<File>) ReportFiles.listOrEmpty(((File) controller.fileStore.directory).listFiles(reportFilter))) {
                    file.delete();
                }
                ReportFiles reportFiles = ((ReportPersistence) ((CrashController) deleteRequest.controller).reportStore.persistence).files;
                ReportPersistence.deleteAll(ReportFiles.listOrEmpty(((File) reportFiles.reportsDir).listFiles()));
                ReportPersistence.deleteAll(ReportFiles.listOrEmpty(((File) reportFiles.priorityReportsDir).listFiles()));
                ReportPersistence.deleteAll(ReportFiles.listOrEmpty(((File) reportFiles.nativeReportsDir).listFiles()));
                ((CrashController) deleteRequest.controller).unsentReportsHandled.trySetResult(null);
                // unsentReportsHandled is completed only after every listed file has been
                // attempted, so anything waiting on it resumes after the deletions. The delete
                // path itself returns an already completed task with a null result.
                forResult = Tasks.forResult(null);
                return forResult;
            default:
                Task handled = CrashHandler.handle((CrashHandler) extra, (CoNoBinding) param);
                return handled;
        }
    }

    /**
     * Runs the job selected by type on the calling thread and returns its result. Every database
     * branch closes its cursor before it returns or throws.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int type = this.type;
        Object extra = this.extra;
        Object param = this.param;
        switch (type) {
            // param is a possibly null Context whose preferences are tried first. extra is the
            // application Context; it must be non-null because it is both the fallback store and
            // the source for the WebSettings lookup.
            case 0:
                Context context = (Context) param;
                Context appContext = (Context) extra;
                SharedPreferences sharedPreferences = null;
                boolean fromLocalCache = false;
                if (context != null) {
                    AdsLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdsLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = appContext.getSharedPreferences("admob_user_agent", 0);
                    fromLocalCache = true;
                }
                // A missing key and a stored empty string are treated the same way: both lead to
                // the WebSettings lookup below.
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    AdsLogger.log("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(appContext);
                    // Only the application's own preferences are written. A value found empty in
                    // param's preferences is therefore looked up again on every call. apply()
                    // writes asynchronously and returns at once.
                    if (fromLocalCache) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdsLogger.log("Persisting user agent.");
                    }
                }
                return string;
            case 1:
                WebViewHelper webViewHelper = AdsUtil.webViewHelper;
                // WebView database storage goes to a file named com.google.android.gms.ads.db
                // under the app's database directory.
                String absolutePath = ((Context) param).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) extra;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Pinch and built-in zoom stay enabled, while the on-screen zoom buttons are
                // hidden.
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is pinned to 100 percent only when this flag is true; otherwise the
                // WebView keeps its default text scaling.
                if (((Boolean) AdsConfig.instance.flags.a(ah.B0)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 2:
                return ((ClickSignalsSource) param).getClickSignals((String) extra);
            case 3:
                QuerySignalsProvider provider = (QuerySignalsProvider) param;
                cu signalRequest = (cu) extra;
                return provider.requestSignals(provider.context, signalRequest.a, signalRequest.b, signalRequest.c, signalRequest.d);
            // ensureInitialized runs before the manager is used. The Bundle loaded for param's
            // appId is wrapped unchanged in a BundleResult.
            case 4:
                ((MeasurementService) extra).manager.ensureInitialized();
                String appId = ((AppMetadata) param).appId;
                Bundle bundle = ((MeasurementService) extra).manager.loadBundle(appId);
                BundleResult bundleResult = new BundleResult(bundle);
                return bundleResult;
            // Here param is the String passed to readRecords. The store is checked for
            // initialization only after the manager itself has been initialized.
            case 5:
                ((MeasurementService) extra).manager.ensureInitialized();
                MeasurementStore store = ((MeasurementService) extra).manager.store;
                MeasurementManager.checkInitialized(store);
                return store.readRecords((String) param);
            case 6:
                AppMetadata metadata = (AppMetadata) param;
                String metadataAppId = metadata.appId;
                // A null or empty appId is rejected before any consent lookup.
                Checks.checkNotEmpty(metadataAppId);
                ConsentSettings consent = ((MeasurementManager) extra).getConsent(metadataAppId);
                DrawableHelper analyticsStorage = DrawableHelper.ANALYTICS_STORAGE;
                // Analytics storage must be granted both by the consent stored for this app and by
                // the consent string carried in the metadata. If either denies it, a warning is
                // logged and null is returned, so callers must accept a null instance id.
                if (consent.isGranted(analyticsStorage) && ConsentSettings.parse(100, metadata.consentSettings).isGranted(analyticsStorage)) {
                    return ((MeasurementManager) extra).resolveIdentity(metadata).getAppInstanceId();
                }
                ((MeasurementManager) extra).logger().warn.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 7:
                return a();
            case 8:
                // Finalizes the session named by param with a false flag; this branch always
                // returns null.
                CrashController.finalizeSession((CrashController) extra, (String) param, Boolean.FALSE);
                return null;
            case 9:
                return a();
            case 10: {
                // Cases 10 to 14 share one shape. Column indices are looked up by name first, only
                // the first row is read, and no row yields null. Each JSON column that must be
                // present throws IllegalStateException when it is NULL or parses to null.
                Cursor cursor = DbQueries.query(((AirPollutionDao) extra).database, (SqlQuery) param);
                try {
                    int placeIdIndex = CoroutineLauncher.requireColumn(cursor, "placeId");
                    int timeIdIndex = CoroutineLauncher.requireColumn(cursor, "timeId");
                    int latLngKeyIndex = CoroutineLauncher.requireColumn(cursor, "latLngKey");
                    int coordIndex = CoroutineLauncher.requireColumn(cursor, "coord");
                    int currentIndex = CoroutineLauncher.requireColumn(cursor, "current");
                    int historicalIndex = CoroutineLauncher.requireColumn(cursor, "historical");
                    AirPollution airPollution = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        Type coordinatorType = new AirPollutionCoordinatorTypeToken().type;
                        // A NULL column passes null to the converter; the check below turns that
                        // into an IllegalStateException naming the expected type.
                        AirPollutionCoordinator coordinator = (AirPollutionCoordinator) new JsonConverter().parse(cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex), coordinatorType);
                        if (coordinator == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionCoordinator', but it was NULL.");
                        }
                        Type currentType = new AirPollutionDataTypeToken().type;
                        AirPollutionData current = (AirPollutionData) new JsonConverter().parse(cursor.isNull(currentIndex) ? null : cursor.getString(currentIndex), currentType);
                        if (current == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionData', but it was NULL.");
                        }
                        // historical uses the same token type as current, because both are
                        // AirPollutionData.
                        Type historicalType = new AirPollutionDataTypeToken().type;
                        AirPollutionData historical = (AirPollutionData) new JsonConverter().parse(cursor.isNull(historicalIndex) ? null : cursor.getString(historicalIndex), historicalType);
                        if (historical == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionData', but it was NULL.");
                        }
                        airPollution = new AirPollution(placeId, timeId, latLngKey, coordinator, current, historical);
                    }
                    return airPollution;
                } finally {
                    // The cursor is closed on every exit, including the exceptions thrown above.
                    cursor.close();
                }
            }
            case 11: {
                Cursor cursor = DbQueries.query(((WeatherDao) extra).database, (SqlQuery) param);
                try {
                    int placeIdIndex = CoroutineLauncher.requireColumn(cursor, "placeId");
                    int isForceReloadIndex = CoroutineLauncher.requireColumn(cursor, "isForceReload");
                    int timeIdIndex = CoroutineLauncher.requireColumn(cursor, "timeId");
                    int latLngKeyIndex = CoroutineLauncher.requireColumn(cursor, "latLngKey");
                    int latIndex = CoroutineLauncher.requireColumn(cursor, "lat");
                    int lngIndex = CoroutineLauncher.requireColumn(cursor, "lng");
                    int timezoneIndex = CoroutineLauncher.requireColumn(cursor, "timezone");
                    int timezoneOffsetIndex = CoroutineLauncher.requireColumn(cursor, "timezoneOffset");
                    int hourlyIndex = CoroutineLauncher.requireColumn(cursor, "hourly");
                    ChartWeather chartWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        // Stored as an integer; any nonzero value reads as true.
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new HourlyChartListTypeToken().type;
                        ArrayList hourly = (ArrayList) new JsonConverter().parse(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.HourlyChart>', but it was NULL.");
                        }
                        chartWeather = new ChartWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly);
                    }
                    return chartWeather;
                } finally {
                    cursor.close();
                }
            }
            case 12: {
                Cursor cursor = DbQueries.query(((CurrentWeatherDao) extra).database, (SqlQuery) param);
                try {
                    int placeIdIndex = CoroutineLauncher.requireColumn(cursor, "placeId");
                    int isForceReloadIndex = CoroutineLauncher.requireColumn(cursor, "isForceReload");
                    int timeIdIndex = CoroutineLauncher.requireColumn(cursor, "timeId");
                    int latLngKeyIndex = CoroutineLauncher.requireColumn(cursor, "latLngKey");
                    int coordIndex = CoroutineLauncher.requireColumn(cursor, "coord");
                    int weatherIndex = CoroutineLauncher.requireColumn(cursor, "weather");
                    int baseIndex = CoroutineLauncher.requireColumn(cursor, "base");
                    int mainIndex = CoroutineLauncher.requireColumn(cursor, "main");
                    int visibilityIndex = CoroutineLauncher.requireColumn(cursor, "visibility");
                    int currentWindIndex = CoroutineLauncher.requireColumn(cursor, "currentWind");
                    int dtIndex = CoroutineLauncher.requireColumn(cursor, "dt");
                    int currentSysIndex = CoroutineLauncher.requireColumn(cursor, "currentSys");
                    int rainIndex = CoroutineLauncher.requireColumn(cursor, "rain");
                    int timezoneIndex = CoroutineLauncher.requireColumn(cursor, "timezone");
                    int idIndex = CoroutineLauncher.requireColumn(cursor, "id");
                    int nameIndex = CoroutineLauncher.requireColumn(cursor, "name");
                    int codIndex = CoroutineLauncher.requireColumn(cursor, "cod");
                    CurrentWeather currentWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        Type coordType = new CoordTypeToken().type;
                        Coord coord = (Coord) new JsonConverter().parse(cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex), coordType);
                        if (coord == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Coord', but it was NULL.");
                        }
                        Type weatherType = new WeatherListTypeToken().type;
                        ArrayList weather = (ArrayList) new JsonConverter().parse(cursor.isNull(weatherIndex) ? null : cursor.getString(weatherIndex), weatherType);
                        if (weather == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Weather>', but it was NULL.");
                        }
                        String base = cursor.getString(baseIndex);
                        Type mainType = new MainTypeToken().type;
                        Main main = (Main) new JsonConverter().parse(cursor.isNull(mainIndex) ? null : cursor.getString(mainIndex), mainType);
                        if (main == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Main', but it was NULL.");
                        }
                        long visibility = cursor.getLong(visibilityIndex);
                        Type windType = new CurrentWindTypeToken().type;
                        CurrentWind currentWind = (CurrentWind) new JsonConverter().parse(cursor.isNull(currentWindIndex) ? null : cursor.getString(currentWindIndex), windType);
                        if (currentWind == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentWind', but it was NULL.");
                        }
                        long dt = cursor.getLong(dtIndex);
                        Type sysType = new CurrentSysTypeToken().type;
                        CurrentSys currentSys = (CurrentSys) new JsonConverter().parse(cursor.isNull(currentSysIndex) ? null : cursor.getString(currentSysIndex), sysType);
                        if (currentSys == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentSys', but it was NULL.");
                        }
                        Type rainType = new CurrentRainTypeToken().type;
                        // Rain is optional, so a missing value stays null
                        CurrentRain rain = (CurrentRain) new JsonConverter().parse(cursor.isNull(rainIndex) ? null : cursor.getString(rainIndex), rainType);
                        // timezone, id, name and cod are read straight from the cursor while the
                        // object is built; unlike the JSON fields, they get no null check.
                        currentWeather = new CurrentWeather(placeId, isForceReload, timeId, latLngKey, coord, weather, base, main, visibility, currentWind, dt, currentSys, rain, cursor.getLong(timezoneIndex), cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getLong(codIndex));
                    }
                    return currentWeather;
                } finally {
                    cursor.close();
                }
            }
            case 13: {
                Cursor cursor = DbQueries.query(((ForecastWeatherDao) extra).database, (SqlQuery) param);
                try {
                    int placeIdIndex = CoroutineLauncher.requireColumn(cursor, "placeId");
                    int isForceReloadIndex = CoroutineLauncher.requireColumn(cursor, "isForceReload");
                    int timeIdIndex = CoroutineLauncher.requireColumn(cursor, "timeId");
                    int latLngKeyIndex = CoroutineLauncher.requireColumn(cursor, "latLngKey");
                    int latIndex = CoroutineLauncher.requireColumn(cursor, "lat");
                    int lngIndex = CoroutineLauncher.requireColumn(cursor, "lng");
                    int timezoneIndex = CoroutineLauncher.requireColumn(cursor, "timezone");
                    int timezoneOffsetIndex = CoroutineLauncher.requireColumn(cursor, "timezoneOffset");
                    int hourlyIndex = CoroutineLauncher.requireColumn(cursor, "hourly");
                    int dailyIndex = CoroutineLauncher.requireColumn(cursor, "daily");
                    ForecastWeather forecastWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new HourlyListTypeToken().type;
                        ArrayList hourly = (ArrayList) new JsonConverter().parse(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Hourly>', but it was NULL.");
                        }
                        Type dailyType = new DailyListTypeToken().type;
                        ArrayList daily = (ArrayList) new JsonConverter().parse(cursor.isNull(dailyIndex) ? null : cursor.getString(dailyIndex), dailyType);
                        if (daily == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Daily>', but it was NULL.");
                        }
                        forecastWeather = new ForecastWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly, daily);
                    }
                    return forecastWeather;
                } finally {
                    cursor.close();
                }
            }
            case 14: {
                Cursor cursor = DbQueries.query(((OneCallDataWeatherDao) extra).database, (SqlQuery) param);
                try {
                    int placeIdIndex = CoroutineLauncher.requireColumn(cursor, "placeId");
                    int isForceReloadIndex = CoroutineLauncher.requireColumn(cursor, "isForceReload");
                    int timeIdIndex = CoroutineLauncher.requireColumn(cursor, "timeId");
                    int latLngKeyIndex = CoroutineLauncher.requireColumn(cursor, "latLngKey");
                    int latIndex = CoroutineLauncher.requireColumn(cursor, "lat");
                    int lngIndex = CoroutineLauncher.requireColumn(cursor, "lng");
                    int timezoneIndex = CoroutineLauncher.requireColumn(cursor, "timezone");
                    int timezoneOffsetIndex = CoroutineLauncher.requireColumn(cursor, "timezoneOffset");
                    int hourlyIndex = CoroutineLauncher.requireColumn(cursor, "hourly");
                    OneCallDataWeather oneCallDataWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new OneCallHourlyListTypeToken().type;
                        ArrayList hourly = (ArrayList) new JsonConverter().parse(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.OneCallHourly>', but it was NULL.");
                        }
                        oneCallDataWeather = new OneCallDataWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly);
                    }
                    return oneCallDataWeather;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Reached for type 15 and any other type not handled above. Columns are read by
                // position, so the query must select the nine WorldCity fields in constructor
                // order. Positions 7 and 8 are checked for NULL; the others are read directly.
                Cursor cursor = DbQueries.query(((PlaceDao) extra).database, (SqlQuery) param);
                try {
                    // The list is presized to the row count. An empty result gives an empty list,
                    // not null, unlike the single-row branches.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WorldCity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Releases the SqlQuery held in param when this object is collected, for types 10 to 15 only;
     * every other type defers to Object.finalize. Collection timing is not guaranteed, so the
     * query is not released promptly after call().
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.type) {
            case 10:
                ((SqlQuery) this.param).release();
                return;
            case 11:
                ((SqlQuery) this.param).release();
                return;
            case 12:
                ((SqlQuery) this.param).release();
                return;
            case 13:
                ((SqlQuery) this.param).release();
                return;
            case 14:
                ((SqlQuery) this.param).release();
                return;
            case 15:
                ((SqlQuery) this.param).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Argument order is (extra, param, type), unlike the constructor above.
     */
    public DispatchCallable(Object extra, Object param, int type) {
        this.type = type;
        this.extra = extra;
        this.param = param;
    }
}
