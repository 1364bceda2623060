/*
 * Lazily builds one DataStore per delegate the first time getValue is called with a Context, then
 * returns that same instance on every later call. Creation uses double-checked locking: the
 * volatile field is read without the lock, and only when it is null is the lock taken and the
 * field checked again. The store is built from the serializer, the migrations list that
 * produceMigrations returns for the application context, and the scope, with a DispatchTask of
 * kind 0 supplying the backing file.
 */
package app.preferences;

import android.content.Context;

import java.util.List;

import functions.SuspendFunction1;

import runtime.Intrinsics;

import reflect.KProperty;
import coroutines.CoroutineScope;
import serialization.Serializer;
import storage.DataStore;
import factory.DataStoreFactory;

public final class PreferencesDataStoreDelegate {
    public final String name;
    public final Serializer serializer;
    public final SuspendFunction1 produceMigrations;
    public final CoroutineScope scope;

    /**
     * Volatile so that a store assigned under the lock is seen by threads that read it on the fast
     * path without locking.
     */
    public volatile DataStore dataStore;
    public final Object lock;

    public PreferencesDataStoreDelegate(final String name, final Serializer serializer, final SuspendFunction1 produceMigrations, final CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.serializer = serializer;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final DataStore getValue(final Object thisRef, final KProperty property) {
        final Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        DataStore dataStore = this.dataStore;
        if (dataStore != null) {
            return dataStore;
        }
        // Double-checked creation of the single store instance.
        synchronized (this.lock) {
            if (this.dataStore == null) {
                // The application context is used rather than thisRef itself, so the store is tied
                // to the application-wide context instead of the caller's.
                Context applicationContext = context.getApplicationContext();
                final Serializer serializer = this.serializer;
                final SuspendFunction1 produceMigrations = this.produceMigrations;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // produceMigrations is invoked here and its result is cast to a List, so it runs
                // at most once per delegate and always under the lock.
                this.dataStore = DataStoreFactory.create(serializer, (List) produceMigrations.invoke(applicationContext), this.scope, new DispatchTask(applicationContext, 0, this));
            }
            dataStore = this.dataStore;
            Intrinsics.checkNotNull(dataStore);
        }
        return dataStore;
    }
}
