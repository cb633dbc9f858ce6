/*
 * Each click hands Main's shapeDataC, read at click time, to setShapeDataString, matching the
 * listeners that load shapeDataA and shapeDataB.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplyShapeDataCClickListener implements View.OnClickListener {
    public final Main main;

    public ApplyShapeDataCClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.setShapeDataString(this.main.shapeDataC);
    }
}
