/*
 * An object encoder chosen by kind: kind 1 writes a Map.Entry as two fields, its key under
 * ProtoEncoding.MAP_KEY and its value under MAP_VALUE, through the given ObjectEncoderContext;
 * kind 0 and every other kind throw EncodingException naming the value's canonical class name.
 */
package json;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import proto.ProtoEncoding;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                // For kind 1 the value must be a Map.Entry and the target an ObjectEncoderContext,
                // otherwise these casts throw ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext context = (ObjectEncoderContext) target;
                context.add(ProtoEncoding.MAP_KEY, entry.getKey());
                context.add(ProtoEncoding.MAP_VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
