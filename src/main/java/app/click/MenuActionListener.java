package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

/**
 * Applies firstPreset through setShapeDataString, like the other preset listeners.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final Main main;

    public MenuActionListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeDataString(main.firstPreset);
    }
}
