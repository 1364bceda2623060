/*
 * Reads and writes java.sql.Timestamp through a delegate adapter for java.util.Date, so its text
 * format is whatever that delegate uses.
 */
package app.sqltypes;

import a8.z_2;
import i8.a_2;
import i8.b_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends z_2 {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
    public final z_2 dateAdapter;

    public SqlTimestampAdapter(z_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override // a8.z_2
    public final Object b(a_2 reader) {
        Date date = (Date) this.dateAdapter.b(reader);
        // The delegate's milliseconds are copied into a new Timestamp; a null result stays null.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // a8.z_2
    public final void c(b_2 out, Object value) {
        this.dateAdapter.c(out, (Timestamp) value);
    }
}
