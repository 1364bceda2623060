package setup;

import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.android.AndroidInjection;

/**
 * Fills a widget receiver's injected fields before it reads them.
 */
public final class WidgetSetup {

    private WidgetSetup() {
    }

    /**
     * Injects the receiver through the application's AndroidInjector: the application must
     * implement dagger.android.HasAndroidInjector with an injector for the receiver's class, or
     * this throws.
     */
    public static void prepare(BroadcastReceiver receiver, Context context) {
        AndroidInjection.inject(receiver, context);
    }
}
