package app.handler;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.internal.ads.xy;

/**
 * Main-thread callback: messages 0 and 1 hand their payload to {@link xy#u} and then fail.
 */
public final class MessageCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // Only what 0 and 1 are consumed; after xy.u both throw NullPointerException via throw
        // null, and other values return false so the Handler handles them itself.
        if (msg.what == 0) {
            xy.u(msg.obj);
            throw null;
        } else if (msg.what != 1) {
            return false;
        } else {
            xy.u(msg.obj);
            throw null;
        }
    }
}
