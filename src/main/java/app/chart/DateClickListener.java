package app.chart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

final public class DateClickListener implements View.OnClickListener {
    final public boolean $won_sales;
    final public DateAdapter $adapter;
    final public int $position;

    public DateClickListener(boolean won_sales, DateAdapter adapter, int position) {
        this.$won_sales = won_sales;
        this.$adapter = adapter;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        DateAdapter this_adapter = $adapter;
        // Fails before any state changes if the adapter is null.
        Intrinsics.checkNotNullParameter(this_adapter, "this$0");

        boolean check_adapter = $won_sales;
        int checkPos = $position;
        // Only selectable items move the highlight; every click is still reported to
        // onDateSelected with its position.
        if (check_adapter) {
            this_adapter.selectedPosition = checkPos;
            this_adapter.notifyDataSetChanged();
        }
        Function1 functionOnClick = this_adapter.onDateSelected;
        functionOnClick.invoke(Integer.valueOf(checkPos));
    }
}
