/*
 * Wraps one String as client options whose equality and hash depend only on that string.
 */
package app.core;

import app.api.ClientOptions;
import app.options.OptionsBuilder;
import app.util.ObjectChecks;

import java.util.Arrays;

public final class StringKey
implements ClientOptions {
    public final String key;
    /**
     * DEFAULT takes its string from an OptionsBuilder built with argument 2.
     */
    public static final StringKey DEFAULT = new StringKey(new OptionsBuilder(2).value);

    public StringKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof StringKey)) {
            return false;
        }
        StringKey other = (StringKey)object;
        return ObjectChecks.areEqual(this.key, other.key);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts a null key: the one-element array then hashes to 31.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
