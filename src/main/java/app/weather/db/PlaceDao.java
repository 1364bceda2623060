package app.weather.db;

import adapter.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The Place table's DAO: the insert adapter and the shared delete, move and reorder statements
 * that the repository's jobs bind and run.
 */
public final class PlaceDao {

    public final RoomDatabase db;

    public final InsertAdapter insertionAdapter;

    /** Binds the place id. */
    public final SharedSQLiteStatement deleteStatement;

    /** Binds lat, lng, the reload flag and the place id. */
    public final SharedSQLiteStatement updateCoordinatesStatement;

    /** Binds the order and the place id. */
    public final SharedSQLiteStatement updateOrderStatement;

    public PlaceDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new InsertAdapter(this, db, 12);
        this.deleteStatement = statement(db, "DELETE FROM Place WHERE id = ?");
        this.updateCoordinatesStatement = statement(db, "UPDATE Place SET lat = ?, lng = ?, isForceReload = ? WHERE id = ?");
        this.updateOrderStatement = statement(db, "UPDATE Place SET `order` = ? WHERE id = ?");
    }

    private static SharedSQLiteStatement statement(RoomDatabase db, String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }
}
