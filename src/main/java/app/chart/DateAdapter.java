/*
 * Shows a list of day timestamps in a RecyclerView, one row per entry in dates, each with a
 * weekday label and a day-of-month number. Unless premium is set, rows after the first are locked:
 * they show the premium icon and cannot become the selected row. The selected row gets a
 * highlighted background and black text. DateViewHolder carries the binding and a back reference
 * to this adapter. DateClickListener updates selectedPosition and reports taps through
 * onDateSelected.
 */
package app.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yariksoffice.lingver.Lingver;
import app.ui2.LayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.events.DensityUtils;
import com.ralretra.weathersunnypro.R;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

final public class DateAdapter extends RecyclerView.Adapter {
    /**
     * When false, only position 0 can be selected, and every later row is drawn locked.
     */
    final public boolean premium;
    /**
     * Receives the tapped position as an Integer on every tap, including taps on locked rows.
     */
    final public Function1 onDateSelected;
    final public ArrayList dates;
    /**
     * Index of the highlighted row; DateClickListener rewrites it and triggers a full rebind.
     */
    public int selectedPosition;

    public DateAdapter(boolean premium, ArrayList dates, int selectedPosition, Function1 onDateSelected) {
        this.premium = premium;
        this.dates = dates;
        this.selectedPosition = selectedPosition;
        this.onDateSelected = onDateSelected;
    }

    /** The days as CallbackDispatcher hands them (a list of day starts). */
    public DateAdapter(boolean premium, java.util.List dates, int selectedPosition, Function1 onDateSelected) {
        this(premium, new ArrayList(dates), selectedPosition, onDateSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        // missingId always holds the id being looked up, so the exception names the first missing
        // view.
        int missingId = R.id.iv_premium;
        ImageView ivPremium = view.findViewById(R.id.iv_premium);
        if (ivPremium != null) {
            missingId = R.id.ll_week_day;
            LinearLayout llWeekDay = view.findViewById(R.id.ll_week_day);
            if (llWeekDay != null) {
                missingId = R.id.rl_date;
                RelativeLayout rlDate = view.findViewById(R.id.rl_date);
                if (rlDate != null) {
                    missingId = R.id.tv_date;
                    TextView tvDate = view.findViewById(R.id.tv_date);
                    if (tvDate != null) {
                        missingId = R.id.tv_week_day;
                        TextView tvWeekDay = view.findViewById(R.id.tv_week_day);
                        if (tvWeekDay != null) {
                            LayoutBinding binding = new LayoutBinding((RelativeLayout) view, ivPremium, llWeekDay, rlDate, tvDate, tvWeekDay, 6);
                            return new DateViewHolder(this, binding);
                        }
                    }
                }
            }
        }

        // Fails fast with a NullPointerException instead of returning a holder whose binding has
        // null views.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder holder = (DateViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        int adapterPosition = position;

        Object date = this.dates.get(adapterPosition);
        Intrinsics.checkNotNullExpressionValue(date, "get(...)");
        // Entries are epoch seconds; they are multiplied by 1000 further down before use as
        // milliseconds.
        long timestamp = ((Number) date).longValue();
        final boolean selected;
        boolean premium = holder.adapter.premium;
        // Here selected means selectable: true for every row when premium is set, otherwise only
        // for position 0.
        if (!premium && adapterPosition >= 1) {
            selected = false;
        } else {
            selected = true;
        }

        LayoutBinding binding = holder.binding;
        if (selected) {
            ImageView ivPremium = binding.image;
            Intrinsics.checkNotNullExpressionValue(ivPremium, "ivPremium");
            ivPremium.setVisibility(View.GONE);
        } else {
            ImageView ivPremium = binding.image;
            Intrinsics.checkNotNullExpressionValue(ivPremium, "ivPremium");
            ivPremium.setVisibility(View.VISIBLE);
        }

        TextView tvWeekDay = binding.secondaryText;
        String timestampText = String.valueOf(timestamp);
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        tvWeekDay.setText(DensityUtils.chartWeekdayLabel(context, timestampText, false));

        String timestampSeconds = String.valueOf(timestamp);

        TextView tvDate = binding.primaryText;
        String dayText = null;
        if(timestampSeconds != null){
            Calendar calendar = Calendar.getInstance();
            // Seconds become milliseconds: a timestamp of 86400 becomes 86400000 ms, which the UTC
            // "d" pattern prints as 2.
            calendar.setTimeInMillis(Long.parseLong(timestampSeconds) * 1000L);

            Locale locale = Lingver.getInstance().getLocale();
            DateFormat dateFormat = new SimpleDateFormat("d", locale);

            // Formatting in UTC rather than the device zone keeps the printed day fixed for a
            // given timestamp on any device; the pattern uses the Lingver locale.
            TimeZone utc = TimeZone.getTimeZone("UTC");
            dateFormat.setTimeZone(utc);
            dayText = dateFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dayText, "format(...)");
        } else {
            dayText = "";
        }
        tvDate.setText(dayText);

        // The highlight is decided by the adapter's current selectedPosition at bind time, which
        // is why a click must rebind rows to move it.
        if (adapterPosition == holder.adapter.selectedPosition) {
            binding.container.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.custom_background_item_date));
            binding.primaryText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        } else {
            binding.container.setBackground(null);
            binding.primaryText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }

        // A new listener is attached on every bind, so it captures this row's position and
        // selectability.
        holder.itemView.setOnClickListener(new DateClickListener(selected, holder.adapter, adapterPosition));
    }

    @Override
    public final int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return this.dates.size();
    }
}
