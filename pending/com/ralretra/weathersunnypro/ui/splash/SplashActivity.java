package com.ralretra.weathersunnypro.ui.splash;

import a1.u_2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.q_2;

import billing.BillingConnectionListener;

import callback.LocationUpdateHandler;

import com.android.billingclient.api.Purchase;
import com.android.support.GetConfig;
import com.google.android.gms.internal.measurement.u4_2;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;

import app.ui.config.AppLocale;

import app.events.DensityUtils;

import java.util.List;
import java.util.Locale;

import la.i_2;

import app.location.LocationHelper;
import app.location.LocationTarget;

import org.json.JSONObject;

import ui.popup.BasePopupActivity;

import prefs.LocaleSource;

import provider.AppContextProvider;

import purchase.AcknowledgeListener;

import service.ServiceTrigger;

import settings.Language;

import splash.ActivityResultHandler;
import splash.ResultCallback;
import splash.ResumeTask;

import ta.a0_2;
import ta.i0_2;

import v2.d_2;
import v2.j_2;
import v2.k_2;
import v2.s_2;

import ya.o_2;

public final class SplashActivity extends BasePopupActivity implements s_2 {
    public static final int INIT = 0;
    public u4_2 binding;

    public ServiceTrigger locationHelper;

    public LocationHelper appLocation;

    public d_2 billingClient;

    public static final void openMain(SplashActivity splashActivity) {
        splashActivity.getClass();
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.putExtra("OPEN_SEARCH", false);
        splashActivity.startActivity(intent);
    }

    public static final void openMainWithSearch(SplashActivity splashActivity) {
        splashActivity.getClass();
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.putExtra("OPEN_SEARCH", true);
        splashActivity.startActivity(intent);
    }

