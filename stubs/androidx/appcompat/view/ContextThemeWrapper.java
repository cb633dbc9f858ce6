package androidx.appcompat.view;

import android.content.Context;

/**
 * Stand-in for AppCompat's ContextThemeWrapper, which is served only as an AAR, and Maven puts no
 * AAR on a class path: a plain ContextThemeWrapper of the platform that tells its theme id.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
