/*
 * Handles a tap on one date row. A selectable row becomes the adapter's selected position and all
 * rows are redrawn; the callback then receives the position in every case.
 */
package app.chart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final public class DateClickListener implements View.OnClickListener {
    final public boolean selectable;
    final public DateAdapter adapter;
    final public int position;

    public DateClickListener(boolean selectable, DateAdapter adapter, int position) {
        this.selectable = selectable;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        if (selectable) {
            adapter.selectedPosition = position;
            // The full rebind also clears the previous row's highlight.
            adapter.notifyDataSetChanged();
        }
        adapter.onDateSelected.invoke(Integer.valueOf(position));
    }
}
