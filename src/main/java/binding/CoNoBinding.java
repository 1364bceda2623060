/*
 * Holds the views of layout_air_co_no exactly as they are handed to it; the class looks nothing up
 * itself.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout layout_air_co_no (the CO and NO readings of the air-quality detail).
 */
public final class CoNoBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clCo;
    public final ConstraintLayout clNo;
    public final TextView tvAirUnitSymbol;
    public final TextView tvAirUnitSymbolNo;
    public final TextView tvCo;
    public final TextView tvCoIndex;
    public final TextView tvNo;
    public final TextView tvNoIndex;

    /**
     * The arguments fill the fields in order. Six of them are TextViews, so swapping two still
     * compiles but shows a reading in the wrong view.
     */
    public CoNoBinding(ConstraintLayout root, ConstraintLayout clCo, ConstraintLayout clNo, TextView tvAirUnitSymbol,
                       TextView tvAirUnitSymbolNo, TextView tvCo, TextView tvCoIndex, TextView tvNo, TextView tvNoIndex) {
        this.root = root;
        this.clCo = clCo;
        this.clNo = clNo;
        this.tvAirUnitSymbol = tvAirUnitSymbol;
        this.tvAirUnitSymbolNo = tvAirUnitSymbolNo;
        this.tvCo = tvCo;
        this.tvCoIndex = tvCoIndex;
        this.tvNo = tvNo;
        this.tvNoIndex = tvNoIndex;
    }
}
