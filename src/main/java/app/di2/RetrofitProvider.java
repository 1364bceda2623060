/*
 * Builds either the Retrofit ApiClient service or the device-headers interceptor through one
 * Factory class, choosing by kind. The provider's object must match: an OkHttpClient for kind 0
 * and a Context for any other kind, or get() throws ClassCastException.
 */
package app.di2;

import android.content.Context;

import app.api.ApiCallAdapterFactory;
import app.api.ApiClient;
import app.util.DependencyModule;

import com.google.gson.Gson;
import com.ralretra.weathersunnypro.common.util.JNIManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Factory {
    public final int kind;
    public final Provider provider;
    public final DependencyModule module;

    public RetrofitProvider(DependencyModule module, Provider providerSource, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Each call builds a new Retrofit and a new Gson, so returned services share
                // nothing; baseUrl throws IllegalArgumentException if the native value is not a
                // valid HTTP URL.
                OkHttpClient client = (OkHttpClient) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                // Retrofit rejects a base URL whose path does not end in "/".
                Retrofit retrofit = new Retrofit.Builder().baseUrl(JNIManager.key1FromJNI()).client(client)
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .addCallAdapterFactory(new ApiCallAdapterFactory(0)).build();
                // create() returns a dynamic proxy; Retrofit checks each service method's
                // annotations when that method is first called.
                return retrofit.create(ApiClient.class);
            default:
                Context applicationContext = (Context) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
                return new DeviceHeadersInterceptor(applicationContext);
        }
    }
}
