/*
 * Builds a context that carries the materialThemeOverlay style read from a view's attributes. It
 * reads the overlay resource and does no wrapping when none is set or the context already uses it.
 * Otherwise it wraps the context in that overlay and applies any android:theme or app theme
 * attribute on top.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.hyperbox.svgmaker.R;

public class MaterialThemeOverlay {
    /**
     * Index 0 is android:theme and index 1 is the app's theme attribute; wrap prefers index 0.
     */
    public static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no overlay is set or it already carries that overlay;
     * otherwise returns a new ContextThemeWrapper.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean isSame = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || isSame) {
            return context;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_OVERLAY_ATTRS);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // When android:theme is unset, the app theme attribute is used instead; applyStyle with
        // force set to true lets it override values from the overlay.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            wrapper.getTheme().applyStyle(resourceId2, true);
        }
        return wrapper;
    }
}
