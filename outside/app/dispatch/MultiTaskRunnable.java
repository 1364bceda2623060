/*
 * Packs up to three operands and an integer kind into a single Runnable, so that unrelated pieces
 * of work can be handed to a Handler, executor or thread. run() switches on kind and casts the
 * operands back to the types that branch expects; operands of the wrong type make run() throw
 * ClassCastException. Kinds 0 to 25 each have a branch, and any other value reaches the
 * scroll-indicator update in the default branch. Three constructors fix the kind (7, 5 or 24),
 * while the two generic ones take it as an argument, and the four-argument form takes the tertiary
 * operand first. Some branches chain: kind 2 runs a Callable and posts a new kind-1 runnable
 * carrying the result, and kind 20 hands a value to a waiting thread through a shared
 * AtomicReference.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.g1_2;

import c5.k_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.t1_2;
import com.google.android.gms.common.api.internal.u1_2;
import com.google.android.gms.internal.ads.hu;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.nm;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;

import g.p0_2;
import g.s0_2;

import app.work.w_2;

import app.events.b3_2;
import app.events.e0_2;
import app.events.h1_2;
import app.events.j1_2;
import app.events.l0_2;
import app.events.m3_2;
import app.events.o2_2;
import app.events.o3_2;
import app.events.p3_2;
import app.events.r1_2;
import app.events.s_2;
import app.events.t3_2;
import app.events.t_2;
import app.events.v0_2;
import app.events.w0_2;
import app.events.y0_2;

import i2.r_2;
import i2.x_2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import v3.l_2;

import y4.c1_2;
import y4.d0_2;
import y4.z0_2;

import app.tasks.h0_2;

/**
 * Runnable whose work is selected by {@code kind}; the three objects are the operands of that work.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch taken in run(); 0 to 25 have their own cases and every other value,
     * negative ones included, goes to the default branch.
     */
    public int kind;
    /**
     * First operand, whose type depends on kind: for example the Callable for kind 2, the consumer
     * for kind 1, the settings object for kind 7 or the report for kind 24.
     */
    public final Object primary;
    /**
     * Second operand; for kind 1 this is the value passed to the consumer, and for the lifecycle
     * kinds 9 and 10 it is the key of the saved-state bundle.
     */
    public final Object secondary;
    /**
     * Third operand; in several branches it is the owning service or client whose fields and
     * methods the work runs against.
     */
    public final Object tertiary;

    /**
     * Sets up the kind-7 task, which loads the ad settings from the private shared preferences
     * file named "admob" into the given settings object.
     */
    public MultiTaskRunnable(h0_2 settings, Context context) {
        this.kind = 7;
        this.primary = settings;
        this.secondary = context;
        this.tertiary = "admob";
    }

    /**
     * Sets up the kind-5 task, which passes the token and extras to the processor's i method; the
     * processor is checked with la.i_2.h before it is stored.
     */
    public MultiTaskRunnable(r_2 processor, x_2 token, g.e_2 extras) {
        this.kind = 5;
        la.i_2.h(processor, "processor");
        this.primary = processor;
        this.secondary = token;
        this.tertiary = extras;
    }

    /**
     * Kind 0: hands the typeface to the callback held in the holder's field a, and does nothing
     * when that callback is null.
     */
    private final void deliverTypeface() {
        s0_2 holder = (s0_2) this.primary;
        Typeface typeface = (Typeface) this.secondary;
        e0.b_2 callback = (e0.b_2) holder.a;
        if (callback != null) {
            callback.j(typeface);
        }
    }

    /**
     * Kind 2: runs the Callable on the current thread and delivers its result to the consumer
     * through the Handler, so the consumer runs on the Handler's thread rather than this one.
     */
    private final void callAndPost() {
        Object result;
        try {
            result = ((Callable) this.primary).call();
        } catch (Exception ignored) {
            result = null;
        }
        // Any exception thrown by call() is swallowed and reaches the consumer as a null result,
        // so the consumer cannot tell a failure apart from a Callable that returned null.
        m0.a_2 consumer = (m0.a_2) this.secondary;
        ((Handler) this.tertiary).post(new MultiTaskRunnable(this, consumer, result, 1));
    }

    /**
     * Kind 3: finishes one pending fragment operation, but only when it is still in the shared
     * list.
     */
    private final void completeOperation() {
        // Because the operation is removed before its state is applied, a second run for the same
        // operation finds it gone and does nothing, so the state is applied at most once.
        if (((List) this.primary).contains((g1_2) this.secondary)) {
            ((List) this.primary).remove((g1_2) this.secondary);
            androidx.fragment.app.i_2 controller = (androidx.fragment.app.i_2) this.tertiary;
            g1_2 operation = (g1_2) this.secondary;
            controller.getClass();
            View view = operation.c.f0_3;
            // Applies the operation's field a to the view taken from operation.c.f0_3.
            android.support.v4.media.session.a_2.a(operation.a, view);
        }
    }

    /**
     * Kind 4: calls b() on the primary object first and only then logs the completion, and the log
     * line is written only when verbose logging is enabled for the FragmentManager tag.
     */
    private final void onTransitionComplete() {
        ((androidx.fragment.app.h_2) this.primary).b();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Transition for operation " + ((g1_2) this.secondary) + "has completed");
        }
    }

    /**
     * Kind 7: fills the settings object from shared preferences while holding the lock in
     * settings.a, so other code that takes the same lock never sees half-loaded values.
     */
    private final void loadSettingsFromPrefs() {
        h0_2 settings = (h0_2) this.primary;
        Context context = (Context) this.secondary;
        settings.getClass();
        // The file name is the fixed literal here and is opened in private mode, so only this app
        // can read it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The preferences and their editor are stored on the settings object inside the lock, so
        // later writes under the same lock go through this editor.
        synchronized (settings.a) {
            settings.f = sharedPreferences;
            settings.g = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            // Every read passes the field's current value as the default, so a key missing from
            // the file leaves that field unchanged instead of resetting it.
            settings.h = sharedPreferences.getBoolean("use_https", settings.h);
            settings.w = sharedPreferences.getBoolean("content_url_opted_out", settings.w);
            settings.i = sharedPreferences.getString("content_url_hashes", settings.i);
            settings.k = sharedPreferences.getBoolean("gad_idless", settings.k);
            settings.x = sharedPreferences.getBoolean("content_vertical_opted_out", settings.x);
            settings.j = sharedPreferences.getString("content_vertical_hashes", settings.j);
            settings.t = sharedPreferences.getInt("version_code", settings.t);
            // The stored JSON text and its timestamp are read separately, each falling back to the
            // current settings.p, and then combined into one new hu object.
            String string = sharedPreferences.getString("app_settings_json", settings.p.e);
            long lastUpdateMs = sharedPreferences.getLong("app_settings_last_update_ms", settings.p.f);
            settings.p = new hu(string, lastUpdateMs);
            settings.q = sharedPreferences.getLong("app_last_background_time_ms", settings.q);
            settings.s = sharedPreferences.getInt("request_in_session_count", settings.s);
            settings.r = sharedPreferences.getLong("first_ad_req_time_ms", settings.r);
            settings.u = sharedPreferences.getStringSet("never_pool_slots", settings.u);
            settings.y = sharedPreferences.getString("display_cutout", settings.y);
            settings.C = sharedPreferences.getInt("app_measurement_npa", settings.C);
            settings.D = sharedPreferences.getInt("sd_app_measure_npa", settings.D);
            settings.E = sharedPreferences.getLong("sd_app_measure_npa_ts", settings.E);
            settings.z = sharedPreferences.getString("inspector_info", settings.z);
            settings.A = sharedPreferences.getBoolean("linked_device", settings.A);
            settings.B = sharedPreferences.getString("linked_ad_unit", settings.B);
            settings.l = sharedPreferences.getString("IABTCF_gdprApplies", settings.l);
            settings.n = sharedPreferences.getString("IABTCF_PurposeConsents", settings.n);
            settings.m = sharedPreferences.getString("IABTCF_TCString", settings.m);
            settings.o = sharedPreferences.getInt("gad_has_consent_for_cookies", settings.o);
            // A missing key parses as the empty object "{}"; invalid stored JSON is only logged
            // and settings.v keeps its previous value.
            try {
                settings.v = new JSONObject(sharedPreferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                vu.h("Could not convert native advanced settings to json object", e);
            }
            // n() runs last and still under the lock, after every field above has been loaded.
            settings.n();
        }
    }

    /**
     * Kind 8: records in the bundle whether third-party cookies are accepted, then builds a
     * request from that bundle and sends it along with the callback.
     */
    private final void sendCookieRequest() {
        f4.a_2 requester = (f4.a_2) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        e0.b_2 callback = (e0.b_2) this.tertiary;
        requester.getClass();
        l_2.A.e.getClass();
        CookieManager cookieManager = w_2.f();
        // The flag is false when no CookieManager is available, and otherwise is what the manager
        // reports for requester.b.
        bundle.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(requester.b) : false);
        // The bundle is attached to the request builder only after the cookie flag has been
        // written, so the request always carries the flag.
        r3.f_2 requestBuilder = (r3.f_2) new r3.f_2(2).d(bundle);
        r3.g_2 request = new r3.g_2(requestBuilder);
        u6.c_2.t(requester.a, request, callback);
    }

    /**
     * Kind 9: replays the lifecycle callbacks up to the state recorded on the fragment, for a
     * callback added after the fragment had already moved on.
     */
    private final void dispatchLifecycleState() {
        t1_2 lifecycleFragment = (t1_2) this.tertiary;
        // The state is counted upward: above 0 means created, 2 started, 3 resumed, 4 stopped and
        // 5 destroyed. For example, a state of 3 leads to onCreate, onStart and onResume, in that
        // order, and nothing more.
        int state = lifecycleFragment.b;
        if (state > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
            Bundle callbackStates = lifecycleFragment.c;
            // onCreate receives the bundle saved under this callback's key, or null when the
            // fragment holds no saved states or nothing is stored under that key.
            lifecycleCallback.onCreate(callbackStates != null ? callbackStates.getBundle((String) this.secondary) : null);
        }
        // These checks read the field again rather than the local copy, so a change made by an
        // earlier callback affects which later callbacks still run.
        if (((t1_2) this.tertiary).b >= 2) {
            ((LifecycleCallback) this.primary).onStart();
        }
        if (((t1_2) this.tertiary).b >= 3) {
            ((LifecycleCallback) this.primary).onResume();
        }
        if (((t1_2) this.tertiary).b >= 4) {
            ((LifecycleCallback) this.primary).onStop();
        }
        if (((t1_2) this.tertiary).b >= 5) {
            ((LifecycleCallback) this.primary).onDestroy();
        }
    }

    /**
     * Dispatches on kind; each branch casts the three operands to the types it expects and returns
     * when done.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                deliverTypeface();
                return;
            // Kind 1 is the second half of kind 2: primary holds the consumer and secondary holds
            // the result of the Callable.
            case 1:
                ((m0.a_2) this.primary).accept(this.secondary);
                return;
            case 2:
                callAndPost();
                return;
            case 3:
                completeOperation();
                return;
            case 4:
                onTransitionComplete();
                return;
            // Kind 5: forwards the token and extras to the processor given to the kind-5
            // constructor.
            case 5:
                ((r_2) this.primary).i((x_2) this.secondary, (g.e_2) this.tertiary);
                return;
            // Kind 6: passes the event type and its data map to the listener held in the holder's
            // field d, and skips the call when none is set.
            case 6:
                v2.f_2 listenerHolder = (v2.f_2) this.primary;
                String eventType = (String) this.secondary;
                Map eventData = (Map) this.tertiary;
                nm listener = (kx) listenerHolder.d;
                if (listener != null) {
                    listener.a(eventType, eventData);
                }
                return;
            case 7:
                loadSettingsFromPrefs();
                return;
            case 8:
                sendCookieRequest();
                return;
            // Kind 9 replays lifecycle callbacks for one fragment type, and kind 10 below repeats
            // the same steps for another type whose state and saved bundles are held in v0 and w0.
            case 9:
                dispatchLifecycleState();
                return;
            case 10:
                Bundle savedState = null;
                u1_2 lifecycleFragment = (u1_2) this.tertiary;
                // As in kind 9, any state above 0 means created; for example, a state of 5 runs
                // all five callbacks, from onCreate to onDestroy.
                if (lifecycleFragment.v0 > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
                    Bundle callbackStates = lifecycleFragment.w0;
                    if (callbackStates != null) {
                        savedState = callbackStates.getBundle((String) this.secondary);
                    }
                    lifecycleCallback.onCreate(savedState);
                }
                if (((u1_2) this.tertiary).v0 >= 2) {
                    ((LifecycleCallback) this.primary).onStart();
                }
                if (((u1_2) this.tertiary).v0 >= 3) {
                    ((LifecycleCallback) this.primary).onResume();
                }
                if (((u1_2) this.tertiary).v0 >= 4) {
                    ((LifecycleCallback) this.primary).onStop();
                }
                if (((u1_2) this.tertiary).v0 >= 5) {
                    ((LifecycleCallback) this.primary).onDestroy();
                    return;
                }
                return;
            // Kind 11: runs a named action, with its arguments given as JSON text, against a list
            // of handlers.
            case 11:
                String actionName = (String) this.primary;
                // An empty or null action name is logged and dropped before any handler is asked.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String argsJson = (String) this.secondary;
                // toLowerCase() without an argument uses the default locale, and the lowered name
                // is the one used both in the logs and when asking the handlers.
                String lowerCase = actionName.toLowerCase();
                JSONObject args;
                // Missing arguments become an empty JSON object; arguments that are present but
                // fail to parse end the action without asking any handler.
                if (TextUtils.isEmpty(argsJson)) {
                    args = new JSONObject();
                } else {
                    try {
                        args = new JSONObject(argsJson);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + argsJson);
                        return;
                    }
                }
                d0_2[] handlers = (d0_2[]) this.tertiary;
                Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + args.toString());
                // The first handler that reports success ends the action
                for (d0_2 handler : handlers) {
                    // Each handler's work is wrapped in a FutureTask and run on that handler's own
                    // executor, and get() blocks this thread until it finishes, so handlers are
                    // asked one at a time in array order.
                    FutureTask futureTask = new FutureTask(new v2.w_2(handler, lowerCase, args, 6));
                    handler.a().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        // A handler that throws is only logged, and the loop goes on to ask the
                        // next handler.
                        Log.d("UserMessagingPlatform", android.support.v4.media.session.a_2.l("Failed to run Action[", lowerCase, "]: "), e.getCause());
                    } catch (InterruptedException e) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e);
                    }
                }
                return;
            // Kind 12: posts the success listener to the Handler in consentInfo.b, then calls
            // e.b() unless privacy options are NOT_REQUIRED.
            case 12:
                z0_2 consentInfo = (z0_2) this.primary;
                ConsentInformation.OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.secondary;
                c1_2 requirement = (c1_2) this.tertiary;
                consentInfo.getClass();
                // A null listener throws NullPointerException here, before anything is posted.
                Objects.requireNonNull(onConsentInfoUpdateSuccessListener);
                consentInfo.b.post(new p0_2(onConsentInfoUpdateSuccessListener, 25));
                if (requirement.b != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    consentInfo.e.b();
                    return;
                }
                return;
            // Kind 13: asks the bound install-referrer service for details about the package named
            // in the task.
            case 13:
                v0_2 referrerTask = (v0_2) this.tertiary;
                j0_2 referrerService = (j0_2) this.primary;
                w0_2 referrerClient = referrerTask.b;
                h1_2 analytics = referrerClient.a;
                h5.c1_2 scheduler = analytics.s;
                // s() is called on the scheduler obtained through h1_2.e before any request is
                // made.
                h1_2.e(scheduler);
                scheduler.s();
                h5.j0_2 referrerLogger = analytics.r;
                // A service that has not been set up is logged as not initialized, and no request
                // is sent.
                if (referrerService != null) {
                    Bundle request = new Bundle();
                    String packageName = referrerTask.a;
                    request.putString("package_name", packageName);
                    // The request is a Bundle carrying package_name, written into a Parcel and
                    // sent through O1 with code 1; the reply Parcel is recycled after the Bundle
                    // has been read from it.
                    try {
                        Parcel data = ((k0_2) referrerService).g0();
                        g0_2.c(data, request);
                        Parcel reply = ((k0_2) referrerService).O1(data, 1);
                        Bundle response = (Bundle) g0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null response Bundle is only logged.
                        if (response == null) {
                            h1_2.e(referrerLogger);
                            referrerLogger.o.e("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        h1_2.e(referrerLogger);
                        referrerLogger.o.b(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    h1_2.e(referrerLogger);
                    referrerLogger.r.e("Attempting to use Install Referrer Service while it is not initialized");
                }
                // The scheduler is fetched again and s() is called after the request, whichever
                // way it ended.
                h5.c1_2 finalScheduler = referrerClient.a.s;
                h1_2.e(finalScheduler);
                finalScheduler.s();
                throw new IllegalStateException("Unexpected call on client side");
            // Kind 14: stores default event parameters for one app id as a serialized event blob
            // in the default_event_params table.
            case 14:
                j1_2 paramsService = (j1_2) this.primary;
                String appId = (String) this.secondary;
                Bundle defaultParams = (Bundle) this.tertiary;
                // s() and w() are called on the store before it is used.
                h5.i_2 store = paramsService.a.c;
                m3_2.t(store);
                store.s();
                store.w();
                // The parameters are wrapped in an event with an empty origin and the name "dep"
                // so that they can be serialized through E(...).c().
                h5.r_2 defaultEvent = new h5.r_2((h1_2) store.a, "", appId, "dep", 0L, defaultParams);
                byte[] payload = store.t().E(defaultEvent).c();
                h5.j0_2 storeLogger = store.i();
                String displayAppId = store.o().c(appId);
                // Logs the app id, shown through the store's o() helper, together with the payload
                // size in bytes.
                storeLogger.C.c(displayAppId, "Saving default event parameters, appId, data size", Integer.valueOf(payload.length));
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", payload);
                // Any SQLiteException is caught and logged with the app id, so a failed write
                // never reaches the caller.
                try {
                    // With CONFLICT_REPLACE, saving again for
                    // the same key replaces the stored parameters. A result of -1 means the row
                    // was not written.
                    if (store.z().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        store.i().o.b(h5.j0_2.w(appId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e) {
                    h5.j0_2 errorLogger = store.i();
                    h5.k0_2 loggedAppId = h5.j0_2.w(appId);
                    errorLogger.o.c(loggedAppId, "Error storing default event parameters. appId", e);
                    return;
                }
            // Kind 15: calls Z() first, then sends the record to p when c.a() is null and to H
            // otherwise.
            case 15:
                ((j1_2) this.tertiary).a.Z();
                if (((h5.d_2) this.primary).c.a() == null) {
                    j1_2 pendingService = (j1_2) this.tertiary;
                    pendingService.a.p((h5.d_2) this.primary, (t3_2) this.secondary);
                    return;
                } else {
                    j1_2 activeService = (j1_2) this.tertiary;
                    activeService.a.H((h5.d_2) this.primary, (t3_2) this.secondary);
                    return;
                }
            // Kind 16: calls Z() first and then hands the event and the string operand to s.
            case 16:
                ((j1_2) this.tertiary).a.Z();
                j1_2 eventService = (j1_2) this.tertiary;
                eventService.a.s((t_2) this.primary, (String) this.secondary);
                return;
            // Kind 17: filters and possibly rewrites an event before handing it to C3 on the
            // target service.
            case 17:
                j1_2 filterService = (j1_2) this.tertiary;
                t_2 event = (t_2) this.primary;
                filterService.getClass();
                m3_2 manager = filterService.a;
                String originalName = event.a;
                s_2 eventParams = event.b;
                // A "_cmp" event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // logged as filtered and renamed "_cmpx", keeping its other fields.
                if ("_cmp".equals(originalName) && eventParams != null) {
                    BaseBundle params = eventParams.a;
                    if (params.size() != 0) {
                        String source = params.getString("_cis");
                        // An event with no parameters, or with a _cis value other than these two,
                        // passes on unchanged.
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            h5.j0_2 filterLogger = manager.i();
                            String eventText = event.toString();
                            filterLogger.v.b(eventText, "Event has been filtered ");
                            event = new t_2("_cmpx", event.b, event.c, event.d);
                        }
                    }
                }
                // The name is taken after the rename, so a filtered event is processed as "_cmpx"
                // from here on.
                String eventName = event.a;
                j1_2 targetService = (j1_2) this.tertiary;
                t3_2 appInfo = (t3_2) this.secondary;
                y0_2 configStore = manager.a;
                o3_2 parser = manager.p;
                m3_2.t(configStore);
                String configAppId = appInfo.a;
                // The extra step runs only when the app id is non-empty and a config with a
                // non-zero r() is stored for it; otherwise the event goes straight to C3 at the
                // end.
                if (!TextUtils.isEmpty(configAppId)) {
                    q2_2 eesConfig = (q2_2) configStore.q.getOrDefault(configAppId, null);
                    if (eesConfig != null && eesConfig.r() != 0) {
                        l0_2 configLogger = manager.i().C;
                        String eesAppId = appInfo.a;
                        configLogger.b(eesAppId, "EES config found for");
                        m3_2.t(manager.a);
                        // An empty app id yields no runtime; when no runtime is loaded, the event
                        // is logged and delivered unchanged.
                        com.google.android.gms.internal.measurement.w_2 eesRuntime = TextUtils.isEmpty(eesAppId) ? null : (com.google.android.gms.internal.measurement.w_2) manager.a.s.b(eesAppId);
                        if (eesRuntime == null) {
                            manager.i().C.b(eesAppId, "EES not loaded for");
                            targetService.C3(event, appInfo);
                            return;
                        }
                        boolean applied;
                        // A zzc error while applying the runtime is logged with the app id and
                        // event name and treated as not applied, so the event is still delivered
                        // unchanged.
                        try {
                            m3_2.t(parser);
                            HashMap paramMap = o3_2.M(event.b.g(), true);
                            // The event name is first mapped through the two lookup tables in
                            // h5.d0_2 and kept as is when no mapping exists.
                            String mappedName = k_2.i(eventName, h5.d0_2.h, h5.d0_2.f);
                            if (mappedName == null) {
                                mappedName = eventName;
                            }
                            applied = eesRuntime.b(new com.google.android.gms.internal.measurement.c_2(mappedName, event.d, paramMap));
                        } catch (zzc e) {
                            manager.i().o.c(appInfo.b, "EES error. appId, eventName", eventName);
                            applied = false;
                        }
                        // When the runtime did not apply to the event, the original event is
                        // delivered unchanged.
                        if (!applied) {
                            manager.i().C.b(eventName, "EES was not applied to event");
                            targetService.C3(event, appInfo);
                            return;
                        }
                        // The runtime's result holds the original event in b, the current event in
                        // c and any newly created events in d.
                        g.e_2 changes = eesRuntime.c;
                        // The current event differs from the original one when EES edited it
                        if (!((com.google.android.gms.internal.measurement.c_2) changes.c).equals((com.google.android.gms.internal.measurement.c_2) changes.b)) {
                            manager.i().C.b(eventName, "EES edited event");
                            m3_2.t(parser);
                            targetService.C3(o3_2.H((com.google.android.gms.internal.measurement.c_2) changes.c), appInfo);
                        } else {
                            targetService.C3(event, appInfo);
                        }
                        // Each created event is converted and delivered after the main event, in
                        // list order.
                        if (!((List) eesRuntime.c.d).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 createdEvent : (List<com.google.android.gms.internal.measurement.c_2>) changes.d) {
                                h5.j0_2 createdLogger = manager.i();
                                String createdName = createdEvent.a;
                                createdLogger.C.b(createdName, "EES logging created event");
                                m3_2.t(parser);
                                targetService.C3(o3_2.H(createdEvent), appInfo);
                            }
                            return;
                        }
                        return;
                    }
                }
                targetService.C3(event, appInfo);
                return;
            // Kind 18: calls Z() first, then clears by name through x when a() is null and sets
            // the value through u otherwise.
            case 18:
                ((j1_2) this.tertiary).a.Z();
                if (((p3_2) this.primary).a() == null) {
                    j1_2 clearService = (j1_2) this.tertiary;
                    clearService.a.x(((p3_2) this.primary).b, (t3_2) this.secondary);
                    return;
                } else {
                    j1_2 setService = (j1_2) this.tertiary;
                    setService.a.u((p3_2) this.primary, (t3_2) this.secondary);
                    return;
                }
            // Kind 19: reads the app instance id from the remote service and reports it through U,
            // only while analytics storage consent is granted.
            case 19:
                // Stays null unless the remote call returns an id, so a missing service, an
                // exception or denied consent all report null.
                String appInstanceId = null;
                try {
                    // With consent, a non-null id is cached in v().Z and p().q, and N() is called
                    // after any successful call, whether or not it returned an id.
                    if (((o2_2) this.tertiary).p().E().i(r1_2.ANALYTICS_STORAGE)) {
                        o2_2 measurementClient = (o2_2) this.tertiary;
                        e0_2 remoteService = measurementClient.d;
                        // A service that has not been connected is logged, and no call is made.
                        if (remoteService == null) {
                            measurementClient.i().o.e("Failed to get app instance id");
                        } else {
                            n3.e_2.j((t3_2) this.primary);
                            appInstanceId = remoteService.U0((t3_2) this.primary);
                            if (appInstanceId != null) {
                                ((o2_2) this.tertiary).v().Z(appInstanceId);
                                ((o2_2) this.tertiary).p().q.c(appInstanceId);
                            }
                            ((o2_2) this.tertiary).N();
                        }
                    } else {
                        ((o2_2) this.tertiary).i().t.e("Analytics storage consent denied; will not get app instance id");
                        ((o2_2) this.tertiary).v().Z(null);
                        ((o2_2) this.tertiary).p().q.c(null);
                    }
                } catch (RemoteException e) {
                    ((o2_2) this.tertiary).i().o.b(e, "Failed to get app instance id");
                } finally {
                    // The result is always handed back, also when it could not be read
                    ((o2_2) this.tertiary).q().U(appInstanceId, (com.google.android.gms.internal.measurement.w0_2) this.secondary);
                }
                // With consent denied, both cached copies are cleared to null before the null
                // result is reported.
                return;
            // Kind 20: does the same lookup as kind 19 but returns the id through a shared
            // AtomicReference to a thread that waits on that reference.
            case 20:
                // Synchronizing on the reference is needed because notify() below may only be
                // called by the thread that holds its monitor; without it, notify() would throw
                // IllegalMonitorStateException.
                synchronized (((AtomicReference) this.primary)) {
                    try {
                        // When consent is denied, the reference is set to null and both cached
                        // copies are cleared, so the waiting thread sees null.
                        if (((o2_2) this.tertiary).p().E().i(r1_2.ANALYTICS_STORAGE)) {
                            o2_2 instanceIdClient = (o2_2) this.tertiary;
                            e0_2 instanceIdService = instanceIdClient.d;
                            if (instanceIdService == null) {
                                instanceIdClient.i().o.e("Failed to get app instance id");
                            } else {
                                // A RemoteException leaves the reference as it was and is only
                                // logged.
                                try {
                                    n3.e_2.j((t3_2) this.secondary);
                                    ((AtomicReference) this.primary).set(instanceIdService.U0((t3_2) this.secondary));
                                    String instanceId = (String) ((AtomicReference) this.primary).get();
                                    if (instanceId != null) {
                                        ((o2_2) this.tertiary).v().Z(instanceId);
                                        ((o2_2) this.tertiary).p().q.c(instanceId);
                                    }
                                    ((o2_2) this.tertiary).N();
                                } catch (RemoteException e) {
                                    ((o2_2) this.tertiary).i().o.b(e, "Failed to get app instance id");
                                }
                            }
                        } else {
                            ((o2_2) this.tertiary).i().t.e("Analytics storage consent denied; will not get app instance id");
                            ((o2_2) this.tertiary).v().Z(null);
                            ((o2_2) this.tertiary).p().q.c(null);
                            ((AtomicReference) this.primary).set(null);
                        }
                        return;
                    } finally {
                        // Wakes the thread waiting for the instance id
                        ((AtomicReference) this.primary).notify();
                    }
                }
            // Kind 21: sends the default event parameters Bundle to the remote service; when no
            // service is connected, or the call throws RemoteException, this is only logged.
            case 21:
                o2_2 paramsClient = (o2_2) this.tertiary;
                e0_2 paramsRemote = paramsClient.d;
                if (paramsRemote == null) {
                    paramsClient.i().o.e("Failed to send default event parameters to service");
                    return;
                }
                try {
                    n3.e_2.j((t3_2) this.primary);
                    paramsRemote.i0_3((Bundle) this.secondary, (t3_2) this.primary);
                    return;
                } catch (RemoteException e) {
                    ((o2_2) this.tertiary).i().o.b(e, "Failed to send default event parameters to service");
                    return;
                }
            // Kind 22: logs that the last upload request was processed and then calls b on the job
            // handler's field a with the job parameters.
            case 22:
                f3.k_2 jobHandler = (f3.k_2) this.primary;
                h5.j0_2 jobLogger = (h5.j0_2) this.secondary;
                JobParameters jobParameters = (JobParameters) this.tertiary;
                jobHandler.getClass();
                jobLogger.C.e("AppMeasurementJobService processed last upload request.");
                ((b3_2) jobHandler.a).b(jobParameters);
                return;
            case 23:
                if (((View) this.secondary) != null) {
                    ((n5.b_2) this.tertiary).getClass();
                }
                return;
            // Kind 24: enqueues the report with its completion source, resets the shared counter
            // to zero and then sleeps on this thread for a delay that grows with a().
            case 24:
                d7.c_2 reportQueue = (d7.c_2) this.tertiary;
                y6.a_2 report = (y6.a_2) this.primary;
                reportQueue.b(report, (TaskCompletionSource) this.secondary);
                ((AtomicInteger) reportQueue.i.b).set(0);
                // The base is 60000 ms divided by the queue's field a; for example, a value of 1.0
                // gives a base of 60000 ms.
                double baseDelay = 60000.0d / reportQueue.a;
                double exponent = reportQueue.a();
                // The delay is the base times field b raised to a(), capped at 3600000 ms, which
                // is one hour. For example, with a at 1.0, b at 2.0 and a() returning 3, it is
                // 60000 times 8, which is 480000 ms.
                double delayMs = Math.min(3600000.0d, baseDelay * Math.pow(reportQueue.b, exponent));
                v6.d_2 crashLogger = v6.d_2.a;
                StringBuilder delayMessage = new StringBuilder("Delay for: ");
                // The delay is logged in seconds with two decimals and US formatting, so 480000 ms
                // appears as "480.00 s".
                delayMessage.append(String.format(Locale.US, "%.2f", delayMs / 1000.0d)).append(" s for report: ");
                delayMessage.append(report.b);
                crashLogger.c(delayMessage.toString(), null);
                try {
                    // The delay is cut to whole milliseconds; an interrupted sleep simply ends the
                    // task early, without restoring the interrupt flag.
                    Thread.sleep((long) delayMs);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 25:
                m8.i_2 host = (m8.i_2) this.tertiary;
                m8.TimerHolder holder = host.B;
                if (holder.f != null || holder.c != 0) {
                    v6.c_2 tracker = host.t;
                    Resources resources = host.d.a;
                    int iconRes = holder.c;
                    if (iconRes != 0) {
                        resources.getDrawable(iconRes);
                    }
                    tracker.getClass();
                }
                m8.i_2 currentHost = (m8.i_2) this.tertiary;
                o7.d_2 config = currentHost.C;
                currentHost.t.getClass();
                config.getClass();
                return;
            // Reached for every kind outside 0 to 25.
            default:
                ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) this.tertiary;
                // t is reset to -1 before b(...) is called with the primary object and the second
                // operand.
                indicator.t = -1;
                indicator.b(this.primary, (a9.i_2) this.secondary);
                return;
        }
    }

    /**
     * The tertiary operand comes first here, unlike in the five-argument form; for example, kind 2
     * builds its kind-1 follow-up with the runnable itself as tertiary, the consumer as primary
     * and the result as secondary.
     */
    public MultiTaskRunnable(Object tertiary, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes the operands in field order; the last argument only selects this overload and is not
     * stored.
     */
    public MultiTaskRunnable(Object primary, Object secondary, Object tertiary, int kind, int marker) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds the kind-24 task that enqueues the report and then waits out the backoff delay on the
     * current thread.
     */
    public MultiTaskRunnable(d7.c_2 reportQueue, y6.a_2 report, TaskCompletionSource taskCompletionSource) {
        this.kind = 24;
        this.primary = report;
        this.secondary = taskCompletionSource;
        this.tertiary = reportQueue;
    }
}
