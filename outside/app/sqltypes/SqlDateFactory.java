/*
 * Returns a new SqlDateAdapter when type.a is exactly java.sql.Date.class, and null for every
 * other type, subclasses included.
 */
package app.sqltypes;

import a8.a0_2;
import a8.n_2;
import a8.z_2;
import h8.a_2;

import java.sql.Date;

public final class SqlDateFactory implements a0_2 {
    @Override // a8.a0_2
    public final z_2 b(n_2 serializer, a_2 type) {
        if (type.a == Date.class) {
            return new SqlDateAdapter(0);
        }
        return null;
    }
}
