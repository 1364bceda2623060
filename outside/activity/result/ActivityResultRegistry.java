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
    public final HashMap mCodeToKey = new HashMap();
    public final HashMap mKeyToCode = new HashMap();
    public final HashMap mLifecycleContainers = new HashMap();
    public ArrayList mLaunchedKeys = new ArrayList();
    public final transient HashMap mCallbacks = new HashMap();
    public final HashMap mPendingResults = new HashMap();
    public final Bundle mStoredResults = new Bundle();

    /**
     * Returns false for request codes this registry never issued. A result is stored raw,
     * replacing any pending one for the key, when there is no live callback or the key was not
     * launched. It is then delivered by register or on ON_START.
     */
    public final boolean onActivityResult(int i, int i2, Intent intent) {
        String str = (String) this.mCodeToKey.get(Integer.valueOf(i));
        if (str == null) {
            return false;
        }
        CallbackEntry callbackEntry = (CallbackEntry) this.mCallbacks.get(str);
        if (callbackEntry == null || callbackEntry.callback == null || !this.mLaunchedKeys.contains(str)) {
            this.mPendingResults.remove(str);
            this.mStoredResults.putParcelable(str, new ParcelableRecord(intent, i2));
            return true;
        }
        callbackEntry.callback.dispatchResult(callbackEntry.contract.parseResult(intent, i2));
        this.mLaunchedKeys.remove(str);
        return true;
    }

    /**
     * Reuses an existing request code for the same key. The callback replaces any earlier one, and
     * queued results are flushed to it as in RegistryLifecycleObserver.
     */
    public final ActivityResultLauncher register(String str, ActivityResultContract activityResultContract, AppComponent activityResultCallback) {
        reserveRequestCode(str);
        this.mCallbacks.put(str, new CallbackEntry(activityResultContract, activityResultCallback));
        HashMap map = this.mPendingResults;
        if (map.containsKey(str)) {
            Object obj = map.get(str);
            map.remove(str);
            activityResultCallback.dispatchResult(obj);
        }
        Bundle bundle = this.mStoredResults;
        ParcelableRecord parcelableRecord = (ParcelableRecord) bundle.getParcelable(str);
        if (parcelableRecord != null) {
            bundle.remove(str);
            activityResultCallback.dispatchResult(activityResultContract.parseResult(parcelableRecord.intent, parcelableRecord.resultCode));
        }
        return new ActivityResultLauncher(this, str, activityResultContract, 1);
    }

    public final void reserveRequestCode(String str) {
        HashMap map = this.mKeyToCode;
        if (((Integer) map.get(str)) != null) {
            return;
        }
        // nextInt gives 0 to 2147418111. Adding 65536 keeps every code between 65536 and
        // Integer.MAX_VALUE without overflow. The loop redraws until a free code is found.
        int iNextInt = RandomSource.defaultSource.getRandom().nextInt(2147418112);
        while (true) {
            int i = iNextInt + 65536;
            HashMap map2 = this.mCodeToKey;
            if (!map2.containsKey(Integer.valueOf(i))) {
                map2.put(Integer.valueOf(i), str);
                map.put(str, Integer.valueOf(i));
                return;
            }
            iNextInt = RandomSource.defaultSource.getRandom().nextInt(2147418112);
        }
    }

    public final void unregister(String str) {
        ArrayList arrayList;
        // While the key is still launched, its code mapping is kept, so a late result can still be
        // matched in onActivityResult.
        if (!this.mLaunchedKeys.contains(str)) {
            Integer num = (Integer) this.mKeyToCode.remove(str);
            if (num != null) {
                this.mCodeToKey.remove(num);
            }
        }
        this.mCallbacks.remove(str);
        HashMap map = this.mPendingResults;
        if (map.containsKey(str)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + str + ": " + map.get(str));
            map.remove(str);
        }
        Bundle bundle = this.mStoredResults;
        if (bundle.containsKey(str)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + str + ": " + bundle.getParcelable(str));
            bundle.remove(str);
        }
        HashMap map2 = this.mLifecycleContainers;
        LifecycleContainer lifecycleContainer = (LifecycleContainer) map2.get(str);
        if (lifecycleContainer != null) {
            // Detaches every observer from its lifecycle before clearing the list, so no later
            // event reaches this key.
            Iterator it = lifecycleContainer.observers.iterator();
            while (true) {
                boolean z = it.hasNext();
                arrayList = lifecycleContainer.observers;
                if (!z) {
                    break;
                }
                lifecycleContainer.lifecycle.removeObserver((LifecycleEventObserver) it.next());
            }
            arrayList.clear();
            map2.remove(str);
        }
    }

    public abstract void onLaunch(int i, ActivityResultContract activityResultContract, Object obj);
}
