/*
 * Click handler switched on main.toolMode: mode 1 sets actionCode 17, snapshots the shapes and
 * zeroes the angle; mode 2 moves the selected shape by the field offsets from dragStartYAlt and
 * dragStartX; mode 3 cycles variant and refreshes the shape.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class RotateClickListener implements View.OnClickListener {
    public final Main main;

    public RotateClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        if (this.main.toolMode == 1) {
            this.main.actionCode = 17;
            this.main.snapshotShapes();
            this.main.rotationAngle = 0;
        } else if (this.main.toolMode == 2) {
            this.main.recenter();
            this.main.moveShapeY(this.main.shapes.get(this.main.selectedShape), this.main.readYField() - this.main.dragStartYAlt);
            this.main.moveShapeX(this.main.shapes.get(this.main.selectedShape), this.main.readXField() - this.main.dragStartX);
        } else if (this.main.toolMode == 3) {
            // variant cycles 0, 1, 2 and back to 0, because i stays 0 once variant reaches 2 or
            // more.
            if (this.main.variant < 2) {
                i = this.main.variant + 1;
            }
            this.main.variant = i;
            this.main.updateModeLabel(i);
            this.main.refreshShape(this.main.shapes.get(this.main.selectedShape));
        }
    }
}
