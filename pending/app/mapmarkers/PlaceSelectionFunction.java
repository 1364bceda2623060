/*
 * Two-argument callback whose behaviour is chosen by the index fixed at construction. Index 0
 * takes a place and a list position, centres the map on that place, selects the marker at that
 * position if there is one, and hides the place list. Any other index acts as one step of a fold
 * over the entries of a context. It counts entries that are the same objects held by n_2's n. For
 * the w_2.b key it first walks up a parent chain to check that the entry descends from the
 * collector's own entry, and throws if it does not.
 */
package app.mapmarkers;

import com.google.android.gms.internal.ads.hv0;
import com.google.android.gms.maps.model.LatLng;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import app.markers.PlaceMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import map.MapController;
import ta.h1_2;
import ta.k_2;
import ta.w_2;
import ta.y0_2;
import xa.n_2;
import ya.s_2;

public final class PlaceSelectionFunction extends Lambda implements Function2 {

    /**
     * Picks the branch in invoke. 0 is the place selection; every other value runs the counting
     * branch.
     */
    public final int index;

    // Either the activity or the flow collector, depending on the index
    public final Object context;

    public PlaceSelectionFunction(Object context, int index) {
        super(2);
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (index) {
            case 0:
                // Moves the camera to the chosen place and selects its marker
                PlaceWithWeather place = (PlaceWithWeather) o1;
                // Position in activity.markers. This local shadows the index field only inside
                // this case.
                int index = ((Number) o2).intValue();
                
                Intrinsics.checkNotNullParameter(place, "place");
                MapsActivity activity = (MapsActivity) context;
                
                MapController map = activity.mMap;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                    throw null;
                }
                map.moveCamera(hv0.a(new LatLng(place.getPlace().getLat(), place.getPlace().getLng())));
                
                // MapsResultHandler fills markers with null placeholders, so a null here means no
                // marker is set for that place yet. Selection is then skipped, but the camera has
                // already moved and the list is still hidden.
                PlaceMarker placeMarker = (PlaceMarker) activity.markers.get(index);
                if (placeMarker != null) {
                    placeMarker.select();
                }
                MapsActivity.hidePlaceList(activity);
                return Unit.INSTANCE;

            default:
                // Counts matching context elements and checks that emissions come from the collecting job
                int i = ((Number) o1).intValue();
                da.h_2 element = (da.h_2) o2;
                
                da.i_2 key = element.getKey();
                // element2 is what the collector's stored context holds under the same key, and it
                // serves as the expected entry.
                da.h_2 element2 = ((n_2) context).n.F(key);
                if (key == w_2.b) {
                    y0_2 collectJob = (y0_2) element2;
                    y0_2 job = (y0_2) element;
                    y0_2 parentJob = null;
                    // Climbs from the emitting entry toward its ancestors. The walk stops at the
                    // expected entry or at the first entry that is not an s_2. An s_2 with no
                    // handle in h1_2.b ends the walk with null.
                    while (job != null) {
                        if (job == collectJob || !(job instanceof s_2)) {
                            parentJob = job;
                            break;
                        }
                        h1_2 jobSupport = (h1_2) job;
                        k_2 handle = (k_2) h1_2.b.get(jobSupport);
                        if (handle != null) {
                            job = handle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // For example, if the walk ends at null while collectJob is non-null, the
                    // emission came from an unrelated chain and the exception is thrown.
                    if (parentJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both are null the count is left unchanged, so an entry missing on both
                    // sides is not counted.
                    return collectJob != null ? Integer.valueOf(i + 1) : Integer.valueOf(i);
                }
                // Any other key must be the identical object. Three identical entries take the
                // running value 0, 1, 2, 3, while a mismatch returns the Integer.MIN_VALUE
                // sentinel instead of a count.
                return element != element2 ? Integer.MIN_VALUE : Integer.valueOf(i + 1);
        }
    }
}