    @Override
    public final void f(j_2 result, List list) {
        i_2.h(result, "p0");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1002 is the request code for the location-settings result. -1 is RESULT_OK and 0 is
        // RESULT_CANCELED. Any other code is ignored.
        if (requestCode == 1002) {
            if (resultCode == -1) {
                getAppLocation().requestLocation(this, new ResultCallback(this, 0), new ResultCallback(this, 1));
            } else if (resultCode == 0) {
                u4_2 binding = this.binding;
                if (binding == null) {
                    i_2.C("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.b;
                i_2.g(constraintLayout, "splashContainer");
                String string = getString(R.string.popup_notice_title_location);
                i_2.g(string, "getString(...)");
                String string2 = getString(R.string.popup_notice_description_location);
                i_2.g(string2, "getString(...)");
                BasePopupActivity.showPopupNotice(this, constraintLayout, string, string2, false, new ResultCallback(this, 2), 8);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so it happens ahead of any layout or setup.
        GetConfig.checker(this, "OEQ6NzM6MEI6RjM6RDQ6OTQ6Q0Y6RDM6QTg6NzI6OEU6Rjg6RTM6NUE6MkE6RkE6MkY6NjY6ODI6NDY=");
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new u4_2(constraintLayout, constraintLayout);
        setContentView(constraintLayout);
        // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the splash layout extend past the screen
        // decorations.
        getWindow().setFlags(512, 512);
        i_2.g(registerForActivityResult(new e.d_2(), new ActivityResultHandler(this, 0)), "registerForActivityResult(...)");
        // Recreated only here. onStop sets it to null, and it stays null until the activity is
        // created again.
        this.locationHelper = new ServiceTrigger(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        i_2.h(permissions, "permissions");
        i_2.h(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the code used in requestLocationPermission. An empty grantResults array is
        // handled as a denial, and 0 means granted.
        if (requestCode == 1001) {
            boolean hasResults = !(grantResults.length == 0);
            if (hasResults && grantResults[0] == 0) {
                DensityUtils.onLocationPermitted(this);
                getAppLocation().requestLocation(this, new ResultCallback(this, 3), new ResultCallback(this, 4));
                return;
            }
            u4_2 binding = this.binding;
            if (binding == null) {
                i_2.C("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.b;
            i_2.g(constraintLayout, "splashContainer");
            String string = getString(R.string.popup_notice_title_permission);
            i_2.g(string, "getString(...)");
            String string2 = getString(R.string.popup_notice_description_permission);
            i_2.g(string2, "getString(...)");
            BasePopupActivity.showPopupNotice(this, constraintLayout, string, string2, false, new ResultCallback(this, 5), 8);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        q_2 scope = r4.a_2.g(this);
        za.e_2 dispatcher = i0_2.a;
        // This runs on every resume, so each return to the activity starts another ResumeTask in
        // the lifecycle scope.
        a0_2.p(scope, o_2.a, new ResumeTask(this, null), 2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.locationHelper = null;
    }

    /**
     * Fails fast when billingClient is not yet set, so call this only after initializeAppSetup.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        u_2 builder = new u_2();
        JSONObject json = purchase.c;
        // Reads "token" first and falls back to "purchaseToken".
        String token = json.optString("token", json.optString("purchaseToken"));
        builder.a = token;
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        v2.a_2 params = new v2.a_2(0);
        params.b = token;
        d_2 client = this.billingClient;
        if (client != null) {
            client.a(params, new AcknowledgeListener(27));
        } else {
            i_2.C("billingClient");
            throw null;
        }
    }

    public final void initializeAppSetup() {
        String languageCode;
        Language none = Language.None;
        // Falls back to the system language only when the stored value is None.
        Language language = getAppSharedPreferences().getLanguage();
        if (language == none) {
            // No language chosen yet: follow the system language when supported, else use English.
            Locale defaultLocale = AppLocale.defaultLocale;
            String systemLanguage = AppContextProvider.getAppLocale().getLocale().getLanguage();
            if (systemLanguage != null) {
                // The switch matches the hash first, then equals guards against collisions. For
                // example, "de" gives 100*31+101 = 3201.
                switch (systemLanguage.hashCode()) {
                    case 3201:
                        if (systemLanguage.equals("de")) {
                            language = Language.German;
                            break;
                        }
                        language = null;
                        break;
                    case 3241:
                        if (systemLanguage.equals("en")) {
                            language = Language.English;
                            break;
                        }
                        language = null;
                        break;
                    case 3246:
                        if (systemLanguage.equals("es")) {
                            language = Language.Spanish;
                            break;
                        }
                        language = null;
                        break;
                    case 3276:
                        if (systemLanguage.equals("fr")) {
                            language = Language.French;
                            break;
                        }
                        language = null;
                        break;
                    case 3580:
                        if (systemLanguage.equals("pl")) {
                            language = Language.Polish;
                            break;
                        }
                        language = null;
                        break;
                    case 3651:
                        if (systemLanguage.equals("ru")) {
                            language = Language.Russian;
                            break;
                        }
                        language = null;
                        break;
                    // Any system language outside these six leaves language null, which leads to
                    // English below.
                    default:
                        language = null;
                        break;
                }
            } else {
                language = null;
            }
            if (language == null) {
                // Unsupported system language: the locale is fixed to "en" and "English" is
                // stored. putString here takes the value first and the key second.
                AppLocale.setLocale(AppContextProvider.getAppLocale(), this, "en");
                getAppSharedPreferences().putString("English", "language_key");
            } else {
                AppLocale appLocale = AppContextProvider.getAppLocale();
                ((LocaleSource) appLocale.store).prefs.edit().putBoolean("follow_system_locale_key", true).apply();
                appLocale.applyLocale(this, appLocale.locale);
                getAppSharedPreferences().putString(language.name(), "language_key");
            }
        } else {
            // The mapping depends on Language ordinals: 2 fr, 3 de, 4 pl, 5 ru, 6 es, and anything
            // else en. Reordering the enum silently changes the locale.
            switch (language.ordinal()) {
                case 2:
                    languageCode = "fr";
                    break;
                case 3:
                    languageCode = "de";
                    break;
                case 4:
                    languageCode = "pl";
                    break;
                case 5:
                    languageCode = "ru";
                    break;
                case 6:
                    languageCode = "es";
                    break;
                default:
                    languageCode = "en";
                    break;
            }
            Locale defaultLocale = AppLocale.defaultLocale;
            AppLocale.setLocale(AppContextProvider.getAppLocale(), this, languageCode);
        }
        // A result of 0 is treated as granted. Without the permission, WeatherWidget is set to
        // state 2 (disabled) with flag 1 (don't kill app).
        if (n6.b_2.c(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            DensityUtils.onLocationPermitted(this);
        } else {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            i_2.g(packageManager, "getPackageManager(...)");
            packageManager.setComponentEnabledSetting(new ComponentName(getApplicationContext(), WeatherWidget.class), 2, 1);
        }
        v2.c_2 builder = new v2.c_2(this);
        k_2 params = new k_2();
        params.a = true;
        k_2 enabledParams = new k_2();
        enabledParams.a = true;
        enabledParams.b = params.b;
        // Both parameter objects have a set to true, and enabledParams takes b from params.
        builder.a = enabledParams;
        builder.c = this;
        this.billingClient = builder.a();
        // The billing connection is started here, and acknowledgePurchase relies on this client.
        this.billingClient.f(new BillingConnectionListener(this, 1));
        LocationHelper location = getAppLocation();
        LocationUpdateHandler handler = new LocationUpdateHandler(this, 7);
        location.target = new LocationTarget(location, handler);
        // Must come after location.target is set, because a granted permission runs its action
        // immediately.
        requestLocationPermission();
    }

    public final LocationHelper getAppLocation() {
        // Throws when appLocation has not been assigned. Every location path in this class goes
        // through this getter.
        LocationHelper appLocation = this.appLocation;
        if (appLocation != null) {
            return appLocation;
        }
        i_2.C("appLocation");
        throw null;
    }

    public final void requestLocationPermission() {
        ResultCallback action = new ResultCallback(this, 8);
        if (n6.b_2.c(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            // Already granted: runs the action at once. Otherwise it asks, and the answer arrives
            // in onRequestPermissionsResult under 1001.
            action.a();
        } else {
            c0.f_2.f(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1001);
        }
    }
}
