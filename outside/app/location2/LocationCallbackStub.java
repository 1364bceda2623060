/*
 * Binder for the location callback interface, tied to one LocationListenerHolder.
 */
package app.location2;

import locationapi.LocationCallbackBase;

public final class LocationCallbackStub extends LocationCallbackBase {
    public final LocationListenerHolder holder;

    public LocationCallbackStub(LocationListenerHolder holder) {
        super("com.google.android.gms.location.ILocationCallback", 2);
        this.holder = holder;
    }

    /**
     * Passes a kind-0 LocationResultHandler to the holder's callback. When that handler runs, it
     * marks the holder unregistered and unregisters its listener key.
     */
    @Override
    final public void onLocationResult() {
        com.google.android.gms.common.api.internal.m_2 cb = holder.getHolderCallback();
        cb.a(new LocationResultHandler(this));
    }
}
