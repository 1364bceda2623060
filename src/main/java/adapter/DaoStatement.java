/*
 * Deletes every row of AirPollution whatever kind is; dao and kind are kept, but createQuery reads
 * neither. The SharedSQLiteStatement base lets Room reuse the one compiled statement.
 */
package adapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A DAO's shared statement; kind 1 empties the AirPollution table.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public DaoStatement(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM AirPollution";
    }
}
