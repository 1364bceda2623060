/*
 * Decides once, at class initialisation, whether the java.sql types can be used, and publishes the
 * result as available plus three factory fields that are null when they cannot.
 */
package app.sqltypes;

public abstract class SqlTypes {
    public static final boolean available;
    public static SqlDateFactory DATE_FACTORY;
    public static SqlTimeFactory TIME_FACTORY;
    public static SqlTimestampFactory TIMESTAMP_FACTORY;

    static {
        // The java.sql classes are not present on every platform.
        boolean supported = false;
        try {
            // Only java.sql.Date is probed; its presence is taken as support for Time and
            // Timestamp too.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException e) {
        }
        available = supported;
        if (supported) {
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
