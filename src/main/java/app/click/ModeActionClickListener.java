/*
 * Click handler switched on main.toolMode. Mode 1 removes every shape whose type matches
 * selectedType. Mode 2 moves the selected shape horizontally by the X field minus dragStartX. Mode
 * 3 disables every shape other than the selected one and then redraws the canvas.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeActionClickListener implements View.OnClickListener {
    public final Main main;

    public ModeActionClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (main.toolMode == 1) {
            if (main.selectedShape > 0) {
                main.setMode(main.optionOne);
                main.selectedShape = main.shapeCount;
                // Walks indices downward from shapeCount to 1, so a removal never shifts an entry
                // that has not been checked yet; entry 0 is never tested.
                while (main.selectedShape > 0) {
                    if (main.shapes.get(main.selectedShape).type == main.selectedType) {
                        main.shapes.remove(main.selectedShape);
                        main.shapeCount--;
                    }
                    main.selectedShape--;
                }
                main.selectedShape = 0;
                main.countText.setText(String.valueOf(main.shapeCount));
                for (int i3 = 1; i3 < main.shapes.size(); i3++) {
                    main.shapes.get(i3).index = i3;
                }
                main.updateCounts();
            }
        } else if (main.toolMode == 2) {
            main.moveSelected();
            main.recenter();
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.dragStartX);
        } else if (main.toolMode == 3 && main.selectedShape != 0) {
            int shapeIndex = main.selectedShape;
            // Steps forward from the selected shape and wraps from shapeCount back to 1; e.g. with
            // 3 shapes and shape 2 selected, it disables 3, then 1, and stops on reaching 2.
            while (true) {
                if (shapeIndex >= main.shapeCount) {
                    shapeIndex = 1;
                } else {
                    shapeIndex++;
                }
                if (shapeIndex == main.selectedShape) {
                    break;
                }
                main.disableShape(shapeIndex);
                if (shapeIndex == main.selectedShape) {
                    break;
                }
            }
            main.canvasView.invalidate();
        }
    }
}
