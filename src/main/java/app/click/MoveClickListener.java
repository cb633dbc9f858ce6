/*
 * Click handler that, in edit mode 1, moves one node of the selected shape to the coordinates
 * typed in the X and Y fields, keeps the closing point equal to the first node and then redraws
 * the shape.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class MoveClickListener implements View.OnClickListener {
    public final Main main;

    public MoveClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (this.main.editMode == 1) {
            int oldX = this.main.readXField();
            int oldY = this.main.readYField();
            // When focusCode is 0, node 1 is used instead.
            int node = this.main.focusCode == 0 ? 1 : this.main.focusCode;
            this.main.dragDx = 0;
            this.main.dragDy = 0;
            // dragDx and dragDy hold the offset from the typed point to the node; e.g. a node x of
            // 50 with a field value of 30 gives 20, and subtracting that places the node at 30.
            this.main.dragDx = this.main.shapes.get(this.main.selectedShape).x[node] - oldX;
            this.main.dragDy = this.main.shapes.get(this.main.selectedShape).y[node] - oldY;
            this.main.shapes.get(this.main.selectedShape).x[node] -= this.main.dragDx;
            this.main.shapes.get(this.main.selectedShape).y[node] -= this.main.dragDy;
            // the closing point repeats the first one
            this.main.shapes.get(this.main.selectedShape).x[this.main.shapes.get(this.main.selectedShape).nodeCount + 1] = this.main.shapes.get(this.main.selectedShape).x[1];
            this.main.shapes.get(this.main.selectedShape).y[this.main.shapes.get(this.main.selectedShape).nodeCount + 1] = this.main.shapes.get(this.main.selectedShape).y[1];
            this.main.avoidDuplicatePoint();
            this.main.canvasView.invalidate();
            this.main.refreshShape(this.main.shapes.get(this.main.selectedShape));
        }
    }
}
