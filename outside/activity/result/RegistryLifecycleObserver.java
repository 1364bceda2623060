/*
 * Attaches a registry key to a lifecycle: at start it installs the key's callback and delivers any
 * result held for it, at stop it removes only the callback, and at destroy it unregisters the key
 * completely. While stopped, results that arrive for the key are kept by the registry and handed
 * over at the next start. Any other lifecycle event is ignored.
 */
package activity.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ActivityResultContract;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final AppComponent mCallback;
    public final ActivityResultContract mContract;
    public final String mKey;
    public final ActivityResultRegistry mRegistry;

    public RegistryLifecycleObserver(ActivityResultRegistry activityResultRegistry, String key, AppComponent activityResultCallback, ActivityResultContract activityResultContract) {
        this.mRegistry = activityResultRegistry;
        this.mKey = key;
        this.mCallback = activityResultCallback;
        this.mContract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        boolean isStart = Lifecycle.Event.ON_START.equals(lifecycleEvent);
        String key = this.mKey;
        ActivityResultRegistry activityResultRegistry = this.mRegistry;
        if (!isStart) {
            if (Lifecycle.Event.ON_STOP.equals(lifecycleEvent)) {
                // Removing only the callback keeps the request code and launched state, so
                // onActivityResult stores an incoming result instead of dispatching it.
                activityResultRegistry.mCallbacks.remove(key);
                return;
            } else {
                if (Lifecycle.Event.ON_DESTROY.equals(lifecycleEvent)) {
                    // Destroy removes the code mapping, stored results and observers through the
                    // registry.
                    activityResultRegistry.unregister(key);
                    return;
                }
                return;
            }
        }
        ActivityResultContract activityResultContract = this.mContract;
        AppComponent activityResultCallback = this.mCallback;
        // Reinstalls the same contract and callback each time the owner starts, then delivers
        // pending values before stored raw ones.
        activityResultRegistry.mCallbacks.put(key, new CallbackEntry(activityResultContract, activityResultCallback));
        HashMap map = activityResultRegistry.mPendingResults;
        if (map.containsKey(key)) {
            Object result = map.get(key);
            map.remove(key);
            activityResultCallback.dispatchResult(result);
        }
        Bundle bundle = activityResultRegistry.mStoredResults;
        ParcelableRecord parcelableRecord = (ParcelableRecord) bundle.getParcelable(key);
        if (parcelableRecord != null) {
            bundle.remove(key);
            activityResultCallback.dispatchResult(activityResultContract.parseResult(parcelableRecord.intent, parcelableRecord.resultCode));
        }
    }
}
