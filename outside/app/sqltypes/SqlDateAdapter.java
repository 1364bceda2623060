/*
 * Converts java.sql.Date values to and from text in the pattern "MMM d, yyyy": b reads one value
 * from an a_2 reader and c writes one to a b_2 writer. Both methods share one SimpleDateFormat per
 * adapter and lock on the adapter while using it.
 */
package app.sqltypes;

import a8.z_2;
import i8.a_2;
import i8.b_2;

import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends z_2 {
    public static final SqlDateFactory FACTORY = new SqlDateFactory();
    /**
     * SimpleDateFormat keeps mutable parse state, so every use below happens inside
     * synchronized(this).
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter(int unused) {
        this();
    }

    private SqlDateAdapter() {
    }

    @Override // a8.z_2
    public final Object b(a_2 reader) {
        java.sql.Date date;
        // Token kind 9 is consumed and yields null instead of a date.
        if (reader.q0() == 9) {
            reader.m0();
            return null;
        }
        String text = reader.o0();
        synchronized (this) {
            TimeZone oldTimeZone = this.format.getTimeZone();
            try {
                try {
                    date = new java.sql.Date(this.format.parse(text).getTime());
                } catch (ParseException e) {
                    throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + reader.c0(true), e);
                }
            } finally {
                // Runs even when parsing throws, so a parse cannot leave a different zone on the
                // shared format for later calls.
                this.format.setTimeZone(oldTimeZone);
            }
        }
        return date;
    }

    @Override // a8.z_2
    public final void c(b_2 out, Object value) {
        String text;
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            out.d0();
            return;
        }
        synchronized (this) {
            text = this.format.format(date);
        }
        out.m0(text);
    }
}
