/*
 * Collects view references for several screens in one class, each screen filling it through its
 * own constructor. The first two constructors take 50 and 52 views and assign every final field
 * from them, in orders that differ from each other and from field order. The third takes the map
 * screen's 10 views, stores most in the non-final fields declared above it and sets nearly every
 * shared final field to null. Only bindMaps looks views up; for the other constructors, callers
 * must have found the views. Any field a constructor leaves unset is null.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;


import com.ralretra.weathersunnypro.common.customview.TemperatureMapView;

public final class MainScreenBinding {
  /**
   * Set by every constructor; under bindMaps it is the root view itself, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootLayout;

  public final View viewOne;

  public final RelativeLayout relativeLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * Declared as ViewGroup because the first constructor passes a ConstraintLayout here and the
   * second a RelativeLayout.
   */
  public final ViewGroup groupOne;

  /**
   * viewTwo to viewFour and viewFive to viewTen take ImageViews from the second constructor but
   * layouts, cards and TextViews from the first, so their static type is only View.
   */
  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutFive;

  public final ConstraintLayout layoutSix;

  /**
   * Receives a CardView from the first constructor and a FrameLayout from the second; the field
   * type accepts both.
   */
  public final FrameLayout frameLayout;

  public final View viewFive;

  public final View viewSix;

  public final View viewSeven;

  public final View viewEight;

  public final View viewNine;

  public final View viewTen;

  /**
   * Holds a ConstraintLayout from the first constructor but an ItemPlaceBinding from the other
   * two, so readers must test its type with instanceof before casting.
   */
  public final Object includedItem;

  public final ViewGroup groupTwo;

  /**
   * The map-screen constructor stores its map container here as well as in map, so both fields
   * refer to the same view there.
   */
  public final View viewEleven;

  public final ConstraintLayout layoutSeven;

  /**
   * Typed ViewGroup because the first constructor passes a ConstraintLayout here and LinearLayouts
   * for groupFour to groupSeven, while the second passes RelativeLayouts for all five.
   */
  public final ViewGroup groupThree;

  public final ViewGroup groupFour;

  public final ViewGroup groupFive;

  public final ViewGroup groupSix;

  public final ViewGroup groupSeven;

  // Only set by the constructor that takes them.
  public View optionalViewOne;

  public View optionalViewTwo;

  public final View viewTwelve;

  public final View viewThirteen;

  public final View viewFourteen;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Typed View, not TextView, because the map-screen constructor passes an ImageView here while
   * the first two pass TextViews.
   */
  public final View textFive;

  public final View textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final View viewFifteen;

  /**
   * The first constructor passes a TextView and the second a TemperatureMapView, so a cast must
   * match the constructor that built the object.
   */
  public final View viewSixteen;

  /**
   * Takes 50 views in an order unlike the field order and unlike the second constructor; groupOne,
   * for example, is the 22nd argument here but the 6th there. Because many neighbouring parameters
   * share a type, a shifted argument often still compiles and lands in the wrong field.
   * optionalViewOne, optionalViewTwo and the map-screen fields stay null.
   */
  public MainScreenBinding(
      ConstraintLayout rootLayout,
      ImageView imageOne,
      ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo,
      TextView textOne,
      ConstraintLayout layoutThree,
      RelativeLayout relativeLayout,
      ConstraintLayout layoutFour,
      ConstraintLayout layoutFive,
      ConstraintLayout layoutSix,
      ConstraintLayout layoutSeven,
      TextView textTwo,
      ImageView imageTwo,
      CardView viewTwelve,
      ConstraintLayout viewThirteen,
      TextView textThree,
      TextView textFour,
      CardView viewFourteen,
      ConstraintLayout viewFifteen,
      TextView textFive,
      TextView textSix,
      ConstraintLayout groupOne,
      ConstraintLayout groupTwo,
      TextView textSeven,
      View viewOne,
      ConstraintLayout groupThree,
      TextView textEight,
      TextView textNine,
      LinearLayout groupFour,
      LinearLayout groupFive,
      LinearLayout groupSix,
      LinearLayout groupSeven,
      LinearLayout viewTwo,
      TextView textTen,
      TextView textEleven,
      TextView textTwelve,
      TextView textThirteen,
      TextView textFourteen,
      TextView viewThree,
      TextView viewFour,
      LinearLayout viewFive,
      TextView viewSix,
      CardView viewSeven,
      ConstraintLayout viewEight,
      TextView viewNine,
      TextView viewTen,
      CardView frameLayout,
      ConstraintLayout includedItem,
      TextView viewEleven,
      TextView viewSixteen) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.layoutThree = layoutThree;
    this.relativeLayout = relativeLayout;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.textTwo = textTwo;
    this.imageTwo = imageTwo;
    this.viewTwelve = viewTwelve;
    this.viewThirteen = viewThirteen;
    this.textThree = textThree;
    this.textFour = textFour;
    this.viewFourteen = viewFourteen;
    this.viewFifteen = viewFifteen;
    this.textFive = textFive;
    this.textSix = textSix;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.textSeven = textSeven;
    this.viewOne = viewOne;
    this.groupThree = groupThree;
    this.textEight = textEight;
    this.textNine = textNine;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.groupSix = groupSix;
    this.groupSeven = groupSeven;
    this.viewTwo = viewTwo;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
    this.frameLayout = frameLayout;
    this.includedItem = includedItem;
    this.viewEleven = viewEleven;
    this.viewSixteen = viewSixteen;
  }

  /**
   * Takes 52 views, two more than the first constructor, so the two overloads are told apart by
   * argument count. Besides the shared final fields, it sets optionalViewOne and optionalViewTwo,
   * but it leaves the map-screen fields null.
   */
  public MainScreenBinding(
      ConstraintLayout rootLayout,
      View viewOne,
      RelativeLayout relativeLayout,
      ImageView imageOne,
      ImageView imageTwo,
      RelativeLayout groupOne,
      ImageView viewTwo,
      ImageView viewThree,
      ImageView viewFour,
      ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree,
      ConstraintLayout layoutFour,
      ConstraintLayout layoutFive,
      ConstraintLayout layoutSix,
      FrameLayout frameLayout,
      ImageView viewFive,
      ImageView viewSix,
      ImageView viewSeven,
      ImageView viewEight,
      ImageView viewNine,
      ImageView viewTen,
      ItemPlaceBinding includedItem,
      RelativeLayout groupTwo,
      FragmentContainerView viewEleven,
      ConstraintLayout layoutSeven,
      RelativeLayout groupThree,
      RelativeLayout groupFour,
      RelativeLayout groupFive,
      RelativeLayout groupSix,
      RelativeLayout groupSeven,
      View optionalViewOne,
      View optionalViewTwo,
      View viewTwelve,
      View viewThirteen,
      View viewFourteen,
      TextView textOne,
      TextView textTwo,
      TextView textThree,
      TextView textFour,
      TextView textFive,
      TextView textSix,
      TextView textSeven,
      TextView textEight,
      TextView textNine,
      TextView textTen,
      TextView textEleven,
      TextView textTwelve,
      TextView textThirteen,
      TextView textFourteen,
      View viewFifteen,
      TemperatureMapView viewSixteen) {
    this.rootLayout = rootLayout;
    this.viewOne = viewOne;
    this.relativeLayout = relativeLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.groupOne = groupOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.frameLayout = frameLayout;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
    this.includedItem = includedItem;
    this.groupTwo = groupTwo;
    this.viewEleven = viewEleven;
    this.layoutSeven = layoutSeven;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.groupSix = groupSix;
    this.groupSeven = groupSeven;
    this.optionalViewOne = optionalViewOne;
    this.optionalViewTwo = optionalViewTwo;
    this.viewTwelve = viewTwelve;
    this.viewThirteen = viewThirteen;
    this.viewFourteen = viewFourteen;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.viewFifteen = viewFifteen;
    this.viewSixteen = viewSixteen;
  }

  /** activity_maps (the weather map): the views its screen and handlers read. */
  public FragmentContainerView map;
  public View headerLayout;
  public View separatorView;
  /**
   * bindMaps passes the root view itself here, so airLayout and rootLayout are the same object on
   * the map screen.
   */
  public View airLayout;
  public View titleText;
  /**
   * Filled from bt_help_map; the lookup result is cast to ImageView at the call, so that view must
   * be an ImageView or a subclass.
   */
  public ImageView backgroundImage;
  /**
   * Declared as View, though the map-screen constructor only accepts a RelativeLayout for it.
   */
  public View linearOne;

  /**
   * Builds the map-screen form from 10 arguments. Of the shared final fields it sets only
   * rootLayout, includedItem, viewEleven, textFive and textSix and nulls the rest, so code written
   * for the other screens must not read them here. The explicit nulls are needed because Java
   * requires every final field to be assigned in each constructor.
   */
  public MainScreenBinding(
      ConstraintLayout rootLayout,
      ItemPlaceBinding includedItem,
      FragmentContainerView map,
      View headerLayout,
      View separatorView,
      View airLayout,
      ImageView textFive,
      View titleText,
      ImageView backgroundImage,
      RelativeLayout linearOne) {
    this.rootLayout = rootLayout;
    this.viewOne = null;
    this.relativeLayout = null;
    this.imageOne = null;
    this.imageTwo = null;
    this.groupOne = null;
    this.viewTwo = null;
    this.viewThree = null;
    this.viewFour = null;
    this.layoutOne = null;
    this.layoutTwo = null;
    this.layoutThree = null;
    this.layoutFour = null;
    this.layoutFive = null;
    this.layoutSix = null;
    this.frameLayout = null;
    this.viewFive = null;
    this.viewSix = null;
    this.viewSeven = null;
    this.viewEight = null;
    this.viewNine = null;
    this.viewTen = null;
    this.includedItem = includedItem;
    this.groupTwo = null;
    this.viewEleven = map;
    this.layoutSeven = null;
    this.groupThree = null;
    this.groupFour = null;
    this.groupFive = null;
    this.groupSix = null;
    this.groupSeven = null;
    this.viewTwelve = null;
    this.viewThirteen = null;
    this.viewFourteen = null;
    this.textOne = null;
    this.textTwo = null;
    this.textThree = null;
    this.textFour = null;
    this.textFive = textFive;
    this.textSix = map;
    this.textSeven = null;
    this.textEight = null;
    this.textNine = null;
    this.textTen = null;
    this.textEleven = null;
    this.textTwelve = null;
    this.textThirteen = null;
    this.textFourteen = null;
    this.viewFifteen = null;
    this.viewSixteen = null;
    this.map = map;
    this.headerLayout = headerLayout;
    this.separatorView = separatorView;
    this.airLayout = airLayout;
    this.titleText = titleText;
    this.backgroundImage = backgroundImage;
    this.linearOne = linearOne;
  }

  /** Binds activity_maps. */
  public static MainScreenBinding bindMaps(View root) {
    // Arguments follow the third constructor's order. Each findViewById searches the tree under
    // root and gives null for a missing id; inferred targets such as FragmentContainerView,
    // ImageView and RelativeLayout are checked at this call, so a view of another class throws
    // ClassCastException here. Resource ids are fully qualified because this file does not import
    // R.
    return new MainScreenBinding(
        (ConstraintLayout) root,
        ItemPlaceBinding.bind(root.findViewById(com.ralretra.weathersunnypro.R.id.view_select_location_map)),
        root.findViewById(com.ralretra.weathersunnypro.R.id.map),
        root.findViewById(com.ralretra.weathersunnypro.R.id.cl_menu_map_type),
        root.findViewById(com.ralretra.weathersunnypro.R.id.v_bottom_space_map),
        root,
        root.findViewById(com.ralretra.weathersunnypro.R.id.iv_help_map),
        root.findViewById(com.ralretra.weathersunnypro.R.id.tv_help_map),
        root.findViewById(com.ralretra.weathersunnypro.R.id.bt_help_map),
        root.findViewById(com.ralretra.weathersunnypro.R.id.rl_help_view_map));
  }
}
