/*
 * Moves the selected shape to list position main.firstType, renumbers the shapes, selects index 1
 * and calls setMode(3); with shapeCount 2 or less nothing happens.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

import java.util.List;

public final class MoveToBottomListener implements View.OnClickListener {
    public final Main main;

    public MoveToBottomListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        if (main.shapeCount > 2) {
            List shapes = main.shapes;
            shapes.add(main.firstType, shapes.get(main.selectedShape));
            // This removal at selectedShape + 1 assumes the insert landed at or before the
            // selected position.
            main.shapes.remove(main.selectedShape + 1);

            // Entry 0 is skipped, so only shapes from position 1 on get their index reset to their
            // list position.
            for (int i = 1; i < main.shapes.size(); i++) {
                main.shapes.get(i).index = i;
            }

            main.selectedShape = 1;
            main.setMode(3);
        }
    }
}
