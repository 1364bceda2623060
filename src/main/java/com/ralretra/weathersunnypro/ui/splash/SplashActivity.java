/*
 * Runs the launch screen: onCreate inflates the layout and creates a connectivity monitor, and
 * onResume launches a coroutine task on the main dispatcher. continueLaunch leads into
 * initializeAppSetup, which applies the saved or system language and disables the widget without
 * coarse location. It then connects billing, attaches a location target and asks for location
 * permission. The permission result, and the result for request 1002, either request a location
 * through the LocationHelper or show a notice popup. binding, billingClient and appLocation must
 * be set before the methods that read them, which otherwise throw.
 */
package com.ralretra.weathersunnypro.ui.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import billing.BillingConnectionListener;

import app.weather.bridge.CallbackDispatcher;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.support.GetConfig;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.databinding.ActivitySplashBinding;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;

import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import app.events.DensityUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.location.LocationHelper;
import app.location.LocationTarget;

import ui.popup.BasePopupActivity;

import purchase.AcknowledgeListener;

import location.ConnectivityMonitor;

import settings.Language;

import splash.ActivityResultHandler;
import splash.ResultCallback;
import splash.ResumeTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SplashActivity extends BasePopupActivity implements PurchasesUpdatedListener {
    public static final int INIT = 0;
    /**
     * Set in onCreate. The result handlers read it to find the popup container and throw if it is
     * still null.
     */
    public ActivitySplashBinding binding;

    /**
     * Created in onCreate and cleared in onStop. It is not recreated when the activity restarts
     * without a new onCreate.
     */
    public ConnectivityMonitor locationHelper;

    public LocationHelper appLocation;

    /**
     * Built in initializeAppSetup. acknowledgePurchase throws if it runs before that.
     */
    public BillingClient billingClient;

    public static final void openMain(SplashActivity splashActivity) {
        // getClass is called only to raise a NullPointerException on a null activity before the
        // intent is built.
        splashActivity.getClass();
        Intent intent = new Intent(splashActivity, MainActivity.class);
        // The only difference from openMainWithSearch is this OPEN_SEARCH extra, which is false
        // here and true there.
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
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Only checks that the result is not null. The purchase list is not used.
        Intrinsics.checkNotNullParameter(result, "p0");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1002 is handled. Any other code, or a result that is neither OK nor
        // canceled, does nothing beyond the superclass call.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // On OK a location is requested again, passing two ResultCallback instances told
                // apart by the ids 0 and 1.
                getAppLocation().requestLocation(this, new ResultCallback(this, 0), new ResultCallback(this, 1));
            } else if (resultCode == RESULT_CANCELED) {
                ActivitySplashBinding binding = this.binding;
                if (binding == null) {
                    // Kotlin lateinit check: it throws UninitializedPropertyAccessException if
                    // onCreate has not set binding. The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = binding.splashContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "splashContainer");
                String title = getString(R.string.popup_notice_title_location);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String description = getString(R.string.popup_notice_description_location);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                // The notice goes into the splash container with false as its fourth argument, and
                // the ResultCallback with id 2 is its callback.
                showPopupNotice(constraintLayout, title, description, false, new ResultCallback(this, 2));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The config check runs first, before super.onCreate and before any view is built.
        GetConfig.checker(this, "OEQ6NzM6MEI6RjM6RDQ6OTQ6Q0Y6RDM6QTg6NzI6OEU6Rjg6RTM6NUE6MkE6RkE6MkY6NjY6ODI6NDY=");
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // A null root becomes an explicit NullPointerException naming rootView, instead of failing
        // at the cast.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        this.binding = new ActivitySplashBinding(constraintLayout, constraintLayout);
        setContentView(constraintLayout);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen edges, under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // A result launcher can be registered only before the activity is started, so registration
        // happens here in onCreate. The returned launcher is only null-checked.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0)), "registerForActivityResult(...)");
        this.locationHelper = new ConnectivityMonitor(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty grantResults array, which the system gives when the request is interrupted,
            // is treated as a denial and leads to the notice popup.
            boolean hasResults = !(grantResults.length == 0);
            // Only the first result is checked, which matches the single permission requested
            // under code 1001.
            if (hasResults && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DensityUtils.onLocationPermitted(this);
                getAppLocation().requestLocation(this, new ResultCallback(this, 3), new ResultCallback(this, 4));
                return;
            }
            ActivitySplashBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = binding.splashContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "splashContainer");
            String title = getString(R.string.popup_notice_title_permission);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String description = getString(R.string.popup_notice_description_permission);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            // Permission denied: the notice uses the permission texts, with the ResultCallback
            // with id 5 as its callback.
            showPopupNotice(constraintLayout, title, description, false, new ResultCallback(this, 5));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The ResumeTask coroutine runs on the main dispatcher in the lifecycle scope, so it is
        // cancelled when the activity is destroyed. A new one is launched on every resume.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResumeTask(this, null));
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.locationHelper = null;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // The purchase's token; the builder refuses a purchase without one.
        String token = purchase.getPurchaseToken();
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
        BillingClient client = this.billingClient;
        if (client != null) {
            // Acknowledgement is asynchronous. Its result goes to the AcknowledgeListener, not
            // back to this method.
            client.acknowledgePurchase(params, new AcknowledgeListener(27));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    public final void initializeAppSetup() {
        String languageCode;
        Language none = Language.None;
        Language language = getAppSharedPreferences().getLanguage();
        // Language.None means no stored choice. Any stored language skips to the ordinal mapping
        // below.
        if (language == none) {
            // No language chosen yet: follow the system language when supported, else use English.
            String systemLanguage = Lingver.getInstance().getLocale().getLanguage();
            if (systemLanguage != null) {
                // The hashCode switch with its equals checks maps the system language code. For
                // example, "fr" hashes to 102*31+114 = 3276 and equals "fr", so French is chosen.
                // Any unlisted code, or text that only shares a hash, becomes null and falls back
                // to English.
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
                    default:
                        language = null;
                        break;
                }
            } else {
                language = null;
            }
            if (language == null) {
                // Unsupported or unknown system language: the locale is set to English and
                // "English" is stored under language_key.
                Lingver.getInstance().setLocale(this, "en");
                getAppSharedPreferences().putValue("English", "language_key");
            } else {
                // For a supported system language, the locale store is told to follow the system
                // locale, the system locale is applied, and the enum name, such as "German", is
                // stored under language_key.
                Lingver appLocale = Lingver.getInstance();
                ((PreferenceLocaleStore) appLocale.localeStore).prefs.edit().putBoolean("follow_system_locale_key", true).apply();
                appLocale.applyLocale(this, appLocale.systemLocale);
                getAppSharedPreferences().putValue(language.name(), "language_key");
            }
        } else {
            // Maps a stored language by ordinal: 2 to 6 give fr, de, pl, ru and es, and every
            // other ordinal gives en. Reordering the Language enum changes which code each case
            // picks.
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
            Lingver.getInstance().setLocale(this, languageCode);
        }
        // If coarse location is granted, the permission hook runs. Otherwise the WeatherWidget
        // component is disabled without killing the app, and nothing here turns it back on.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            DensityUtils.onLocationPermitted(this);
        } else {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            packageManager.setComponentEnabledSetting(new ComponentName(getApplicationContext(), WeatherWidget.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        // Pending one-time purchases are enabled, and this activity hears of purchase updates.
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this).build();
        // The connection outcome goes to BillingConnectionListener. The client exists from this
        // point, so acknowledgePurchase can succeed only after this method has run.
        this.billingClient.startConnection(new BillingConnectionListener(this, 1));
        LocationHelper location = getAppLocation();
        CallbackDispatcher handler = new CallbackDispatcher(this, 7);
        // The target combines the helper with the CallbackDispatcher whose id is 7. It is attached
        // before requestLocationPermission runs, so it is in place before any location request
        // made in the permission flow.
        location.target = new LocationTarget(location, handler);
        requestLocationPermission();
    }

    /** The device is online: the launch goes on with the app's setup. */
    public final void continueLaunch() {
        initializeAppSetup();
    }

    public final LocationHelper getAppLocation() {
        LocationHelper appLocation = this.appLocation;
        if (appLocation != null) {
            return appLocation;
        }
        // Kotlin lateinit check: it throws if appLocation has not been assigned. The throw null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appLocation");
        throw null;
    }

    public final void requestLocationPermission() {
        ResultCallback action = new ResultCallback(this, 8);
        // If permission is already granted, the ResultCallback with id 8 runs at once. Otherwise
        // the system dialog is shown and the answer arrives in onRequestPermissionsResult with
        // code 1001.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            action.invoke();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1001);
        }
    }
}
