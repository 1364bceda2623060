package app.weather.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.f0_2;

import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.play_billing.h3_2;
import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.WorldCity;

import app.airpollution.WeatherViewModel;

import app.data.RequestHelper;

import app.data.callbacks.SourceCallback;

import app.data.resource.Failure;
import app.data.resource.ResourceObserver;
import app.data.resource.Result;
import app.data.resource.ResultState;
import app.data.resource.Status;
import app.data.resource.Success;

import app.forecast.ForecastViewModel;

import app.locale.ContextLocaleUtil;
import app.locale.LocaleSource;
import app.locale.PreferenceLocaleSource;

import app.place.PlaceDetailFragment;

import app.tabs.ResponseHolder;

import app.text.WeatherTextFormatter;

import app.ui.config.AppLocale;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import functions.l_2;

import la.i_2;
import la.j_2;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}, applied to
 * {@link #receiver} with the bound {@link #payload}.
 */
public final class DispatchFunction extends j_2 implements l_2 {
   public final int kind;
   public final Object receiver;
   public final Object payload;

   public DispatchFunction(Object receiver, int kind, Object payload) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
   }

   public final Object executeOnDb(w1.a_2 db) {
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch (kind) {
         case 1:
            i_2.h(db, "db");
            // Kind 1 runs the statement text held in receiver, with payload as its bind arguments.
            db.M((String) receiver, (Object[]) payload);
            return null;
         default: {
            i_2.h(db, "db");
            s1.a_2 owner = (s1.a_2) receiver;
            owner.getClass();
            db.r(null);
            owner.getClass();
            throw null;
         }
      }
   }

   public final void handleResult(Object data) {
      Status status = Status.ERROR;
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch (kind) {
         case 3: {
            RequestHelper helper = (RequestHelper) receiver;
            f0_2 current = (f0_2) helper.result;
            d0_2 source = (d0_2) payload;
            // Every branch below attaches source again with exactly one handler: ResourceObserver
            // 1 together with the new call when fetching, the kind 5 handler if creating or
            // attaching the call throws, and ResourceObserver 0 otherwise.
            current.n(source);
            boolean fetch = helper.shouldFetch(data);
            Object resultHolder = helper.result;
            if (fetch) {
               try {
                  d0_2 call = helper.createCall();
                  f0_2 mediator = (f0_2) resultHolder;
                  ResourceObserver observer = new ResourceObserver(helper, 1);
                  mediator.m(source, new c1_2(1, observer));
                  f0_2 callMediator = (f0_2) resultHolder;
                  SourceCallback callback = new SourceCallback(helper, call, source, 2);
                  callMediator.m(call, new c1_2(1, callback));
               } catch (Exception e) {
                  f0_2 mediator = (f0_2) resultHolder;
                  DispatchFunction onFailure = new DispatchFunction(helper, 5, e);
                  mediator.m(source, new c1_2(1, onFailure));
               }
            } else {
               f0_2 mediator = (f0_2) resultHolder;
               ResourceObserver observer = new ResourceObserver(helper, 0);
               mediator.m(source, new c1_2(1, observer));
            }

            return;
         }
         case 4: {
            RequestHelper helper = (RequestHelper) receiver;
            // Kind 4 requires payload to be a Failure; its message is published with the ERROR
            // status and the incoming data.
            String message = ((Failure) (Result) payload).message;
            i_2.h(message, "msg");
            RequestHelper.publish(helper, new ResultState(status, data, message));
            return;
         }
         default: {
            RequestHelper helper = (RequestHelper) receiver;
            String message = ((Exception) payload).getMessage();
            // Exception messages may be null, so the published state always carries some text.
            if (message == null) {
               message = "Unknown error";
            }

            RequestHelper.publish(helper, new ResultState(status, data, message));
            return;
         }
      }
   }

   public final void onError(Throwable error) {
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      // Kind 0 settles the completer: a CancellationException cancels the future, any other error
      // fails it, and a null error completes it with the value taken from payload.
      switch (kind) {
         case 0:
            if (error != null) {
               if (error instanceof CancellationException) {
                  s.i_2 completer = (s.i_2) receiver;
                  completer.d = true;
                  s.k_2 future = completer.b;
                  // Flag d is set whatever the outcome; fields a, b and c are cleared only when
                  // this call returns true and are kept otherwise.
                  if (future != null && future.b.cancel(true)) {
                     completer.a = null;
                     completer.b = null;
                     completer.c = null;
                  }
               } else {
                  s.i_2 completer = (s.i_2) receiver;
                  completer.d = true;
                  s.k_2 future = completer.b;
                  if (future != null && future.b.j(error)) {
                     completer.a = null;
                     completer.b = null;
                     completer.c = null;
                  }
               }
            } else {
               s.i_2 completer = (s.i_2) receiver;
               // payload is read only when no error is given.
               Object value = ((ta.d0_2) payload).g();
               completer.d = true;
               s.k_2 future = completer.b;
               if (future != null && future.b.i(value)) {
                  completer.a = null;
                  completer.b = null;
                  completer.c = null;
               }
            }

            return;
         default:
            ((ab.d_2) receiver).e(payload);
            return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      z9.i_2 unit = z9.i_2.a;
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      // Kind 0 and any unlisted kind both pass value to onError as a Throwable; kinds 1 and 2 go
      // to executeOnDb, and kinds 3 to 5 go to handleResult.
      switch (kind) {
         case 0:
            this.onError((Throwable) value);
            return unit;
         case 1:
         case 2:
            return this.executeOnDb((w1.a_2) value);
         case 3:
         case 4:
         case 5:
            this.handleResult(value);
            return unit;
         case 6: {
            Integer index = (Integer) value;
            // A null index skips the post but still attaches a fresh load; uvCache must hold an
            // entry for the place id in both lookups.
            if (index != null) {
               Object liveData = ((WeatherViewModel) receiver).uvCache.get(((Place) payload).getId());
               i_2.e(liveData);
               ((f0_2) liveData).l(index);
            }

            WeatherViewModel viewModel = (WeatherViewModel) receiver;
            HashMap cache = viewModel.uvCache;
            Place place = (Place) payload;
            f0_2 target = (f0_2) cache.get(place.getId());
            i_2.e(target);
            target.n(viewModel.placeRepository.load(place));
            return unit;
         }
         case 7: {
            ResultState state = (ResultState) value;
            Object liveData = ((ForecastViewModel) receiver).cache.get(((Place) payload).getId());
            i_2.e(liveData);
            ((f0_2) liveData).l(state);
            return unit;
         }
         case 8: {
            Result result = (Result) value;
            PlaceDetailFragment fragment = (PlaceDetailFragment) receiver;
            mt weatherBinding = fragment.includedWeatherBinding;
            i_2.e(weatherBinding);
            TextView cityView = (TextView) weatherBinding.q;
            WorldCity city = (WorldCity) payload;
            CharSequence cityName;
            // An empty city name falls back to the admin name.
            if (city.getCity().length() > 0) {
               cityName = (CharSequence) city.getCity();
            } else {
               cityName = (CharSequence) city.getAdminName();
            }

            cityView.setText(cityName);
            // Non-Success results update only the city name; the other views keep their previous
            // state.
            if (result instanceof Success) {
               CurrentWeather weather = (CurrentWeather) ((Success) result).data;
               weatherBinding = fragment.includedWeatherBinding;
               i_2.e(weatherBinding);
               View lowHighTemp = (TextView) weatherBinding.o;
               i_2.g(lowHighTemp, "tvLowHighTemp");
               // 0 is View.VISIBLE and 8 is View.GONE, so the low/high line is shown and the
               // sub-temperature is hidden.
               lowHighTemp.setVisibility(0);
               weatherBinding = fragment.includedWeatherBinding;
               i_2.e(weatherBinding);
               View subTemp = (TextView) weatherBinding.r;
               i_2.g(subTemp, "tvSubTemp");
               subTemp.setVisibility(8);
               weatherBinding = fragment.includedWeatherBinding;
               i_2.e(weatherBinding);
               ((TextView) weatherBinding.p).setText(i0_2.e(weather.getMain().getTemp()));
               // Only the first Weather entry's description is shown, so that list must not be
               // empty.
               weatherBinding = fragment.includedWeatherBinding;
               i_2.e(weatherBinding);
               ((TextView) weatherBinding.s).setText(WeatherTextFormatter.format(((Weather) weather.getWeather().get(0)).getDescription()));
               ResponseHolder binding = fragment.binding;
               i_2.e(binding);
               View addPlace = (TextView) binding.container;
               i_2.g(addPlace, "btAddPlace");
               addPlace.setVisibility(0);
            }

            return unit;
         }
         case 9: {
            Configuration configuration = (Configuration) value;
            i_2.i(configuration, "it");
            AppLocale appLocale = (AppLocale) receiver;
            Context context = (Application) payload;
            Locale defaultLocale = AppLocale.defaultLocale;
            appLocale.getClass();
            // The system locale is refreshed from every new configuration, even when the stored
            // locale is the one applied.
            appLocale.systemLocale = h3_2.f(configuration);
            LocaleSource store = appLocale.store;
            // A missing follow_system_locale_key preference counts as false, so the stored locale
            // is used.
            if (((PreferenceLocaleSource) store).preferences.getBoolean("follow_system_locale_key", false)) {
               appLocale.applyLocale(context, appLocale.systemLocale);
            } else {
               // Apply the stored locale to the given context and, if different, to the application context
               Locale locale = ((PreferenceLocaleSource) store).getLocale();
               appLocale.localeUpdater.getClass();
               i_2.i(context, "context");
               i_2.i(locale, "locale");
               ContextLocaleUtil.setLocale(context, locale);
               Context applicationContext = context.getApplicationContext();
               // The application context is updated separately only when it is a different object
               // from context.
               if (applicationContext != context) {
                  i_2.d(applicationContext, "appContext");
                  ContextLocaleUtil.setLocale(applicationContext, locale);
               }
            }

            return unit;
         }
         default:
            this.onError((Throwable) value);
            return unit;
      }
   }
}
