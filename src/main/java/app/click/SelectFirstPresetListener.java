/*
 * Click handler bound to one Main; each click passes Main's current firstPreset to
 * setShapeDataString, reading the field at click time rather than at construction.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

/**
 * Applies firstPreset through setShapeDataString, like the other preset listeners.
 */
public final class SelectFirstPresetListener implements View.OnClickListener {
    public final Main main;

    public SelectFirstPresetListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeDataString(main.firstPreset);
    }
}
