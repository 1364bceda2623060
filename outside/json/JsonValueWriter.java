/*
 * Writes values as JSON through an Android JsonWriter and also serves as the context that object
 * and scalar encoders write back into. appendValue picks an output form by runtime type and
 * recurses into arrays, collections and maps. For other objects it looks up a registered encoder
 * by exact class, and that encoder calls the add methods, which write a field name and then a
 * value. appendValue wraps object and fallback encoders in braces, while scalar encoders write one
 * bare value, so an encoder must not open its own object.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ScalarEncoder;
import encoders.ScalarEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ScalarEncoderContext {
    public final JsonWriter writer;
    /**
     * Both encoder maps are keyed by Class and read with value.getClass(), so only the exact class
     * matches; a subclass of a registered type falls through to the later checks.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, appendField drops null fields entirely, name included; the primitive add
     * overloads never see null and are unaffected.
     */
    public final boolean ignoreNullValues;
    // true while this context may still be written to
    public final boolean active;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final void checkNotClosed() {
        // Since active is final and set to true in the constructor, this check passes for the
        // whole life of the instance.
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * The order of checks matters: null, Number, arrays, Collection and Map are handled before any
     * registered encoder is consulted, so an encoder registered for a List or Map class is never
     * used.
     */
    public final JsonValueWriter appendValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        // A byte[] becomes one Base64 string with no line breaks, primitive arrays become JSON
        // arrays of their elements, and object arrays recurse per element; new int[]{1, 2} is
        // written as [1,2].
        if (value.getClass().isArray()) {
            int i = 0;
            if (value instanceof byte[]) {
                checkNotClosed();
                jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
                jsonWriter.endArray();
                return this;
            }
            if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                while (i < length) {
                    long item = longs[i];
                    checkNotClosed();
                    jsonWriter.value(item);
                    i++;
                }
                jsonWriter.endArray();
                return this;
            }
            if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
                jsonWriter.endArray();
                return this;
            }
            if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
                jsonWriter.endArray();
                return this;
            }
            // Number[] and other object arrays go through appendValue per element, so null
            // elements, nested arrays and maps each get their own handling.
            if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                while (i < length) {
                    appendValue(numbers[i]);
                    i++;
                }
                jsonWriter.endArray();
                return this;
            }
            Object[] objects = (Object[]) value;
            int length = objects.length;
            while (i < length) {
                appendValue(objects[i]);
                i++;
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                appendValue(item);
            }
            jsonWriter.endArray();
            return this;
        }
        // Map entries become object members through appendField, so ignoreNullValues applies to
        // map values too: a map holding "a" mapped to null gives {} when nulls are ignored and
        // {"a":null} otherwise.
        if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    appendField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // A key that is not a String fails the cast and is reported with the key and
                    // its class.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // The object encoder writes its fields into this context between beginObject and
        // endObject.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
            return this;
        }
        // A scalar encoder writes one bare value, for example through add(String) or add(boolean).
        ScalarEncoder valueEncoder = (ScalarEncoder) this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        // Enums without a registered encoder are written by name, except CallbackEntry enums,
        // which are written as their number.
        if (value instanceof Enum) {
            if (value instanceof CallbackEntry) {
                int number = ((CallbackEntry) value).getNumber();
                checkNotClosed();
                jsonWriter.value(number);
                return this;
            }
            String name = ((Enum) value).name();
            checkNotClosed();
            jsonWriter.value(name);
            return this;
        }
        // Anything left goes to the fallback encoder inside a new object; a MapEntryEncoder of
        // kind 1 writes the value as a key/value entry there, while kind 0 throws
        // EncodingException.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * Writes a named member, so the caller must be inside a JSON object; JsonWriter rejects a name
     * anywhere else.
     */
    public final JsonValueWriter appendField(Object value, String name) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (this.ignoreNullValues) {
            if (value != null) {
                checkNotClosed();
                jsonWriter.name(name);
                appendValue(value);
            }
        } else {
            // With nulls kept, the name is always written and a null value becomes JSON null.
            checkNotClosed();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            }
            appendValue(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        appendField(value, field.name);
        return this;
    }

    @Override
    public final ScalarEncoderContext add(String value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ScalarEncoderContext add(boolean value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // Primitive fields always write the name and then the value, with no null skipping.
        String name = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        String name = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }
}
