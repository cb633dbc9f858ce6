/*
 * Passes thirdPreset to setShapeDataString on click, reading the field at click time from the
 * shared Main.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectThirdPresetListener implements View.OnClickListener {
    public final Main main;

    public SelectThirdPresetListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeDataString(main.thirdPreset);
    }
}
