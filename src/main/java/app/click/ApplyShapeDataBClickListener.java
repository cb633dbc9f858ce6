/*
 * Each click passes main.shapeDataB, read from Main at that moment, to setShapeDataString on the
 * Main given to the constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplyShapeDataBClickListener implements View.OnClickListener {
    public final Main main;

    public ApplyShapeDataBClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.setShapeDataString(this.main.shapeDataB);
    }
}
