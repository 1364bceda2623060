/*
 * Starts a stored intent through the j_2 callback's startActivityForResult with request code 2,
 * doing nothing when the intent is null.
 */
package app.core;

import android.content.Intent;

public final class IntentLauncher
extends LaunchAction {
    public final Intent intent;
    public final com.google.android.gms.common.api.internal.j_2 callback;

    public IntentLauncher(Intent intent, com.google.android.gms.common.api.internal.j_2 callback) {
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            com.google.android.gms.common.api.internal.j_2 callback = this.callback;
            int requestCode = 2;
            // The callback is called without a null check, so it must be set whenever the intent
            // is.
            callback.startActivityForResult(intent, requestCode);
        }
    }
}
