/* Stand-in for Play services' PendingResult (com.google.android.gms.common.api). */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public PendingResult() {
    }

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
