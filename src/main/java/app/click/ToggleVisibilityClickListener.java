/*
 * Click handler that flips the hidden flag of the selected shape and swaps currentValue with the
 * shape's savedValue between loadShapeData and saveShapeData, then redraws the canvas.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final Main main;

    public ToggleVisibilityClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        int target = this.main.selectedShape;
        this.main.loadShapeData(target);
        if (this.main.shapes.get(target).hidden) {
            this.main.shapes.get(target).savedValue = this.main.currentValue;
            this.main.shapes.get(target).hidden = false;
            this.main.currentValue = this.main.emptyValue;
        } else {
            this.main.shapes.get(target).hidden = true;
            this.main.currentValue = this.main.shapes.get(target).savedValue;
            // When a shape is hidden, an empty saved value is replaced with "ff", so currentValue
            // never ends up as emptyValue on this path.
            if (this.main.currentValue.equalsIgnoreCase(this.main.emptyValue)) {
                this.main.currentValue = "ff";
            }
        }
        this.main.saveShapeData(target);
        this.main.canvasView.invalidate();
    }
}
