package converter;

import com.google.gson.Gson;

/**
 * The database's type converter: the list and object columns are stored as Gson JSON text.
 */
public final class Converters {
    public final Gson gson = new Gson();
}
