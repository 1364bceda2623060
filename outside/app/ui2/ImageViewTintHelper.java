/*
 * Keeps an ImageView's drawable tinted from three sources: a tint set through setTintList or
 * setTintMode, the view's own tint read via ImageTintAccess, and a fallback tint in xValues.
 * loadAttributes reads the source, tint list and tint mode from the layout, and the setters store
 * their values in yValues. Every setter and image change ends in applyTint, so the drawable
 * matches the current state. A second constructor instead fills the same fields with arrays built
 * from an AttributeReader's lists. The tint methods cast those fields to ImageView and TintState,
 * so they need an instance from the first constructor.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.AttributeReader;
import drawables.ResourcesCompatLoader;
import styleable.AttrIds;
import viewcompat.ViewStyleApplier;
import widgetcompat.ImageTintAccess;

public final class ImageViewTintHelper {

    public final Object imageView;

    /**
     * Holds the tint given to the setters; it is created on the first setter call.
     */
    public Object yValues;

    /**
     * A scratch TintState, rebuilt on each applyTint from the view's current tint.
     */
    public Object indices;

    /**
     * The fallback tint. While it is non-null, applyTint first tries the view's own tint.
     */
    public Object xValues;

    public int state;

    public ImageViewTintHelper(ImageView imageView) {
        this.state = 0;
        this.imageView = imageView;
    }

    public void applyTint() {
        Drawable drawable = ((ImageView) imageView).getDrawable();
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }
        if (drawable != null) {
            // The view's own tint is consulted only when a fallback tint exists, and it then wins
            // over both yValues and xValues.
            if (((TintState) xValues) != null) {
                if (((TintState) indices) == null) {
                    indices = new TintState(0);
                }
                TintState indexTint = (TintState) indices;
                // These are cleared on every call so that a tint read on an earlier call cannot
                // carry over into this one.
                indexTint.tintList = null;
                indexTint.hasTintList = false;
                indexTint.tintMode = null;
                indexTint.hasTintMode = false;
                ImageView imageView = (ImageView) this.imageView;
                ColorStateList list = ImageTintAccess.getTintList(imageView);
                if (list != null) {
                    indexTint.hasTintList = true;
                    indexTint.tintList = list;
                }
                PorterDuff.Mode mode = ImageTintAccess.getTintMode(imageView);
                if (mode != null) {
                    indexTint.hasTintMode = true;
                    indexTint.tintMode = mode;
                }
                if (indexTint.hasTintList || indexTint.hasTintMode) {
                    DrawableCompatImpl.applyTint(drawable, indexTint, imageView.getDrawableState());
                    return;
                }
            }
            // Otherwise the setter tint is preferred, and the fallback is used only when no setter
            // has run.
            if (((TintState) yValues) != null) {
                DrawableCompatImpl.applyTint(drawable, (TintState) yValues, ((ImageView) imageView).getDrawableState());
            } else if (((TintState) xValues) != null) {
                DrawableCompatImpl.applyTint(drawable, (TintState) xValues, ((ImageView) imageView).getDrawableState());
            }
        }
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (ImageView) imageView;
        Context context = view.getContext();
        int[] attrsArr = AttrIds.imageViewAttrs;
        AttributeReader reader = AttributeReader.obtain(context, attrs, attrsArr, defStyleAttr);
        ViewStyleApplier.saveAttributes(view, view.getContext(), attrsArr, attrs, (TypedArray) reader.values, defStyleAttr);
        try {
            Drawable drawable = ((ImageView) imageView).getDrawable();
            if (drawable == null) {
                // Index 1 is the source resource, and -1 marks it as absent. It is read only when
                // the view has no drawable yet.
                int sourceId = reader.getResourceId(1, -1);
                if (sourceId != -1) {
                    drawable = ResourcesCompatLoader.loadDrawable(((ImageView) imageView).getContext(), sourceId);
                    if (drawable != null) {
                        ((ImageView) imageView).setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }
            // The tint list and mode are written to the view rather than to yValues, so applyTint
            // picks them up through ImageTintAccess.
            if (reader.hasValue(2)) {
                ImageTintAccess.setTintList((ImageView) imageView, reader.getColorStateList(2));
            }
            if (reader.hasValue(3)) {
                ImageTintAccess.setTintMode((ImageView) imageView, DrawableHelper.parseTintMode(reader.getInt(3, -1), null));
            }
        } finally {
            // The reader is recycled in finally so it is released even if loading a drawable
            // throws.
            reader.recycle();
        }
    }

    public void setImageResourceId(int resId) {
        // A zero id clears the image. In either case applyTint then reapplies the tint to the new
        // drawable.
        if (resId != 0) {
            ImageView imageView = (ImageView) this.imageView;
            Drawable drawable = ResourcesCompatLoader.loadDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            ((ImageView) imageView).setImageDrawable(null);
        }
        applyTint();
    }

    public void setTintList(ColorStateList tintList) {
        if (((TintState) yValues) == null) {
            yValues = new TintState(0);
        }
        TintState info = (TintState) yValues;
        info.tintList = tintList;
        // The flag is set even when tintList is null, so a null list still counts as explicitly
        // set.
        info.hasTintList = true;
        applyTint();
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (((TintState) yValues) == null) {
            yValues = new TintState(0);
        }
        TintState info = (TintState) yValues;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applyTint();
    }

    /**
     * Each array is sized from values: keys become a String array, values and weights become
     * double arrays, and indices starts as zeros of the same length.
     */
    public ImageViewTintHelper(AttributeReader reader) {
        List<Double> values = (List<Double>) reader.values;
        List<String> keys = (List<String>) reader.keys;
        this.imageView = keys.toArray(new String[values.size()]);
        this.xValues = new double[values.size()];
        for (int i = 0; i < values.size(); i++) {
            ((double[]) xValues)[i] = values.get(i);
        }
        List<Double> indices = (List<Double>) reader.weights;
        this.yValues = new double[indices.size()];
        for (int i = 0; i < indices.size(); i++) {
            ((double[]) yValues)[i] = indices.get(i);
        }
        this.indices = new int[values.size()];
        this.state = 0;
    }
}
