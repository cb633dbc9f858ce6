/*
 * Long-press handler that makes sure a shape is enabled, shows its details, and resets the colour
 * preview and slot 2 of toolColors to their defaults; returning true consumes the press.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class LongPressColorResetListener implements View.OnLongClickListener {

    public final Main main;

    @Override
    public final boolean onLongClick(View view) {
        Main main = this.main;
        main.ensureShapeEnabled();
        main.showShapeDetails();
        main.colorPreview.setBackgroundColor(main.defaultPreviewColor);
        main.toolColors[2] = main.defaultToolColor;
        return true;
    }

    public LongPressColorResetListener(Main main) {
        this.main = main;
    }
}
