/*
 * Builds a new OkHttpClient each time get() runs, attaching the headers interceptor to the
 * builder.
 */
package app.di2;

import app.util.DependencyModule;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OkHttpClientProvider implements Factory {
    public final Provider headersInterceptorProvider;
    public final Provider loggingInterceptorProvider;
    public final DependencyModule module;

    /**
     * Argument order is logging, then headers; swapping them breaks the HttpLoggingInterceptor
     * cast in get().
     */
    public OkHttpClientProvider(DependencyModule module, Provider loggingInterceptorProvider, Provider headersInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are called before the module check.
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.loggingInterceptorProvider.get();
        Interceptor headersInterceptor = (Interceptor) this.headersInterceptorProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
        // A new builder means each get() yields a client with its own connection pool and
        // dispatcher.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Registered as an application interceptor, it runs once per call, before OkHttp's retries
        // and redirects.
        builder.addInterceptor(headersInterceptor);
        return builder.build();
    }
}
