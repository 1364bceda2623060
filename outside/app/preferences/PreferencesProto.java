/*
 * Builds, once at class load, a map-entry descriptor whose keys are strings and whose values are
 * messages, with the ProtoMessages default instance as the default value.
 */
package app.preferences;

import androidx.datastore.preferences.protobuf.c2_2;
import androidx.datastore.preferences.protobuf.e2_2;
import androidx.datastore.preferences.protobuf.g2_2;
import androidx.datastore.preferences.protobuf.p0_2;

public abstract class PreferencesProto {
    static {
        c2_2 keyType = g2_2.STRING;
        e2_2 valueType = g2_2.MESSAGE;
        ProtoMessages defaultValue = ProtoMessages.getDefaultInstance();
        STRING_MESSAGE_ENTRY = new p0_2(keyType, valueType, defaultValue);
    }

    public static final p0_2 STRING_MESSAGE_ENTRY;
}
