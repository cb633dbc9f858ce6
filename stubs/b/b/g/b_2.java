package b.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for the UI library's context theme wrapper, which no registry serves under this name: a
 * plain ContextThemeWrapper that keeps its theme id in a.
 */
public class b_2 extends ContextThemeWrapper {
    public final int a;

    public b_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
