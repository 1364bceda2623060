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

/**
 * Lists dates stored as epoch seconds, highlighting the selected one; without premium, items after
 * the first show the premium icon and are not selectable.
 */
final public class DateAdapter extends RecyclerView.Adapter {
    final public boolean premium;
    final public Function1 onDateSelected;
    final public ArrayList dates;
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

        // attachToRoot is false because RecyclerView attaches item views itself.
        View found_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        // v_layout always holds the id being looked up, so the exception names the first missing
        // view.
        int v_layout = R.id.iv_premium;
        ImageView ivPremium_view = (ImageView) found_view.findViewById(R.id.iv_premium);
        if (ivPremium_view != null) {
            v_layout = R.id.ll_week_day;
            LinearLayout llWeekDay_outview = (LinearLayout) found_view.findViewById(R.id.ll_week_day);
            if (llWeekDay_outview != null) {
                v_layout = R.id.rl_date;
                RelativeLayout rlDate_linearLayout = (RelativeLayout) found_view.findViewById(R.id.rl_date);
                if (rlDate_linearLayout != null) {
                    v_layout = R.id.tv_date;
                    TextView tvDate = (TextView) found_view.findViewById(R.id.tv_date);
                    if (tvDate != null) {
                        v_layout = R.id.tv_week_day;
                        TextView tvWeekDay = (TextView) found_view.findViewById(R.id.tv_week_day);
                        if (tvWeekDay != null) {
                            LayoutBinding binding_view_found = new LayoutBinding((RelativeLayout) found_view, ivPremium_view, llWeekDay_outview, rlDate_linearLayout, tvDate, tvWeekDay, 6);
                            return new DateViewHolder(this, binding_view_found);
                        }
                    }
                }
            }
        }

        String resourceName = found_view.getResources().getResourceName(v_layout);
        // Reached only when a required child id is absent from item_date.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder eventType_message, int expiry_span) {
        DateViewHolder holder = (DateViewHolder) eventType_message;
        Intrinsics.checkNotNullParameter(holder, "holder");

        int adapterPosition = expiry_span;

        Object keyCode_bundle = this.dates.get(adapterPosition);
        Intrinsics.checkNotNullExpressionValue(keyCode_bundle, "get(...)");
        long latest_transaction_time = ((Number) keyCode_bundle).longValue();
        final boolean selected;
        boolean premium = holder.$adapter.premium;
        // Without premium only position 0 is selectable; for example, position 2 shows the premium
        // icon and its clicks leave the selection unchanged.
        if (!premium && adapterPosition >= 1) {
            selected = false;
        } else {
            selected = true;
        }

        LayoutBinding binding_x = holder.binding;
        if (selected) {
            ImageView ivPremium = (ImageView)binding_x.image;
            Intrinsics.checkNotNullExpressionValue(ivPremium, "ivPremium");
            ivPremium.setVisibility(View.GONE);
        } else {
            ImageView ivPremium = (ImageView)binding_x.image;
            Intrinsics.checkNotNullExpressionValue(ivPremium, "ivPremium");
            ivPremium.setVisibility(View.VISIBLE);
        }

        TextView tvWeekDay_mainTransaction = (TextView)binding_x.secondaryText;
        String latest_transaction_time_string = String.valueOf(latest_transaction_time);
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        tvWeekDay_mainTransaction.setText(DensityUtils.chartWeekdayLabel(context, latest_transaction_time_string, false));

        String latest_transaction_time_fetch = String.valueOf(latest_transaction_time);

        TextView tvDate_mainTransaction = (TextView)binding_x.primaryText;
        String string_transactionDate = null;
        if(latest_transaction_time_fetch != null){
            Calendar cal_newTransaction = Calendar.getInstance();
            // Stored values are seconds; for example, 86400 becomes 86400000 ms, which formats as
            // day 2 in UTC.
            cal_newTransaction.setTimeInMillis(Long.parseLong(latest_transaction_time_fetch) * 1000L);

            Locale instanceLocale_default = Lingver.defaultLocale;
            Locale locale = Lingver.getInstance().getLocale();
            DateFormat dateFormat_encrypt = new SimpleDateFormat("d", locale);

            // Formatting in UTC keeps the day number independent of the device time zone.
            TimeZone timeZone_updated = TimeZone.getTimeZone("UTC");
            dateFormat_encrypt.setTimeZone(timeZone_updated);
            string_transactionDate = dateFormat_encrypt.format(cal_newTransaction.getTime());
            Intrinsics.checkNotNullExpressionValue(string_transactionDate, "format(...)");
        } else {
            string_transactionDate = "";
        }
        tvDate_mainTransaction.setText(string_transactionDate);

        // Both branches set background and text color, so a recycled view never keeps a previous
        // item's highlight.
        if (adapterPosition == holder.$adapter.selectedPosition) {
            ((RelativeLayout)binding_x.container).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.custom_background_item_date));
            ((TextView)binding_x.primaryText).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        } else {
            ((RelativeLayout)binding_x.container).setBackground(null);
            ((TextView)binding_x.primaryText).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }

        // A new listener on each bind captures this position and whether it is selectable.
        holder.itemView.setOnClickListener(new DateClickListener(selected, holder.$adapter, adapterPosition));
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }
}
