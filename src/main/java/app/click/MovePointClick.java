/*
 * In mode 1 it removes the focused node of the selected editable shape, which needs at least four
 * nodes. It then marks the node selectLastNode lands on as curved, with a control computed from
 * the removed point and the node that took its place. Mode 2 moves the selected shape vertically
 * by the Y field minus yOffset after moveSelected. Mode 3 hides every shape whose tool differs
 * from the current tool and redraws.
 */
package app.click;

import android.view.View;

import app.common.math.util.BezierMath;

import com.hyperbox.svgmaker.Main;

public final class MovePointClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        int index = 1;
        if (mode == 1) {
            if (main.shapes.get(main.selectedShape).editable && main.editMode == 1 && main.shapes.get(main.selectedShape).nodeCount >= 4) {
                main.selectLastNode();
                int startX = main.shapes.get(main.selectedShape).x[main.focusCode];
                int startY = main.shapes.get(main.selectedShape).y[main.focusCode];
                // endX and endY are read at the focusCode that the removal below then deletes.
                main.advanceNode();
                int endX = main.shapes.get(main.selectedShape).x[main.focusCode];
                int endY = main.shapes.get(main.selectedShape).y[main.focusCode];
                if (main.shapes.get(main.selectedShape).nodeCount > 3 && main.focusCode != 0) {
                    // currentShape aliases the stored shape, so the shifts below change the shape
                    // in the list directly.
                    main.pointCount = (main.currentShape = main.shapes.get(main.selectedShape)).nodeCount;
                    int node = 1;
                    int count;
                    // remove the focused node by shifting the following ones down
                    while (true) {
                        count = main.pointCount;
                        if (node > count) {
                            break;
                        }
                        if (node == main.focusCode) {
                            int next;
                            // Copies each entry from index n + 1 down to n up to pointCount,
                            // reading index pointCount + 1; afterwards node exceeds count and the
                            // outer loop ends.
                            for (; node <= main.pointCount; node = next) {
                                Main.ShapeData shape = main.currentShape;
                                int[] xs = shape.x;
                                next = node + 1;
                                xs[node] = xs[next];
                                int[] ys = shape.y;
                                ys[node] = ys[next];
                                int[] controlXs = shape.controlX;
                                controlXs[node] = controlXs[next];
                                int[] controlYs = shape.controlY;
                                controlYs[node] = controlYs[next];
                                boolean[] curved = shape.curved;
                                curved[node] = curved[next];
                            }
                        }
                        node++;
                    }
                    int removed = main.focusCode;
                    // When the first node is removed, the entry at the old count, which ends the
                    // last segment once the count drops by one, gets the new first point so the
                    // path closes on it.
                    if (removed == 1) {
                        Main.ShapeData shape = main.currentShape;
                        int[] xs = shape.x;
                        xs[count] = xs[1];
                        int[] ys = shape.y;
                        ys[count] = ys[1];
                    }
                    Main.ShapeData shape = main.currentShape;
                    int newCount = count - 1;
                    main.pointCount = newCount;
                    shape.nodeCount = newCount;
                    // Removing the last node wraps focus to 1: with four nodes and focus 4, count
                    // becomes 3 and focus 1.
                    if (removed == newCount + 1) {
                        main.focusCode = 1;
                    }
                    main.currentShape = null;
                    main.currentShape = main.new ShapeData();
                }
                // After the shift this index holds the node that followed the removed one, or the
                // first node when focus wrapped to 1.
                int midX = main.shapes.get(main.selectedShape).x[main.focusCode];
                int midY = main.shapes.get(main.selectedShape).y[main.focusCode];
                int controlX = (int) BezierMath.controlPoint(startX, 0.25F, endX - midX * 0.25F, 0.5F);
                int controlY = (int) BezierMath.controlPoint(startY, 0.25F, endY - midY * 0.25F, 0.5F);
                main.selectLastNode();
                main.shapes.get(main.selectedShape).curved[main.focusCode] = true;
                main.shapes.get(main.selectedShape).controlX[main.focusCode] = controlX;
                main.shapes.get(main.selectedShape).controlY[main.focusCode] = controlY;
                main.canvasView.invalidate();
            }
        } else if (mode == 2) {
            main.moveSelected();
            main.recenter();
            main.moveShapeY(main.shapes.get(main.selectedShape), main.readYField() - main.yOffset);
        } else if (mode == 3) {
            for (; index <= main.shapeCount; index++) {
                if (main.shapes.get(index).toolType != main.toolType) {
                    main.hideShape(index);
                }
            }
            main.canvasView.invalidate();
        }
    }

    public MovePointClick(Main main) {
        this.main = main;
    }
}
