/*
 * Holds a client entry, a status code and optional extras, and turns them into a ConnectionStatus
 * passed to onComplete; subclasses supply onComplete and isResultReady. unregister detaches the
 * callback from the client's pending list.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import app.connection.ConnectionStatus;

public abstract class ClientCallback {
    public final CallbackEntry client;
    public final CallbackEntry clientRef;
    public Object result;
    public boolean done;
    public final int statusCode;
    public final Bundle extras;

    public ClientCallback(CallbackEntry client, int statusCode, Bundle extras) {
        this.client = client;
        this.clientRef = client;
        this.result = Boolean.TRUE;
        this.done = false;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    public abstract void onComplete(ConnectionStatus status);

    public abstract boolean isResultReady();

    public final void deliver() {
        CallbackEntry client = this.client;
        int statusCode = this.statusCode;
        // Status 0 means success: nothing is reported when isResultReady returns true; otherwise
        // the client moves to state 1 and onComplete receives status 8.
        if (statusCode == 0) {
            if (!this.isResultReady()) {
                client.updateState(1, null);
                this.onComplete(new ConnectionStatus(8, null));
            }
            return;
        }
        client.updateState(1, null);
        Bundle extras = this.extras;
        // For a non-zero code, the status carries the PendingIntent stored under "pendingIntent"
        // in the extras, or null when there are no extras.
        PendingIntent pendingIntent = extras != null ? (PendingIntent) extras.getParcelable("pendingIntent") : null;
        this.onComplete(new ConnectionStatus(statusCode, pendingIntent));
    }

    public final void unregister() {
        // The result is cleared under this object's lock and the removal under the pending list's
        // lock, so this method never holds both at once.
        synchronized (this) {
            this.result = null;
        }
        synchronized (this.clientRef.pendingCallbacks) {
            this.clientRef.pendingCallbacks.remove(this);
        }
    }
}
