/*
 * Callback that takes a weather result for one place and redraws that place's map marker. It
 * stores the weather in MapsActivity's placesWithWeather cache and turns the temperature into a
 * coloured circle bitmap. The bitmap and the marker options then go through two binder calls that
 * build the marker. Finally the marker is stored in markers at index and that adapter row is
 * refreshed. MapsActivity's mMap and placeWithWeatherAdapter must already be set, or the call
 * throws.
 */
package app.mapmarkers;

import a5.m_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.m0_2;

import app.events.DensityUtils;

import com.google.android.gms.internal.ads.hv0;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.play_billing.i0_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Main;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import core.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import j.g_2;

import resource.ResultState;
import resource.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MarkerWeatherUpdater extends Lambda implements Function1 {
    public final MapsActivity mapsActivity;
    public final int index;
    public final Place place;

    public MarkerWeatherUpdater(MapsActivity mapsActivity, int index, Place place) {
        super(1);
        this.mapsActivity = mapsActivity;
        this.index = index;
        this.place = place;
    }

    @Override
    public final Object invoke(Object result) {
        ResultState state = (ResultState) result;
        int i = this.index;
        Object data = state.data;
        Place place = this.place;
        MapsActivity mapsActivity = this.mapsActivity;
        if (data != null) {
            Status statusEnum = Status.SUCCESS;
            Status statusVal = state.status;
            // Only a SUCCESS or LOADING state with non-null data updates the cache. The place must
            // already be in placesWithWeather; if it is not, NoSuchElementException is thrown.
            // Only the first matching entry is updated.
            if (statusVal == statusEnum || statusVal == Status.LOADING) {
                Iterator<PlaceWithWeather> it = mapsActivity.placesWithWeather.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    PlaceWithWeather cur = it.next();
                    if (Intrinsics.c(cur.getPlace(), place)) {
                        cur.setCurrentWeather((CurrentWeather) data);
                        break;
                    }
                }
            }
        }
        // Data is read here whatever the status, so an error state that carries data still sets
        // the temperature. With no data or no main block, tempKelvin stays 0, which becomes
        // -273.15 after conversion and picks the coldest band.
        CurrentWeather cw = (CurrentWeather) data;
        double tempKelvin = 0.0;
        if (cw != null) {
            Main main = cw.getMain();
            if (main != null) {
                tempKelvin = main.getTemp();
            }
        }

        ArrayList markerList = mapsActivity.markers;
        double lat = place.getLat();
        double lon = place.getLng();
        LatLng latLng = new LatLng(lat, lon);

        g_2 mapObj = mapsActivity.mMap;
        // When mMap is null, Intrinsics.C is called with the field name and a null throw follows,
        // so the map must exist before any result arrives.
        if (mapObj == null) {
            Intrinsics.C("mMap");
            throw null;
        }

        // Every option field is set explicitly here, and the bitmap and text are attached further
        // down; the position is this place's latLng.
        f5.d_2 alphaOpt = new f5.d_2();
        alphaOpt.n = 0.5F;
        alphaOpt.o = 1.0F;
        alphaOpt.q = true;
        alphaOpt.r = false;
        alphaOpt.s_3 = 0.0F;
        alphaOpt.t = 0.5F;
        alphaOpt.v = 0.0F;
        alphaOpt.B = 1.0F;
        alphaOpt.D = 0;
        alphaOpt.a = latLng;

        // Example: 300 K gives 26.85, which passes the > 20 test but not the > 30 test, so the
        // third colour is picked.
        float tempCelsius = (float) (tempKelvin - 273.15);

        // Both sides are 10 dp, and the int casts below truncate the pixel sizes, so a 27.5 px
        // result makes a 27 px bitmap.
        float markerWidth = DensityUtils.dpToPx(mapsActivity, 10.0F);
        float markerHeight = DensityUtils.dpToPx(mapsActivity, 10.0F);
        float radius = markerWidth / 2.0F;

        Bitmap bitmap = Bitmap.createBitmap((int) markerWidth, (int) markerHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.g(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(-1);
        fillPaint.setStyle(Paint.Style.FILL);

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int strokeColor;
        // Bands are checked from hottest down, so each value lands in the first band whose lower
        // bound it exceeds; exactly 30 falls to the > 20 band.
        if (tempCelsius > 55.0f) {
            strokeColor = Color.parseColor("#891206");
        } else if (tempCelsius > 30.0f) {
            strokeColor = Color.parseColor("#ff701b");
        } else if (tempCelsius > 20.0f) {
            strokeColor = Color.parseColor("#e5d01f");
        } else if (tempCelsius > 10.0f) {
            strokeColor = Color.parseColor("#62d4d5");
        } else if (tempCelsius > 0.0f) {
            strokeColor = Color.parseColor("#5ecced");
        } else if (tempCelsius > -20.0f) {
            strokeColor = Color.parseColor("#4477e4");
        } else {
            strokeColor = Color.parseColor("#2e0a5b");
        }
        strokePaint.setColor(strokeColor);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(mapsActivity, 1.0F));

        canvas.drawCircle(radius, markerHeight / 2.0F, radius, fillPaint);
        // The outline path is inset by one stroke width, so the stroke, which is drawn centred on
        // the path, stays inside the bitmap edge.
        canvas.drawCircle(radius, markerHeight / 2.0F, radius - strokePaint.getStrokeWidth(), strokePaint);

        g.q0_2 cbm;
        try {
            // keeps the RemoteException handler valid for the binder calls below
            if (false) {
                throw (RemoteException) null;
            }
            // The bitmap descriptor is built through a binder transaction. The reply parcel is
            // recycled once its binder has been read, and a RemoteException is rethrown unchecked
            // as RuntimeRemoteException.
            m_2 dynamicFactory = hv0.o;
            n3.e_2.k(dynamicFactory, "IBitmapDescriptorFactory is not initialized");
            rc mapHelper = (a5.k_2) dynamicFactory;
            Parcel parcel = mapHelper.G1();
            a5.j_2.b(parcel, bitmap);
            Parcel reply = mapHelper.H0(parcel, 6);
            s4.b_2 remoteSer = s4.d_2.y3(reply.readStrongBinder());
            reply.recycle();
            cbm = new g.q0_2(remoteSer);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        alphaOpt.d = cbm;
        // The temperature text is formatted from Kelvin by one of two helpers, chosen by the
        // isMetric preference.
        alphaOpt.b = mapsActivity.getAppSharedPreferences().isMetric() ? i0_2.e(tempKelvin) : i0_2.g(tempKelvin);
        alphaOpt.c = place.getName();

        f5.c_2 placeMarker;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            rc internalMap = (e5.h_2) mapObj.a;
            Parcel opts = internalMap.G1();
            a5.j_2.b(opts, alphaOpt);
            Parcel markerReply = internalMap.H0(opts, 11);
            a5.c_2 markerItem = a5.b_2.y3(markerReply.readStrongBinder());
            markerReply.recycle();
            
            // A null binder from the map leaves placeMarker null; it is still stored in the list
            // and is skipped by the selected-place branch.
            if (markerItem != null) {
                if (alphaOpt.H == 1) {
                    placeMarker = new f5.a_2(markerItem);
                } else {
                    placeMarker = new f5.c_2(markerItem);
                }
            } else {
                placeMarker = null;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // set fails when index is past the end, and the marker is then appended, which puts it at
        // index only when the list holds exactly index markers.
        try {
            markerList.set(i, placeMarker);
        } catch (IndexOutOfBoundsException e) {
            markerList.add(placeMarker);
        }

        // Only the currently selected place gets the extra calls on its marker and on the map with
        // this place's position.
        if (i == mapsActivity.selectedIndex) {
            if (placeMarker != null) {
                placeMarker.a();
            }
            g_2 mapProvider = mapsActivity.mMap;
            if (mapProvider == null) {
                Intrinsics.C("mMap");
                throw null;
            }
            mapProvider.s(hv0.a(latLng));
        }

        // Refreshes the list row at the same index, so the cached weather written above shows
        // there.
        m0_2 adapter = mapsActivity.placeWithWeatherAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(i);
        } else {
            Intrinsics.C("placeWithWeatherAdapter");
            throw null;
        }

        return Unit.a;
    }
}
