package app.di2;

import a8.n_2;

import android.content.Context;

import app.api.ApiCallAdapterFactory;
import app.api.ApiClient;
import app.util.ContextLocaleUtil;

import cert.a0_2;
import cert.b0_2;
import cert.t_2;
import cert.u_2;

import com.ralretra.weathersunnypro.common.util.JNIManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import la.i_2;

import tb.g_2;
import tb.o0_2;
import tb.u0_2;
import tb.v0_2;

import x9.b_2;
import x9.e_2;

import y9.a_2;

/**
 * kind 0 builds the ApiClient proxy from the client provider; any other kind wraps the Context
 * provider's value in a DeviceHeadersInterceptor.
 */
public final class RetrofitProvider implements b_2 {
    public final int kind;
    public final a_2 provider;
    public final ContextLocaleUtil module;

    public RetrofitProvider(ContextLocaleUtil contextLocaleUtil, e_2 providerSource, int i) {
        this.kind = i;
        this.module = contextLocaleUtil;
        this.provider = providerSource;
    }

    @Override // x9.b_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                b0_2 client = (b0_2) this.provider.get();
                // getClass() throws NullPointerException on a null module.
                this.module.getClass();
                i_2.h(client, "okHttpClient");
                v2.f_2 builder = new v2.f_2(2);
                String url = JNIManager.key1FromJNI();
                // A null native base URL fails here with "baseUrl == null" before parsing.
                Objects.requireNonNull(url, "baseUrl == null");
                t_2 parsed = new t_2();
                parsed.b(null, url);
                u_2 baseUrl = parsed.a();
                List<String> list = baseUrl.f;
                // The last path segment must be empty: "/api/" yields segments "api" and "" and
                // passes, while "/api" yields only "api" and is rejected.
                if (!"".equals(list.get(list.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                builder.b = baseUrl;
                builder.a = client;
                n_2 gson = new n_2();
                ub.a_2 converterFactory = new ub.a_2(gson);
                ((List) builder.d).add(converterFactory);
                ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory(0);
                ((List) builder.e).add(callAdapterFactory);
                if (((u_2) builder.b) == null) {
                    throw new IllegalStateException("Base URL required.");
                }
                cb.d_2 callFactory = (cb.d_2) builder.a;
                if (callFactory == null) {
                    callFactory = new b0_2(new a0_2());
                }
                Executor callbackExecutor = (Executor) builder.f;
                if (callbackExecutor == null) {
                    callbackExecutor = o0_2.a;
                }
                hb.g_2 platform = o0_2.c;
                List callAdapterFactories = (List) builder.e;
                // Despite its name this list holds call adapter factories: ApiCallAdapterFactory
                // first, then the platform defaults for the callback executor.
                ArrayList deviceHeadersInterceptor = new ArrayList(callAdapterFactories);
                List defaultCallAdapterFactories = platform.h(callbackExecutor);
                deviceHeadersInterceptor.addAll(defaultCallAdapterFactories);
                List defaultConverterFactories = platform.i();
                // One built-in entry plus custom plus defaults; with one custom factory and two
                // defaults the capacity is 4.
                int capacity = ((List) builder.d).size() + 1 + defaultConverterFactories.size();
                ArrayList converterFactories = new ArrayList(capacity);
                // Order is fixed: g_2 first, then the factory wrapping n_2, then the platform
                // defaults.
                converterFactories.add(new g_2(0));
                converterFactories.addAll((List) builder.d);
                converterFactories.addAll(defaultConverterFactories);
                u_2 builderBaseUrl = (u_2) builder.b;
                List unmodifiableConverterFactories = Collections.unmodifiableList(converterFactories);
                List unmodifiableCallAdapterFactories = Collections.unmodifiableList(deviceHeadersInterceptor);
                defaultCallAdapterFactories.size();
                v0_2 retrofit = new v0_2(callFactory, builderBaseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, builder.c);
                if (!ApiClient.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque arrayDeque = new ArrayDeque(1);
                arrayDeque.add(ApiClient.class);
                // Breadth-first walk over ApiClient and every superinterface; any generic one is
                // rejected, and the message names ApiClient when the culprit is a parent.
                while (!arrayDeque.isEmpty()) {
                    Class firstInterface = (Class) arrayDeque.removeFirst();
                    if (firstInterface.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(firstInterface.getName());
                        if (firstInterface != ApiClient.class) {
                            message.append(" which is an interface of ");
                            message.append(ApiClient.class.getName());
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(arrayDeque, firstInterface.getInterfaces());
                }
                if (retrofit.f) {
                    // Eagerly validate every declared service method.
                    hb.i_2 platformDefault = o0_2.b;
                    // getDeclaredMethods omits inherited methods, so only methods declared on
                    // ApiClient itself are checked here.
                    for (Method method : ApiClient.class.getDeclaredMethods()) {
                        if (!platformDefault.n(method) && !Modifier.isStatic(method.getModifiers())) {
                            boolean synthetic = method.isSynthetic();
                            if (!synthetic) {
                                retrofit.b(ApiClient.class, method);
                            }
                        }
                    }
                }
                // Each get() returns a new proxy; every ApiClient call is routed to a u0_2 holding
                // this retrofit instance.
                Object instance = Proxy.newProxyInstance(ApiClient.class.getClassLoader(), new Class[]{ApiClient.class}, new u0_2(retrofit));
                i_2.g(instance, "create(...)");
                return (ApiClient) instance;
            default:
                Context applicationContext = (Context) this.provider.get();
                this.module.getClass();
                i_2.h(applicationContext, "applicationContext");
                return new DeviceHeadersInterceptor(applicationContext);
        }
    }
}
