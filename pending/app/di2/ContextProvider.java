package app.di2;

import android.app.Application;
import android.content.Context;

import app.util.ContextLocaleUtil;

import la.i_2;

import x9.b_2;
import x9.e_2;

import y9.a_2;

/**
 * kind 0 turns the Application into its application context; any other kind builds a z4.c_2 from a
 * Context.
 */
public final class ContextProvider implements b_2 {
    public final int kind;
    public final a_2 applicationProvider;
    public final Object module;

    public ContextProvider(Object contextLocaleUtil, e_2 providerSource, int i) {
        this.kind = i;
        this.module = contextLocaleUtil;
        this.applicationProvider = providerSource;
    }

    @Override // x9.b_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                ContextLocaleUtil contextLocaleProvider = (ContextLocaleUtil) this.module;
                Application appActivityManager = (Application) this.applicationProvider.get();
                // getClass() throws NullPointerException on a null module, stopping before any
                // value is built.
                contextLocaleProvider.getClass();
                i_2.h(appActivityManager, "app");
                Context context = appActivityManager.getApplicationContext();
                i_2.g(context, "getApplicationContext(...)");
                return context;
            default:
                ContextLocaleUtil module = (ContextLocaleUtil) this.module;
                Context applicationContext = (Context) this.applicationProvider.get();
                module.getClass();
                i_2.h(applicationContext, "applicationContext");
                k4.e_2 api = c5.d_2.a;
                return new z4.c_2(applicationContext, null, z4.c_2.i, k4.b_2.a, k4.f_2.c);
        }
    }
}
