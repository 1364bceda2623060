/*
 * Only exactly java.sql.Timestamp gets an adapter, with the z_2 from serializer.c for
 * java.util.Date as its delegate; every other type yields null.
 */
package app.sqltypes;

import a8.a0_2;
import a8.n_2;
import a8.z_2;
import h8.a_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampFactory implements a0_2 {
    @Override // a8.a0_2
    public final z_2 b(n_2 serializer, a_2 type) {
        if (type.a != Timestamp.class) {
            return null;
        }
        z_2 dateTypeAdapter = serializer.c(new a_2<>(Date.class));
        return new SqlTimestampAdapter(dateTypeAdapter);
    }
}
