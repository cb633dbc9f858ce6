/*
 * On a long press, calls ensureShapeEnabled and then showShapeDetails. It paints colorPreview with
 * previewColor and stores pickedColor in toolColors[4], which SelectEntry4Listener reads.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetLongListener implements View.OnLongClickListener {
    public final Main main;

    public ResetLongListener(Main main) {
        this.main = main;
    }

    @Override
    public final boolean onLongClick(View view) {
        Main main = this.main;
        main.ensureShapeEnabled();
        main.showShapeDetails();
        main.colorPreview.setBackgroundColor(main.previewColor);
        main.toolColors[4] = main.pickedColor;
        // Returning true marks the long press as handled, so the view does not also report a
        // click.
        return true;
    }
}
