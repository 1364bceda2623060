package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/**
 * The weather map's "select location" sheet (layout_select_location_map, included in
 * activity_maps): a dimmed layer and the container that slides up with the place preview.
 */
public final class ItemPlaceBinding {
    public final ConstraintLayout viewSelectLocationMap;
    public final View mapContainer;

    public ItemPlaceBinding(ConstraintLayout viewSelectLocationMap, View mapContainer) {
        this.viewSelectLocationMap = viewSelectLocationMap;
        this.mapContainer = mapContainer;
    }

    public static ItemPlaceBinding bind(View root) {
        return new ItemPlaceBinding((ConstraintLayout) root, root.findViewById(R.id.map_container));
    }
}
