/*
 * Holds the ten views of a header block. Two constructors fill the same final fields from
 * differently ordered argument lists, and there is no lookup method, so callers must find the
 * views and pass them in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  public final ConstraintLayout root;

  public final ImageView badgeView;

  public final ImageView iconView;

  /**
   * Typed View because the first constructor passes TextViews for dividerView and extraIcon while
   * the second passes ImageViews.
   */
  public final View dividerView;

  public final View extraIcon;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Picked when the second argument is a ConstraintLayout; the other constructor expects an
   * ImageView there, so a call passing bare null in every position matches both and fails to
   * compile.
   */
  public HeaderBinding(
      ConstraintLayout root,
      ConstraintLayout leftLayout,
      ConstraintLayout rightLayout,
      ImageView iconView,
      ImageView badgeView,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      TextView dividerView,
      TextView extraIcon) {
    this.root = root;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.dividerView = dividerView;
    this.extraIcon = extraIcon;
  }

  public HeaderBinding(
      ConstraintLayout root,
      ImageView iconView,
      ImageView badgeView,
      ImageView dividerView,
      ConstraintLayout leftLayout,
      ConstraintLayout rightLayout,
      ImageView extraIcon,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    this.root = root;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.extraIcon = extraIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
