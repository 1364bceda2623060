/*
 * Starts a stored intent from a stored activity so the result returns to that activity, with the
 * request code fixed at 2.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher
extends LaunchAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        // With a null intent, launch does nothing.
        if (intent != null) {
            Activity activity = this.activity;
            int requestCode = this.requestCode;
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
