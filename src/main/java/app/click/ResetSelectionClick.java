/*
 * Clears point focus, switches to mode three with panel one, and selects the first shape whose
 * toolType matches the current tool, or none.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetSelectionClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.prepareEdit();
        main.actionCode = 29;
        main.ensureSelection();
        main.showPanel(main.one);
        main.setMode(main.three);
        main.focusCode = 0;
        main.lastModeCode = 0;
        if (main.shapeCount > 0) {
            main.shapeCursor = 0;
            // select the first shape that belongs to the current tool
            do {
                main.selectShapeAtCursor();
                if (main.shapes.get(main.selectedShape).toolType == main.toolType) {
                    main.refreshToolbar();
                    return;
                }
            } while (++main.shapeCursor <= main.shapeCount);
            // The cursor runs from 0 to shapeCount; with no match selectedShape ends at 0 and the
            // toolbar still refreshes.
            main.selectedShape = 0;
        }
        main.refreshToolbar();
    }

    public ResetSelectionClick(Main main) {
        this.main = main;
    }
}
