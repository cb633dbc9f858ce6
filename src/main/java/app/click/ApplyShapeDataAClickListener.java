/*
 * Each click passes main.shapeDataA, read at that moment, to setShapeDataString on the Main
 * instance supplied to the constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplyShapeDataAClickListener implements View.OnClickListener {
    public final Main main;

    public ApplyShapeDataAClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.setShapeDataString(this.main.shapeDataA);
    }
}
