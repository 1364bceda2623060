/*
 * Holds two text views side by side, each stored in its own final field.
 */
package binding;

import android.widget.TextView;

public final class TextPairBinding {
  public final TextView leftText;

  public final TextView rightText;

  public TextPairBinding(TextView leftText, TextView rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
