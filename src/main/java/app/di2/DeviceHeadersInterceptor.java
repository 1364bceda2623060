/*
 * Adds three headers to every request that passes through OkHttp: a fixed app version string, the
 * device's secure android_id setting and Build.MODEL. The request is copied by newBuilder() and
 * the copy is sent on down the chain.
 */
package app.di2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceHeadersInterceptor implements Interceptor {
    public final Context context;

    public DeviceHeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder newRequest = chain.request().newBuilder();
        // addHeader appends, so an existing header of the same name is kept beside this one.
        newRequest.addHeader("app_version", "1.18.1(57)");
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
        newRequest.addHeader("user_id", androidId);
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        newRequest.addHeader("device_model_id", model);
        return chain.proceed(newRequest.build());
    }
}
