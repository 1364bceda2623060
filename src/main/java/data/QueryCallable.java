/*
 * Builds its result through one cursor opened on the DAO's database with the given Room query, and
 * the cursor is closed however the call ends. The same query object is kept for every call and is
 * released only when the callable is finalized.
 */
package data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.weather.db.PlaceDao;

import com.ralretra.weathersunnypro.vo.Place;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the Place DAO's queries for LiveData: kind 0 reads every place row, kind 1 the
 * `order` of one place (null when there is no such place).
 */
public final class QueryCallable implements Callable<Object> {
    public final PlaceDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryCallable(PlaceDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Any kind other than 1 takes the list path, not only 0.
            if (kind == 1) {
                // An empty result or a NULL first column gives null; otherwise the first row's
                // first column is boxed, e.g. 3 becomes Integer 3.
                return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            }
            // The indexes are looked up once by name, so a missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int reloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForceReload");
            ArrayList<Place> places = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isForceReload is stored as an INTEGER: any nonzero value, such as 1, becomes
                // true, and 0 becomes false.
                places.add(new Place(cursor.getString(idIndex), cursor.getInt(orderIndex), cursor.getString(nameIndex), cursor.getDouble(latIndex), cursor.getDouble(lngIndex), cursor.getInt(reloadIndex) != 0));
            }
            return places;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
