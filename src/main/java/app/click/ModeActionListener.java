/*
 * Runs the action for the current toolMode. With toolMode 1 and editMode 1, it mirrors the
 * selected shape's y values about their largest value. It then passes the chosen point's old
 * position to positionShape, reverses the nodes and redraws. With toolMode 2, it switches editMode
 * to 2 if needed and moves the shape by the typed x and y. With toolMode 3, it opens a fixed web
 * page; any other mode does nothing.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeActionListener implements View.OnClickListener {
    public final Main main;

    public ModeActionListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        int index = 1;
        if (mode == 1) {
            if (main.editMode == 1) {
                Main.ShapeData shape = main.shapes.get(main.selectedShape);
                // Point arrays are used from index 1, so a focusCode of 0 becomes 1.
                if (main.focusCode == 0) {
                    main.focusCode = 1;
                }

                int[] pointX = shape.x;
                int point = main.focusCode;
                // The anchor is read before the flip, so positionShape gets the chosen point's old
                // position.
                int anchorX = pointX[point];
                int[] pointY = shape.y;
                int anchorY = pointY[point];
                // maxY starts at point 1 and becomes the largest of y and controlY over nodes 1 to
                // nodeCount.
                int maxY = pointY[1];
                for (int i = 1; i <= shape.nodeCount; i++) {
                    if (shape.y[i] > maxY) {
                        maxY = shape.y[i];
                    }

                    if (shape.controlY[i] > maxY) {
                        maxY = shape.controlY[i];
                    }
                }

                // reflect the y values about the largest one
                for (int i = 1; i <= main.pointCount + 1; i++) {
                    // For example, with maxY 50 and y 30 the distance is 20, so y becomes 70, the
                    // same as 2*maxY - y.
                    int distance = Math.abs(maxY - shape.y[i]);
                    shape.y[i] = distance * 2 + shape.y[i];
                }

                // index starts at 1 and reflects controlY the same way, over pointCount entries.
                for (; index <= main.pointCount; index++) {
                    int distance = Math.abs(maxY - shape.controlY[index]);
                    shape.controlY[index] = distance * 2 + shape.controlY[index];
                }

                main.positionShape(shape, anchorX, anchorY);
                // The node order is reversed only after positioning, and invalidate then makes the
                // canvas draw the flipped shape.
                main.reverseNodes();
                main.canvasView.invalidate();
            }
        } else if (mode == 2) {
            if (main.editMode != 2) {
                main.setMode(2);
            }

            // The x offset is the typed x minus the current controlX at lastModeCode. For example,
            // a field value of 120 and a controlX of 80 pass 40 to moveShapeX.
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.shapes.get(main.selectedShape).controlX[main.lastModeCode]);
            main.moveShapeY(main.shapes.get(main.selectedShape), main.readYField() - main.shapes.get(main.selectedShape).controlY[main.lastModeCode]);
            main.canvasView.invalidate();
        } else if (mode == 3) {
            main.openUrl("https://channel.example/videos");
        }
    }
}
