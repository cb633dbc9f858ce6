/*
 * Click handler whose action depends on toolMode: mode 1 mirrors the selected shape's x
 * coordinates, mode 2 moves that shape to the point 400, 400, and mode 3 opens a fixed URL through
 * main. The mirror keeps the focused node's coordinates from before the change and passes them to
 * positionShape, then reverses the node order and redraws.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeActionClickListener2 implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        // Mode 1 mirrors the selected shape's nodes, and only when editMode is 1.
        final int mode = main.toolMode;
        if (mode == 1) {
            if (main.editMode == 1) {
                Main.ShapeData shape = main.shapes.get(main.selectedShape);
                // Node arrays are indexed from 1, so with no node focused (code 0) node 1 becomes
                // the focus.
                if (main.focusCode == 0) {
                    main.focusCode = 1;
                }
                // Read before the mirror changes x, so positionShape gets the focused node's old
                // position.
                int count = shape.x[main.focusCode];
                int nodeIndex = main.focusCode;
                int anchorY = shape.y[nodeIndex];
                // Largest x coordinate of the shape, used as the mirror line
                int value = shape.x[1];
                // Both node x and control x values up to nodeCount count toward the maximum.
                for (int i = 1; i <= shape.nodeCount; i++) {
                    int[] shapeXArray = shape.x;
                    if (shapeXArray[i] > value) {
                        value = shapeXArray[i];
                    }
                    int[] shapeYArray = shape.controlX;
                    if (shapeYArray[i] > value) {
                        value = shapeYArray[i];
                    }
                }
                // Each x becomes 2 * value - x; with value 300, x = 100 becomes 500. Node x runs
                // to pointCount + 1 while control x stops at pointCount.
                for (int i = 1; i <= main.pointCount + 1; ++i) {
                    int diff = Math.abs(value - shape.x[i]);
                    shape.x[i] = shape.x[i] + diff * 2;
                }
                for (int i = 1; i <= main.pointCount; ++i) {
                    int diff = Math.abs(value - shape.controlX[i]);
                    shape.controlX[i] = shape.controlX[i] + diff * 2;
                }
                main.positionShape(shape, count, anchorY);
                main.reverseNodes();
                main.canvasView.invalidate();
            }
        } else if (mode == 2) {
            // Unlike mode 1, this does not check editMode.
            main.positionShape(main.shapes.get(main.selectedShape), 400, 400);
            main.canvasView.invalidate();
        } else if (mode == 3) {
            main.openUrl("https://www.youtube.com/playlist?list=EXAMPLE_PLAYLIST_ID");
        }
    }

    public ModeActionClickListener2(Main main) {
        this.main = main;
    }
}
