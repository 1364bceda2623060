/*
 * A scalar encoder chosen by kind: kind 0 writes the value as a String, and any other kind unboxes
 * it as a Boolean and writes a boolean.
 */
package json;

import encoders.ScalarEncoder;
import encoders.ScalarEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements ScalarEncoder {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                ((ScalarEncoderContext) target).add((String) value);
                return;
            default:
                ((ScalarEncoderContext) target).add(((Boolean) value).booleanValue());
                return;
        }
    }
}
