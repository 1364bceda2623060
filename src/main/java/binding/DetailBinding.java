/*
 * Holds direct references to the views of one page so callers reach them without repeated lookups.
 * The static bind walks a root view with findViewById and passes the results, in constructor
 * order, to the constructor, which only stores each one in its matching final field. Since the
 * fields are public and final, they are fixed once built: a view that bind passes as null or fails
 * to find stays null for the object's life, so readers must check before use.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretra.weathersunnypro.R;
import com.google.android.gms.maps.MapView;
import com.ralretra.weathersunnypro.common.customview.AirPollutionView;

public final class DetailBinding {
  public final NestedScrollView scrollView;

  public final AirPollutionView pollutionView;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout fourthLayout;

  public final ConstraintLayout footerLayout;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final HeaderBinding header;

  public final ConstraintLayout thirdLayout;

  public final LinearLayout firstLinear;

  /**
   * bind passes null here too, so fourthLinear is null on objects it builds.
   */
  public final LinearLayout fourthLinear;

  public final LinearLayout secondLinear;

  public final LinearLayout thirdLinear;

  /**
   * The root view itself: bind casts root to ConstraintLayout as its first argument, so any other
   * root type fails with ClassCastException before a single lookup runs.
   */
  public final ConstraintLayout topLayout;

  public final View divider;

  public final ImageView logoImage;

  public final MapView mapView;

  /**
   * forecastList and hourlyList share a type, so swapping their constructor arguments compiles and
   * silently exchanges them; bind fills forecastList from rv_daily and hourlyList from rv_hourly.
   */
  public final RecyclerView forecastList;

  public final RecyclerView hourlyList;

  /**
   * bind fills firstRelative from layout_dew_point and secondRelative from layout_uv; same-typed
   * neighbours like these are kept apart only by argument position.
   */
  public final RelativeLayout firstRelative;

  public final RelativeLayout secondRelative;

  /**
   * Made by passing the whole root, not a child view, to MainInfoBinding.bind.
   */
  public final MainInfoBinding adView;

  /**
   * Filled by bind from tv_uv_index, while titleText comes from tv_dew_point.
   */
  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The chart block's root view (null where the page has no chart block).
   */
  public final View chartBinding;

  /**
   * firstSlot and secondSlot are both View, so their argument order alone decides which is
   * which.
   */
  public final View firstSlot;

  public final View secondSlot;

  public final View nativeAd;

  /**
   * Takes 29 views in an order that differs from field declaration order; bind must list its
   * arguments in exactly this order.
   */
  public DetailBinding(
      ConstraintLayout topLayout,
      ConstraintLayout contentLayout,
      RelativeLayout firstRelative,
      RelativeLayout secondRelative,
      ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout,
      ImageView logoImage,
      HeaderBinding header,
      MainInfoBinding adView,
      View nativeAd,
      View firstSlot,
      View secondSlot,
      LinearLayout firstLinear,
      LinearLayout secondLinear,
      LinearLayout thirdLinear,
      MapView mapView,
      LinearLayout fourthLinear,
      FrameLayout firstFrame,
      FrameLayout secondFrame,
      ConstraintLayout bottomLayout,
      RecyclerView forecastList,
      RecyclerView hourlyList,
      NestedScrollView scrollView,
      View divider,
      TextView subtitleText,
      TextView titleText,
      AirPollutionView pollutionView,
      ConstraintLayout footerLayout,
      View chartBinding) {
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.logoImage = logoImage;
    this.header = header;
    this.adView = adView;
    this.nativeAd = nativeAd;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.thirdLinear = thirdLinear;
    this.mapView = mapView;
    this.fourthLinear = fourthLinear;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.bottomLayout = bottomLayout;
    this.forecastList = forecastList;
    this.hourlyList = hourlyList;
    this.scrollView = scrollView;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pollutionView = pollutionView;
    this.footerLayout = footerLayout;
    this.chartBinding = chartBinding;
  }

  /**
   * Binds the views of layout fragment_main (the weather page). The page has no header, native-ad
   * block, slots or chart block, so those fields stay null.
   */
  public static DetailBinding bind(View root) {
    // Each lookup searches the tree under root and gives null for an id it cannot find, so a
    // missing view surfaces later as a null field, not here. The result type is inferred from the
    // parameter, so a view of another class throws ClassCastException at this call.
    return new DetailBinding(
        (ConstraintLayout) root,
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.layout_dew_point),
        root.findViewById(R.id.layout_uv),
        root.findViewById(R.id.layout_hourly),
        root.findViewById(R.id.layout_daily),
        root.findViewById(R.id.iv_weather_icon),
        null,
        MainInfoBinding.bind(root),
        null,
        null,
        null,
        root.findViewById(R.id.ln_air_quality),
        root.findViewById(R.id.ln_hourly_title),
        root.findViewById(R.id.ln_daily_title),
        root.findViewById(R.id.map_view_main),
        null,
        root.findViewById(R.id.first_frame),
        root.findViewById(R.id.second_frame),
        root.findViewById(R.id.bottom_layout),
        root.findViewById(R.id.rv_daily),
        root.findViewById(R.id.rv_hourly),
        root.findViewById(R.id.scroll_view_main),
        root.findViewById(R.id.v_divider_main),
        root.findViewById(R.id.tv_uv_index),
        root.findViewById(R.id.tv_dew_point),
        root.findViewById(R.id.air_pollution_view),
        root.findViewById(R.id.footer_layout),
        null);
  }
}
