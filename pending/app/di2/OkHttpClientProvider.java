package app.di2;

import app.util.ContextLocaleUtil;

import cert.a0_2;
import cert.b0_2;
import cert.v_2;

import la.i_2;

import x9.b_2;
import x9.e_2;

import y9.a_2;

public final class OkHttpClientProvider implements b_2 {
    public final a_2 headersInterceptorProvider;
    public final a_2 loggingInterceptorProvider;
    public final ContextLocaleUtil module;

    public OkHttpClientProvider(ContextLocaleUtil contextLocaleUtil, e_2 loggingInterceptorProvider, e_2 headersInterceptorProvider) {
        this.module = contextLocaleUtil;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
    }

    @Override // x9.b_2
    public final Object get() {
        // Both providers are queried on every call, logging first, and each call builds a new
        // client.
        ob.b_2 httpLoggingInterceptor = (ob.b_2) this.loggingInterceptorProvider.get();
        v_2 headersInterceptor = (v_2) this.headersInterceptorProvider.get();
        // getClass() throws NullPointerException on a null module before the client is built.
        this.module.getClass();
        i_2.h(httpLoggingInterceptor, "httpLoggingInterceptor");
        i_2.h(headersInterceptor, "headersInterceptor");
        a0_2 builder = new a0_2();
        builder.c.add(headersInterceptor);
        return new b0_2(builder);
    }
}
