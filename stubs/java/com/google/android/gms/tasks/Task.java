/*
 * Stand-in for Play services' Task (com.google.android.gms.tasks), used by the fused-location
 * stand-in. play-services-tasks is not on this build's class path. Listeners run on the main
 * looper; one bound to an activity is dropped if that activity is destroyed by then.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws if the task failed. */
    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
