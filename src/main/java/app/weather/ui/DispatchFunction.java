/*
 * Packs several one-argument callbacks into one Kotlin function type: invoke switches on kind and
 * casts the incoming value, receiver and payload to the types that kind needs. Kinds 3 to 5 drive
 * the MediatorLiveData of a RequestHelper, deciding after a load whether to fetch from the network
 * and turning failures into ERROR results. Kinds 6 and 7 push values into per-place
 * MediatorLiveData caches held by view models. Kind 8 fills a place detail screen from a weather
 * result, and kind 9 reapplies locale settings after a configuration change.
 */
package app.weather.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.WorldCity;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.store.LocaleStore;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import app.airpollution.WeatherViewModel;

import app.data.RequestHelper;

import app.data.callbacks.SourceCallback;

import app.data.resource.Failure;
import app.data.resource.ResourceObserver;
import app.data.resource.Result;
import app.data.resource.ResultState;
import app.data.resource.Status;
import app.data.resource.Success;

import app.events.DensityUtils;

import app.place.PlaceDetailFragment;

import app.text.WeatherTextFormatter;

import binding.MainInfoBinding;

import com.ralretra.weathersunnypro.databinding.FragmentPlaceDetailBinding;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}, applied to
 * {@link #receiver} with the bound {@link #payload}.
 */
public final class DispatchFunction extends Lambda implements Function1 {
   /**
    * Values outside 3 to 9 make invoke a no-op that still returns Unit, and handleResult treats
    * any kind other than 3 and 4 as the exception case.
    */
   public final int kind;
   public final Object receiver;
   public final Object payload;

   public DispatchFunction(Object receiver, int kind, Object payload) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
   }

   public final void handleResult(Object data) {
      // ERROR is the status for both failure branches; the kind 3 branch never uses it.
      Status status = Status.ERROR;
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch (kind) {
         case 3: {
            RequestHelper helper = (RequestHelper) receiver;
            MediatorLiveData current = helper.result;
            LiveData source = (LiveData) payload;
            // The source is detached before being re-added with a new observer, because
            // MediatorLiveData throws IllegalArgumentException when a source already attached is
            // added again with a different observer.
            current.removeSource(source);
            // When isStale returns true, the source is re-attached with a ResourceObserver built
            // with 1 and the network call is attached through a SourceCallback built with 2. When
            // it returns false, the source is only re-attached with a ResourceObserver built with
            // 0.
            boolean fetch = helper.isStale(data);
            MediatorLiveData resultHolder = helper.result;
            if (fetch) {
               try {
                  LiveData call = helper.fetchFromNetwork();
                  MediatorLiveData mediator = resultHolder;
                  ResourceObserver observer = new ResourceObserver(helper, 1);
                  mediator.addSource(source, observer::invoke);
                  MediatorLiveData callMediator = resultHolder;
                  SourceCallback callback = new SourceCallback(helper, call, source, 2);
                  callMediator.addSource(call, callback::invoke);
               } catch (Exception e) {
                  MediatorLiveData mediator = resultHolder;
                  DispatchFunction onFailure = new DispatchFunction(helper, 5, e);
                  mediator.addSource(source, onFailure::invoke);
               }
            } else {
               MediatorLiveData mediator = resultHolder;
               ResourceObserver observer = new ResourceObserver(helper, 0);
               mediator.addSource(source, observer::invoke);
            }

            return;
         }
         case 4: {
            RequestHelper helper = (RequestHelper) receiver;
            // The Failure message travels with the incoming data into the ERROR state; a null
            // message throws at the check.
            String message = ((Failure) payload).message;
            Intrinsics.checkNotNullParameter(message, "msg");
            RequestHelper.publish(helper, new ResultState(status, data, message));
            return;
         }
         default: {
            RequestHelper helper = (RequestHelper) receiver;
            // A null exception message is replaced, so a bare exception publishes Unknown error as
            // its text.
            String message = ((Exception) payload).getMessage();
            if (message == null) {
               message = "Unknown error";
            }

            RequestHelper.publish(helper, new ResultState(status, data, message));
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object payload = this.payload;
      Object receiver = this.receiver;
      // Kinds 3 to 5 go to handleResult.
      switch (kind) {
         case 3:
         case 4:
         case 5:
            this.handleResult(value);
            return unit;
         case 6: {
            // A non-null index is stored into the UV cache entry for the place; either way, the
            // place-order source is then removed from that entry. A place with no cache entry
            // throws at checkNotNull.
            Integer index = (Integer) value;
            if (index != null) {
               Object liveData = ((WeatherViewModel) receiver).uvCache.get(((Place) payload).getId());
               Intrinsics.checkNotNull(liveData);
               ((MediatorLiveData) liveData).setValue(index);
            }

            WeatherViewModel viewModel = (WeatherViewModel) receiver;
            HashMap cache = viewModel.uvCache;
            Place place = (Place) payload;
            MediatorLiveData target = (MediatorLiveData) cache.get(place.getId());
            Intrinsics.checkNotNull(target);
            target.removeSource(viewModel.placeRepository.getPlaceOrder(place));
            return unit;
         }
         case 7: {
            ResultState state = (ResultState) value;
            // The state goes to the entry for the place in the chart view model cache, which must
            // already exist.
            Object liveData = ((app.chart.WeatherViewModel) receiver).cache.get(((Place) payload).getId());
            Intrinsics.checkNotNull(liveData);
            ((MediatorLiveData) liveData).setValue(state);
            return unit;
         }
         case 8: {
            Result result = (Result) value;
            PlaceDetailFragment fragment = (PlaceDetailFragment) receiver;
            MainInfoBinding weatherBinding = fragment.includedWeatherBinding;
            Intrinsics.checkNotNull(weatherBinding);
            TextView cityView = weatherBinding.tvCity;
            WorldCity city = (WorldCity) payload;
            CharSequence cityName;
            // A non-empty city name wins, otherwise the admin name shows, so an empty city with
            // admin name X displays X. The label is set for every result, success or not.
            if (city.getCity().length() > 0) {
               cityName = city.getCity();
            } else {
               cityName = city.getAdminName();
            }

            cityView.setText(cityName);
            // Only a Success changes temperature, description and visibility; other results leave
            // those views as they were.
            if (result instanceof Success) {
               CurrentWeather weather = (CurrentWeather) ((Success) result).data;
               weatherBinding = fragment.includedWeatherBinding;
               Intrinsics.checkNotNull(weatherBinding);
               View lowHighTemp = weatherBinding.tvLowHighTemp;
               Intrinsics.checkNotNullExpressionValue(lowHighTemp, "tvLowHighTemp");
               // The low/high line is shown and the sub-temperature is hidden.
               lowHighTemp.setVisibility(View.VISIBLE);
               weatherBinding = fragment.includedWeatherBinding;
               Intrinsics.checkNotNull(weatherBinding);
               View subTemp = weatherBinding.tvSubTemp;
               Intrinsics.checkNotNullExpressionValue(subTemp, "tvSubTemp");
               subTemp.setVisibility(View.GONE);
               weatherBinding = fragment.includedWeatherBinding;
               Intrinsics.checkNotNull(weatherBinding);
               weatherBinding.tvTemp.setText(DensityUtils.celsiusText(weather.getMain().getTemp()));
               weatherBinding = fragment.includedWeatherBinding;
               Intrinsics.checkNotNull(weatherBinding);
               // Uses the description of the first Weather entry, so an empty weather list throws
               // here.
               weatherBinding.tvDescription.setText(WeatherTextFormatter.format(((Weather) weather.getWeather().get(0)).getDescription()));
               FragmentPlaceDetailBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               View addPlace = binding.content;
               Intrinsics.checkNotNullExpressionValue(addPlace, "btAddPlace");
               addPlace.setVisibility(View.VISIBLE);
            }

            return unit;
         }
         case 9: {
            Configuration configuration = (Configuration) value;
            Intrinsics.checkNotNullParameter(configuration, "it");
            Lingver appLocale = (Lingver) receiver;
            Context context = (Application) payload;
            Locale defaultLocale = Lingver.defaultLocale;
            appLocale.getClass();
            // The system locale is refreshed from the first locale of the new configuration before
            // the preference is read, so following the system always uses the latest value.
            appLocale.systemLocale = configuration.getLocales().get(0);
            LocaleStore store = appLocale.localeStore;
            // The flag defaults to false, so with no stored preference the stored locale is
            // applied.
            if (((PreferenceLocaleStore) store).prefs.getBoolean("follow_system_locale_key", false)) {
               appLocale.applyLocale(context, appLocale.systemLocale);
            } else {
               // Apply the stored locale to the given context and, if different, to the application context
               Locale locale = ((PreferenceLocaleStore) store).getLocale();
               appLocale.localeUpdater.getClass();
               Intrinsics.checkNotNullParameter(context, "context");
               Intrinsics.checkNotNullParameter(locale, "locale");
               appLocale.localeUpdater.applyLocale(context, locale);
               Context applicationContext = context.getApplicationContext();
               // Reference comparison skips a second apply when the given context already is the
               // application context.
               if (applicationContext != context) {
                  Intrinsics.checkNotNullExpressionValue(applicationContext, "appContext");
                  appLocale.localeUpdater.applyLocale(applicationContext, locale);
               }
            }

            return unit;
         }
      }
      // Kinds with no case reach here and change nothing.
      return unit;
   }
}
