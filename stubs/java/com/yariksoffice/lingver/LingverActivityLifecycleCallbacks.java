// Stand-in for the Lingver library (locale manager), which no registry here serves: hands each
// created activity to the given action, which applies the chosen locale to it.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class LingverActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Function1<? super Activity, ?> onActivityCreated;

    public LingverActivityLifecycleCallbacks(Function1<? super Activity, ?> onActivityCreated) {
        this.onActivityCreated = onActivityCreated;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreated.invoke(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
