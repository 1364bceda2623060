/*
 * Decides once, when constructed, whether data collection is on for one app id. A value stored in
 * that app id's private preferences file wins. Next comes a boolean under the same key in the
 * application's manifest meta-data. Otherwise the setting stays true. The result is kept in a
 * final field, so an existing instance never sees later changes to either source.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import content.ContextUtils;

public final class DataCollectionConfig {
    /**
     * Read-only after construction; true unless the preference or the manifest entry says
     * otherwise.
     */
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String appId) {
        Context applicationContext = ContextUtils.getAppContext(context);
        // The file name ends with appId, so each app id keeps its own stored setting.
        SharedPreferences preferences = applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
        boolean dataCollectionEnabled = true;
        // A stored value is used even when it is false; the manifest is read only when the key is
        // absent from the preferences.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA
                    // applicationInfo.metaData is not filled in and the manifest value is never
                    // read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // no manifest entry available; keep the default
            }
        }
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
