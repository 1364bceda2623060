/*
 * Holds final references to one row's views, all set once by the constructor, so a row's views are
 * found a single time and then read straight from these fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_place_edit, one row of the place list in edit mode; PlaceEditAdapter builds it. */
public final class ItemPlaceEditBinding {
    public final ConstraintLayout root;
    public final ImageView btChangeOrder;
    public final ImageView btDeleteLeft;
    public final ImageView btDeleteRight;
    public final ConstraintLayout cl1;
    public final ConstraintLayout cl2;
    public final ImageView ivPlaceWeatherEdit;
    public final TextView tvPlaceName;
    public final TextView tvPlaceTemperature;
    public final TextView tvPlaceTime;

    /**
     * Stores each argument unchanged in the field of the same name. No argument is checked, so a
     * null passed here stays null in its field.
     */
    public ItemPlaceEditBinding(ConstraintLayout root, ImageView btChangeOrder, ImageView btDeleteLeft,
                                ImageView btDeleteRight, ConstraintLayout cl1, ConstraintLayout cl2,
                                ImageView ivPlaceWeatherEdit, TextView tvPlaceName, TextView tvPlaceTemperature,
                                TextView tvPlaceTime) {
        this.root = root;
        this.btChangeOrder = btChangeOrder;
        this.btDeleteLeft = btDeleteLeft;
        this.btDeleteRight = btDeleteRight;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.ivPlaceWeatherEdit = ivPlaceWeatherEdit;
        this.tvPlaceName = tvPlaceName;
        this.tvPlaceTemperature = tvPlaceTemperature;
        this.tvPlaceTime = tvPlaceTime;
    }
}
