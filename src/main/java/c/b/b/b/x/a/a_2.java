package c.b.b.b.x.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.b.g.b_2;

import com.hyperbox.svgmaker.R;

/**
 * Wraps a context in a theme overlay read from the materialThemeOverlay attribute, then reapplies
 * the view's own theme attribute on top.
 */
public class a_2 {
    // 16842752 is android.R.attr.theme
    public static final int[] a = {16842752, R.attr.theme};
    public static final int[] b = {R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no overlay is set or it already carries that overlay;
     * otherwise returns a new b_2.
     */
    public static Context a(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // Comparing the stored overlay id stops repeated calls from wrapping the same overlay
        // twice.
        boolean isSame = context instanceof b_2 && ((b_2) context).a == resourceId;
        if (resourceId == 0 || isSame) {
            return context;
        }
        b_2 wrapper = new b_2(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, a);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // The platform theme attribute wins; the app theme attribute is used only when the
        // platform one is 0.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            wrapper.getTheme().applyStyle(resourceId2, true);
        }
        return wrapper;
    }
}
