/*
 * Pairs an owner with a lock object, a flag and a value, and its three constructors serve three
 * uses: a capacity-sized entry buffer, a lazily cached SharedPreferences string, and a location
 * listener registration. For the listener use, f removes the registration. It reads the listener
 * key and the registered flag under the holder's monitor and drops the stub from the client's
 * callback map. It then either asks the service to remove the stub or completes the task at once.
 * LocationResultHandler kind 0 changes the same flag and reads the same key under the same
 * monitor.
 */
package app.location2;

import android.content.SharedPreferences;
import android.os.Parcel;

import app.events.PreferencesHost;
import binding.ItemPlaceBinding;
import checks.Checks;
import client.RemoteClient;
import locationapi.LocationFeatures;
import storage.EntryStore;
import tasks.SharedCallbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationListenerHolder implements com.google.android.gms.common.api.internal.p_2 {
    /**
     * Its type depends on the constructor: an AtomicMarkableReference, a preference key, or
     * SharedCallbacks.DEFAULT.
     */
    public final Object lock;
    public final Object owner;

    /**
     * With largeBuffer true the store gets 8192 entries, otherwise 1024. The reference starts unmarked.
     */
    public LocationListenerHolder(ItemPlaceBinding binding, boolean largeBuffer) {
        this.owner = binding;
        this.value = new AtomicReference(null);
        this.registered = largeBuffer;
        int capacity;
        if (largeBuffer) {
            capacity = 8192;
        } else {
            capacity = 1024;
        }
        EntryStore buffer = new EntryStore(capacity);
        AtomicMarkableReference ref = new AtomicMarkableReference(buffer, false);
        this.lock = ref;
    }

    /**
     * Means a large buffer in the first use, an already loaded value in the preferences use, and a
     * registration still to remove remotely in the listener use.
     */
    public boolean registered;
    /**
     * Holds an AtomicReference, the cached preference string, or the holder callback, depending on
     * the use.
     */
    public Object value;

    public LocationListenerHolder(PreferencesHost owner, String key) {
        this.owner = owner;
        // An empty key fails the check. registered starts false, so the first read goes to
        // preferences.
        Checks.checkNotEmpty(key);
        this.lock = key;
    }

    public LocationListenerHolder(LocationClient client, com.google.android.gms.common.api.internal.m_2 stub) {
        SharedCallbacks callbacks;
        callbacks = SharedCallbacks.DEFAULT;
        this.lock = callbacks;
        this.owner = client;
        this.registered = true;
        this.value = stub;
    }

    /**
     * Synchronized on the holder, the same monitor that f and LocationResultHandler use when they
     * touch value and registered.
     */
    public final synchronized com.google.android.gms.common.api.internal.m_2 getHolderCallback() {
        com.google.android.gms.common.api.internal.m_2 cb;
        cb = (com.google.android.gms.common.api.internal.m_2) this.value;
        return cb;
    }
    /**
     * Reads preferences only on the first call, and later calls return the cached value. If the
     * key was absent, the cached value is null.
     */
    public final String getStoredValue() {
        if (this.registered) {
            return (String) this.value;
        }
        this.registered = true;
        String stored = ((PreferencesHost) this.owner).getPreferences().getString((String) this.lock, null);
        this.value = stored;
        return (String) this.value;
    }
    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously. The cache
     * is updated as well, but registered is left as it was.
     */
    public final void setStoredValue(String value) {

        SharedPreferences prefs = ((PreferencesHost) this.owner).getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString((String) this.lock, value);
        editor.apply();
        this.value = value;
    }

    @Override
    public final void f(RemoteClient remoteClient, Object obj) {
        LocationClientImpl locationClient = (LocationClientImpl) remoteClient;
        TaskCompletionSource source = (TaskCompletionSource) obj;
        com.google.android.gms.common.api.internal.k_2 listenerKey;
        boolean wasRegistered;
        // Key and flag are read together under the monitor so they form a matching pair. Fields b
        // and c are cleared before any service call.
        synchronized (this) {
            listenerKey = ((com.google.android.gms.common.api.internal.m_2) this.value).c;
            wasRegistered = this.registered;
            com.google.android.gms.common.api.internal.m_2 holderCallback = (com.google.android.gms.common.api.internal.m_2) this.value;
            holderCallback.b = null;
            holderCallback.c = null;
        }
        // With no key there is nothing registered, so the task completes with false without
        // touching the client.
        if (listenerKey == null) {
            source.setResult(Boolean.FALSE);
            return;
        }
        ((SharedCallbacks) (PendingActivityResult) this.lock).getClass();
        // The callback map stays locked through the removal and the service call that follows.
        synchronized (locationClient.locationCallbacks) {
            LocationCallbackStub stub = (LocationCallbackStub) locationClient.locationCallbacks.remove(listenerKey);
            // A key with no stub in the map, such as a second removal of the same listener, yields
            // false.
            if (stub == null) {
                source.setResult(Boolean.FALSE);
                return;
            }
            com.google.android.gms.common.api.internal.m_2 stubCallback = stub.holder.getHolderCallback();
            stubCallback.b = null;
            stubCallback.c = null;
            // If LocationResultHandler has already cleared registered, the remote call is skipped
            // and the task gets true at once.
            if (wasRegistered) {
                // Services with the required feature receive a LocationCallbackRequest on
                // transaction 89. Others receive a LocationRequestUpdateData on transaction 59.
                boolean isNewer = locationClient.hasFeature(LocationFeatures.REQUIRED_FEATURE);
                if (isNewer) {
                    LocationSettingsProxy service = (LocationSettingsProxy) locationClient.getService();
                    int hash = System.identityHashCode(stub);
                    // Capacity is the digit count plus 18, the length of "ILocationCallback@". For
                    // example, hash 12345 gives "ILocationCallback@12345" in a 23-char buffer.
                    StringBuilder sb = new StringBuilder(String.valueOf(hash).length() + 18);
                    sb.append("ILocationCallback@");
                    sb.append(hash);
                    String tag = sb.toString();

                    LocationCallbackRequest request = new LocationCallbackRequest(2, null, stub, null, tag);
                    // Carries Boolean.TRUE and the task source along with the request as a strong
                    // binder.
                    StatusResultCallback cb = new StatusResultCallback(Boolean.TRUE, source);
                    Parcel parcel = service.G1();
                    ParcelUtils.writeParcelable(parcel, request);
                    parcel.writeStrongBinder(cb);
                    service.X3(parcel, 89);
                } else {
                    LocationSettingsProxy service = (LocationSettingsProxy) locationClient.getService();
                    // Mode 1 callback: a code 1 reply completes the task with TRUE through
                    // FusedLocationProviderCallbackStub.
                    FusedLocationResultCallback payload = new FusedLocationResultCallback(Boolean.TRUE, source);
                    LocationRequestUpdateData request = new LocationRequestUpdateData(2, null, null, stub, null, payload, null);

                    Parcel parcel = service.G1();
                    ParcelUtils.writeParcelable(parcel, request);
                    service.X3(parcel, 59);
                }
            } else {
                source.setResult(Boolean.TRUE);
            }
        }
    }
}
