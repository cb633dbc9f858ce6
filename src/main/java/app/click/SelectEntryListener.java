/*
 * Passes toolColors[3] to setShapeDataString on click, reading the slot at click time rather than
 * when the listener is made.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectEntryListener implements View.OnClickListener {
    public final Main main;

    public SelectEntryListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeDataString(main.toolColors[3]);
    }
}
