/*
 * Lets an applied text appearance also set the line height. setTextAppearance first lets the
 * superclass apply the style. When d0_2.N returns true for textAppearanceLineHeightEnabled, it
 * reads indices 1 and 2 of l5.a_2.q from that style through resolveDimension and sets the first
 * size found.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ralretra.weathersunnypro.R;

import app.events.d0_2;

import app.ui2.f1_2;

public final class LineHeightTextView extends f1_2 {
	/**
	 * Returns the first pixel size found among the given attribute indices, resolving
	 * theme attribute references; -1 if none is set.
	 */
	public static int resolveDimension(Context context, TypedArray attrs, int... indices) {
		int dimension = -1;
		for (int i = 0; i < indices.length; i++) {
			// The first index that yields zero or more wins, so index order sets priority.
			if (dimension >= 0) {
				break;
			}
			final int index = indices[i];
			TypedValue value = new TypedValue();
			// A TYPE_ATTRIBUTE value refers to a theme attribute, so it is looked up in the
			// context's theme before being converted to pixels.
			if (attrs.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
				TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{value.data});
				dimension = ta.getDimensionPixelSize(0, -1);
				ta.recycle();
			} else {
				dimension = attrs.getDimensionPixelSize(index, -1);
			}
		}
		return dimension;
	}

	public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		if (d0_2.N(context, R.attr.textAppearanceLineHeightEnabled, true)) {
			TypedArray ta = context.getTheme().obtainStyledAttributes(resId, l5.a_2.q);
			int resolvedLineHeight = resolveDimension(getContext(), ta, 1, 2);
			ta.recycle();
			if (resolvedLineHeight >= 0) {
				setLineHeight(resolvedLineHeight);
			}
		}
	}
}
