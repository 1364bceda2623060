/*
 * Keeps track of activity-result requests by string key: each key gets a random request code, and
 * results that come back are routed by that code to a registered callback. A result is held in
 * storage instead when its key has no callback or was not launched. register installs a callback
 * and immediately hands over any held result for its key. unregister tears down the code mapping,
 * the held results and the lifecycle observers for the key. Subclasses supply onLaunch to actually
 * start the request.
 */
package activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleEventObserver;

import contract.ActivityResultContract;

import app.random.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class ActivityResultRegistry {
    /**
     * Two-way mapping kept in step with mKeyToCode by reserveRequestCode and unregister, so each
     * key owns at most one code and each code at most one key.
     */
    public final HashMap mCodeToKey = new HashMap();
    public final HashMap mKeyToCode = new HashMap();
    public final HashMap mLifecycleContainers = new HashMap();
    /**
     * Keys whose launch is still waiting for a result; onActivityResult removes a key once it
     * dispatches, and unregister keeps the code mapping while the key is listed here.
     */
    public ArrayList mLaunchedKeys = new ArrayList();
    public final transient HashMap mCallbacks = new HashMap();
    public final HashMap mPendingResults = new HashMap();
    /**
     * Raw intent and result code for results that arrived with no live callback, parsed only later
     * when a callback is installed.
     */
    public final Bundle mStoredResults = new Bundle();

    /**
     * Returns false only for unknown codes; any known code counts as handled, whether dispatched
     * now or stored.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.mCodeToKey.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        CallbackEntry callbackEntry = (CallbackEntry) this.mCallbacks.get(key);
        // No live callback, or a key that was never launched, means the result is stored raw
        // rather than dispatched, and any older pending value for the key is discarded.
        if (callbackEntry == null || callbackEntry.callback == null || !this.mLaunchedKeys.contains(key)) {
            this.mPendingResults.remove(key);
            this.mStoredResults.putParcelable(key, new ParcelableRecord(intent, resultCode));
            return true;
        }
        callbackEntry.callback.dispatchResult(callbackEntry.contract.parseResult(intent, resultCode));
        this.mLaunchedKeys.remove(key);
        return true;
    }

    /**
     * Reserves the code before installing the callback, then drains the pending map first and
     * stored raw results second, so a waiting result reaches the new callback during this call.
     */
    public final ActivityResultLauncher register(String key, ActivityResultContract activityResultContract, AppComponent activityResultCallback) {
        reserveRequestCode(key);
        this.mCallbacks.put(key, new CallbackEntry(activityResultContract, activityResultCallback));
        HashMap map = this.mPendingResults;
        if (map.containsKey(key)) {
            Object result = map.get(key);
            map.remove(key);
            activityResultCallback.dispatchResult(result);
        }
        Bundle bundle = this.mStoredResults;
        ParcelableRecord parcelableRecord = (ParcelableRecord) bundle.getParcelable(key);
        if (parcelableRecord != null) {
            bundle.remove(key);
            activityResultCallback.dispatchResult(activityResultContract.parseResult(parcelableRecord.intent, parcelableRecord.resultCode));
        }
        return new ActivityResultLauncher(this, key, activityResultContract, 1);
    }

    public final void reserveRequestCode(String key) {
        HashMap map = this.mKeyToCode;
        // An existing code is reused, so registering the same key twice keeps its original request
        // code.
        if (((Integer) map.get(key)) != null) {
            return;
        }
        // nextInt gives 0 to 2147418111; adding 65536 gives codes from 65536 up to exactly
        // Integer.MAX_VALUE, so the sum never overflows and never falls below 65536.
        int randomNumber = RandomSource.defaultSource.getRandom().nextInt(2147418112);
        while (true) {
            int requestCode = randomNumber + 65536;
            HashMap map2 = this.mCodeToKey;
            // On collision with a code already held by another key, a fresh random number is drawn
            // and the loop tries again.
            if (!map2.containsKey(Integer.valueOf(requestCode))) {
                map2.put(Integer.valueOf(requestCode), key);
                map.put(key, Integer.valueOf(requestCode));
                return;
            }
            randomNumber = RandomSource.defaultSource.getRandom().nextInt(2147418112);
        }
    }

    public final void unregister(String key) {
        ArrayList arrayList;
        // While a launch is outstanding the code-to-key mapping survives, so a late result can
        // still be matched and stored by onActivityResult.
        if (!this.mLaunchedKeys.contains(key)) {
            Integer num = (Integer) this.mKeyToCode.remove(key);
            if (num != null) {
                this.mCodeToKey.remove(num);
            }
        }
        this.mCallbacks.remove(key);
        HashMap map = this.mPendingResults;
        if (map.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + map.get(key));
            map.remove(key);
        }
        Bundle bundle = this.mStoredResults;
        if (bundle.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + bundle.getParcelable(key));
            bundle.remove(key);
        }
        HashMap map2 = this.mLifecycleContainers;
        LifecycleContainer lifecycleContainer = (LifecycleContainer) map2.get(key);
        if (lifecycleContainer != null) {
            // Every observer is detached from its lifecycle before the list is cleared and the
            // container dropped.
            Iterator it = lifecycleContainer.observers.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                arrayList = lifecycleContainer.observers;
                if (!hasNext) {
                    break;
                }
                lifecycleContainer.lifecycle.removeObserver((LifecycleEventObserver) it.next());
            }
            arrayList.clear();
            map2.remove(key);
        }
    }

    public abstract void onLaunch(int requestCode, ActivityResultContract activityResultContract, Object input);
}
