package app.repository;

import android.database.Cursor;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.WorldCity;

import app.weather.db.WorldCityDaoImpl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;

public final class WorldCitySeedJob extends fa.h_2 implements ka.p_2 {
    public final WorldCitySource source;

    public WorldCitySeedJob(WorldCitySource worldCitySource, da.e_2 continuation2) {
        this.source = worldCitySource;
        super(2, continuation2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        WorldCitySeedJob job = (WorldCitySeedJob) j((ta.y_2) obj, (da.e_2) obj2);
        z9.i_2 unit = z9.i_2.a;
        job.l(unit);
        return unit;
    }

    @Override
    public final da.e_2 j(Object obj, da.e_2 continuation2) {
        return new WorldCitySeedJob(this.source, continuation2);
    }

    // Fills the WorldCity table from the bundled asset when it is still empty.
    @Override
    public final Object l(Object obj) {
        i0_2.E(obj);
        WorldCityDaoImpl worldCityDao = (WorldCityDaoImpl) this.source.worldCityDao;
        s1.b0_2 countQuery = s1.b0_2.a(0, "SELECT count(id) FROM WorldCity");
        s1.x_2 db = worldCityDao.db;
        db.b();
        Cursor cursor = i2.i0_2.m(db, countQuery);
        int count;
        try {
            // A cursor with no row counts as zero, which triggers seeding.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closed in finally so the cursor is released even when reading the count throws.
            cursor.close();
            countQuery.w();
        }
        // Seeding only an empty table keeps later runs from inserting the cities twice.
        if (count == 0) {
            ArrayList cities = new ArrayList();
            try {
                InputStream open = this.source.context.getAssets().open("worldcities.json");
                la.i_2.g(open, "open(...)");
                byte[] bytes = new byte[open.available()];
                open.read(bytes);
                open.close();
                Charset defaultCharset = Charset.defaultCharset();
                la.i_2.g(defaultCharset, "defaultCharset(...)");
                String json = new String(bytes, defaultCharset);
                Type type = new WorldCityListType().b;
                la.i_2.g(type, "getType(...)");
                Object obj3 = new a8.n_2().b(json, type);
                la.i_2.g(obj3, "fromJson(...)");
                cities = (ArrayList) obj3;
                // One extra entry per distinct admin area, with the next id and no city name.
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (Object next : cities) {
                    // HashSet.add returns false for a repeat, so only the first city of each admin
                    // area is kept.
                    if (hashSet.add(((WorldCity) next).getAdminNameAscii())) {
                        arrayList.add(next);
                    }
                }
                for (WorldCity worldCity : (ArrayList<WorldCity>) arrayList) {
                    // Ids must be numeric strings: "1840034016" gives "1840034017". A non-numeric
                    // id throws NumberFormatException, which the IOException handler does not
                    // catch.
                    cities.add(new WorldCity(String.valueOf(Long.parseLong(worldCity.getId()) + 1L), "", "", worldCity.getLat(), worldCity.getLng(), worldCity.getCountry(), worldCity.getIso2(), worldCity.getAdminName(), worldCity.getAdminNameAscii()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // After an IOException nothing is inserted, so the table stays empty and the next
                // run tries again.
                cities = new ArrayList();
            }
            s1.x_2 insertDb = worldCityDao.db;
            insertDb.b();
            insertDb.c();
            // All rows go in through one transaction with one reused statement; an empty list
            // commits no rows.
            try {
                q2.b_2 insertionAdapter = worldCityDao.worldCityInsertionAdapter;
                w1.h_2 statement = insertionAdapter.c();
                try {
                    for (Object city : cities) {
                        insertionAdapter.t(statement, city);
                        statement.W();
                    }
                } finally {
                    insertionAdapter.q(statement);
                }
                insertDb.n();
            } finally {
                insertDb.j();
            }
        }
        return z9.i_2.a;
    }
}
