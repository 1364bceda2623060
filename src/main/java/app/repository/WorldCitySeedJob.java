/*
 * Seeds the WorldCity table from the worldcities.json asset when the table has no rows. It first
 * counts rows, and only on zero it reads the whole asset and parses it with Gson. It then appends
 * one extra entry per admin area and inserts every entry in one transaction through the DAO's
 * insertion adapter. invoke runs a fresh copy that create makes with the same WorldCitySource.
 */
package app.repository;

import android.database.Cursor;

import kotlin.ResultKt;
import com.ralretra.weathersunnypro.vo.WorldCity;

import app.weather.db.WorldCityDaoImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;

public final class WorldCitySeedJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WorldCitySource source;

    public WorldCitySeedJob(WorldCitySource worldCitySource, Continuation continuation2) {
        super(2, continuation2);
        this.source = worldCitySource;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        WorldCitySeedJob job = (WorldCitySeedJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation2) {
        return new WorldCitySeedJob(this.source, continuation2);
    }

    // Fills the WorldCity table from the bundled asset when it is still empty.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast lets the job use the DAO's database and insertionAdapter fields directly. A
        // WorldCityDao of another class would throw ClassCastException here.
        WorldCityDaoImpl worldCityDao = (WorldCityDaoImpl) this.source.worldCityDao;
        androidx.room.RoomSQLiteQuery countQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT count(id) FROM WorldCity", 0);
        androidx.room.RoomDatabase db = worldCityDao.database;
        db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(db, countQuery, false, null);
        int count;
        try {
            // An empty cursor counts as zero rows, so seeding still runs.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            countQuery.release();
        }
        // Any non-zero count skips seeding entirely, so a partly filled table is not topped up.
        if (count == 0) {
            ArrayList cities = new ArrayList();
            try {
                InputStream open = this.source.context.getAssets().open("worldcities.json");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                // The buffer is sized by available() and filled by one read call. Its bytes are
                // then decoded with the device's default charset.
                byte[] bytes = new byte[open.available()];
                open.read(bytes);
                open.close();
                Charset defaultCharset = Charset.defaultCharset();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultCharset, "defaultCharset(...)");
                String json = new String(bytes, defaultCharset);
                Type type = new WorldCityListType().getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                Object parsed = new com.google.gson.Gson().fromJson(json, type);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                cities = (ArrayList) parsed;
                // One extra entry per distinct admin area, with the next id and no city name.
                HashSet adminAreas = new HashSet();
                ArrayList firstCityPerAdminArea = new ArrayList();
                for (Object next : cities) {
                    // HashSet.add returns true only the first time a name appears, so the earliest
                    // city of each admin area is kept, in file order.
                    if (adminAreas.add(((WorldCity) next).getAdminNameAscii())) {
                        firstCityPerAdminArea.add(next);
                    }
                }
                for (WorldCity worldCity : (ArrayList<WorldCity>) firstCityPerAdminArea) {
                    // The extra entry's id is the source id plus one, e.g. "1234" gives "1235". A
                    // non-numeric id makes parseLong throw NumberFormatException, which the
                    // IOException catch does not handle. Appending to cities is possible because
                    // the loop walks firstCityPerAdminArea.
                    cities.add(new WorldCity(String.valueOf(Long.parseLong(worldCity.getId()) + 1L), "", "", worldCity.getLat(), worldCity.getLng(), worldCity.getCountry(), worldCity.getIso2(), worldCity.getAdminName(), worldCity.getAdminNameAscii()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // After a read failure nothing is inserted and the count stays zero, so the next
                // run tries again.
                cities = new ArrayList();
            }
            androidx.room.RoomDatabase insertDb = worldCityDao.database;
            insertDb.assertNotMainThread();
            insertDb.beginTransaction();
            try {
                adapter.InsertAdapter insertionAdapter = worldCityDao.insertionAdapter;
                androidx.sqlite.db.SupportSQLiteStatement statement = insertionAdapter.acquire();
                try {
                    for (Object city : cities) {
                        insertionAdapter.bind(statement, city);
                        statement.executeInsert();
                    }
                } finally {
                    insertionAdapter.release(statement);
                }
                // Reached only when every insert succeeds; otherwise endTransaction rolls back all
                // the rows.
                insertDb.setTransactionSuccessful();
            } finally {
                insertDb.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
