package app.di2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cert.d0_2;
import cert.i0_2;
import cert.v_2;

import la.i_2;

public final class DeviceHeadersInterceptor implements v_2 {
    public final Context context;

    public DeviceHeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override // cb.v_2
    public final i0_2 a(hb.f_2 chain) {
        d0_2 newRequest = chain.e.j();
        // The version is a fixed literal and does not follow the installed package version.
        newRequest.b("app_version", "1.18.1(57)");
        // ANDROID_ID from Settings.Secure; the stored Context is used only for its
        // ContentResolver.
        String str = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        i_2.g(str, "getString(...)");
        newRequest.b("user_id", str);
        String str2 = Build.MODEL;
        i_2.g(str2, "MODEL");
        newRequest.b("device_model_id", str2);
        return chain.b(newRequest.a());
    }
}
