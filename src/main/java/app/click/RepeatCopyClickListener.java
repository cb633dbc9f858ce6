/*
 * Click handler switched on main.toolMode. Mode 1 records node 1 of each shape reached through
 * advanceShapeLoop, then moves them so the first lands on the typed point and the spacing between
 * them is kept. Mode 2 moves the selected shape by both field offsets. Mode 3 hides the overlay.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class RepeatCopyClickListener implements View.OnClickListener {
    public final Main main;

    public RepeatCopyClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (main.toolMode == 1) {
            int savedNode = main.focusCode;
            // Runs only when a node is focused; focusCode is restored at the end because the loops
            // force it to 1.
            if (savedNode > 0) {
                int count = main.getCountForTheme();
                int[] baseX = new int[(count + 1)];
                int[] baseY = new int[(count + 1)];
                for (int i = 1; i <= count; i++) {
                    baseX[i] = main.shapes.get(main.selectedShape).x[1];
                    baseY[i] = main.shapes.get(main.selectedShape).y[1];
                    main.advanceShapeLoop();
                }
                // Node 1 of the current shape is moved to the typed point, and its shift from
                // baseX[1], baseY[1] becomes the offset for every later recorded point; e.g. 10
                // moved to 25 gives an offset of 15.
                main.focusCode = 1;
                main.moveNodeTo(main.shapes.get(main.selectedShape), main.readXField(), main.readYField());
                int offsetX = main.shapes.get(main.selectedShape).x[1] - baseX[1];
                int offsetY = main.shapes.get(main.selectedShape).y[1] - baseY[1];
                for (int i = 1; i <= count; i++) {
                    // Skips i == 1, since the call above has already made that move.
                    if (i > 1) {
                        main.moveNodeTo(main.shapes.get(main.selectedShape), baseX[i] + offsetX, baseY[i] + offsetY);
                    }
                    main.advanceShapeLoop();
                    main.focusCode = 1;
                }
                main.canvasView.invalidate();
                main.focusCode = savedNode;
            }
        } else if (main.toolMode == 2) {
            main.recenter();
            main.moveShapeY(main.shapes.get(main.selectedShape), main.readYField() - main.dragStartY);
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.dragStartXAlt);
        } else if (main.toolMode == 3) {
            main.hideOverlay();
        }
    }
}
