package app.location2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Fused location provider callback that completes a {@link TaskCompletionSource}.
 */
public final class FusedLocationResultCallback extends FusedLocationProviderCallbackStub {
    /**
     * mode is 0 when payload is a LocationCallbackStub, and 1 when payload is the Boolean handed
     * to the task on success.
     */
    public final int mode;
    public final Object payload;
    public final TaskCompletionSource resultSource;

    /**
     * Creates a callback bound to a {@link TaskCompletionSource} and a location callback.
     * @param tcs Will receive the result
     * @param locationCallbackStub Location callback notified by the service
     */
    public FusedLocationResultCallback(TaskCompletionSource tcs, LocationCallbackStub locationCallbackStub) {
        super();
        mode = 0;
        resultSource = tcs;
        // In mode 0 a status completes the task with null, and location results go to this stub.
        payload = locationCallbackStub;
    }

    /**
     * Creates a callback bound to a {@link TaskCompletionSource}.
     * @param result Value given to the task on success
     * @param tcs Will receive the result
     */
    public FusedLocationResultCallback(Boolean result, TaskCompletionSource tcs) {
        super();
        mode = 1;
        payload = result;
        resultSource = tcs;
    }
}
