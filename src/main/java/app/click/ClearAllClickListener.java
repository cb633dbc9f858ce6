/*
 * Click handler whose action depends on main.toolMode. In mode 1 it removes shapes until
 * shapeCount reaches 0, then resets the selected type, the label mode and the tool highlight. In
 * mode 2 it moves the selected shape vertically by the Y field minus dragStartY. In mode 3 it
 * steps through shapes with selectNextShape and disables each one it reaches.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ClearAllClickListener implements View.OnClickListener {
    public final Main main;

    public ClearAllClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        int target;
        if (this.main.toolMode == 1) {
            this.main.setMode(this.main.optionOne);
            this.main.ensureSelection();
            while (this.main.shapeCount > 0) {
                this.main.shapes.remove(this.main.selectedShape);
                this.main.shapeCount--;
                // After each removal the selection goes to the last counted shape, or to 0 once at
                // most one list entry remains; e.g. with entry 0 plus 3 shapes, one removal leaves
                // shapeCount 2 and selects index 2.
                this.main.selectedShape = this.main.shapes.size() > 1 ? this.main.shapeCount : 0;
                this.main.updateCounts();
                this.main.selectNextShape();
                this.main.highlightColorButtons();
            }
            this.main.countText.setText(String.valueOf(this.main.shapeCount));
            this.main.selectedType = 1;
            this.main.setLabelMode(this.main.labelMode, 1);
            this.main.highlightTool();
        } else if (this.main.toolMode == 2) {
            this.main.moveSelected();
            this.main.recenter();
            this.main.moveShapeY(this.main.shapes.get(this.main.selectedShape), this.main.readYField() - this.main.dragStartY);
        } else if (this.main.toolMode == 3) {
            this.main.ensureSelection();
            target = this.main.selectedShape;
            // The do-while disables the shape reached after every step and stops only after the
            // shape equal to target has been disabled, so target is handled last.
            do {
                this.main.selectNextShape();
                this.main.disableShape(this.main.selectedShape);
            } while (target != this.main.selectedShape);
            this.main.highlightColorButtons();
        }
    }
}
