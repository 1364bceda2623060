/*
 * Converts java.sql.Time values to and from 12-hour clock text in the pattern "hh:mm:ss a", with b
 * reading from an a_2 reader and c writing to a b_2 writer. One SimpleDateFormat per adapter
 * serves both directions under a lock on the adapter.
 */
package app.sqltypes;

import a8.z_2;
import i8.a_2;
import i8.b_2;

import com.google.gson.JsonSyntaxException;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends z_2 {
    public static final SqlTimeFactory FACTORY = new SqlTimeFactory();
    /**
     * The default locale also shapes the text: with English symbols, a local time of 14:05:09
     * formats as "02:05:09 PM".
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter(int unused) {
        this();
    }

    private SqlTimeAdapter() {
    }

    @Override // a8.z_2
    public final Object b(a_2 reader) {
        Time time;
        // Token kind 9 is consumed and read as null.
        if (reader.q0() == 9) {
            reader.m0();
            return null;
        }
        String text = reader.o0();
        synchronized (this) {
            TimeZone oldTimeZone = this.format.getTimeZone();
            try {
                try {
                    Date date = this.format.parse(text);
                    time = new Time(date.getTime());
                } catch (ParseException e) {
                    throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.c0(true), e);
                }
            } finally {
                // Runs even when parsing throws, so the shared format keeps its zone for later
                // calls.
                this.format.setTimeZone(oldTimeZone);
            }
        }
        return time;
    }

    @Override // a8.z_2
    public final void c(b_2 out, Object value) {
        String text;
        Time time = (Time) value;
        if (time == null) {
            out.d0();
            return;
        }
        synchronized (this) {
            text = this.format.format(time);
        }
        out.m0(text);
    }
}
