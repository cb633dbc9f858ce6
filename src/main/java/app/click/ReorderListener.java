/*
 * In toolMode 1, moves the selected shape one place forward in the 1-based shapes list, wrapping
 * from the last place to the first. It then renumbers each shape's index and selects the moved
 * shape. In toolMode 2, it recenters and moves the shape by the typed x and y measured from
 * originX and originY. In toolMode 3, it only hides the overlay.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

import java.util.List;

public final class ReorderListener implements View.OnClickListener {
    public final Main main;

    public ReorderListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        int index = 1;
        if (mode == 1) {
            int count = main.getCountForTheme();
            int last = main.shapeCount;
            // At least two shapes and a positive getCountForTheme count are required; otherwise
            // the click does nothing.
            if (last > 1 && count > 0) {
                int selected = main.selectedShape;
                List shapes = main.shapes;
                // Example with [_,A,B,C] and A selected at 1: add A at 4, remove slot 1 to get
                // [_,B,C,A], insert A at 2 to get [_,B,A,C,A], then remove slot 4 to get
                // [_,B,A,C].
                shapes.add(last + 1, shapes.get(selected));
                main.shapes.remove(selected);
                int lastIndex = main.shapeCount;
                int target;
                // When the last shape is selected, it moves to slot 1, so C in [_,A,B,C] ends as
                // [_,C,A,B].
                if (selected == lastIndex) {
                    target = 1;
                } else {
                    target = selected + 1;
                }

                List reordered = main.shapes;
                reordered.add(target, reordered.get(lastIndex));
                main.shapes.remove(main.shapeCount + 1);

                // Slot 0 is skipped because shapes are counted from 1.
                for (; index < main.shapes.size(); index++) {
                    main.shapes.get(index).index = index;
                }

                main.selectedShape = main.shapes.get(main.shapeCount).index;
                // The selection follows the moved shape to its new slot.
                main.selectedShape = target;
                main.setMode(3);
            }
        } else if (mode == 2) {
            main.recenter();
            main.moveShapeY(main.shapes.get(main.selectedShape), main.readYField() - main.originY);
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.originX);
        } else if (mode == 3) {
            main.hideOverlay();
        }
    }
}
