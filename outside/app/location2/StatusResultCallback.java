/*
 * Status callback binder that keeps a result value and the task to complete.
 * LocationListenerHolder creates one with TRUE when it removes a listener on newer services.
 */
package app.location2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends com.google.android.gms.common.api.internal.h_2 {
    public final Object value;
    public final TaskCompletionSource resultSource;

    public StatusResultCallback(Boolean result, TaskCompletionSource tcs) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        value = result;
        resultSource = tcs;
    }
}
