/*
 * Stand-in for the app's signing-certificate check (com.android.support.GetConfig), which is not
 * in the repository. The check stays in force: no build made here carries the app's signing
 * certificate, so it lets nothing pass. It does not decode or compare its argument.
 */
package com.android.support;

import android.app.Activity;

public final class GetConfig {
    private GetConfig() {
    }

    /** Always refuses: finishes the calling activity and returns false. */
    public static boolean checker(Activity activity, String encodedFingerprint) {
        activity.finish();
        return false;
    }
}
