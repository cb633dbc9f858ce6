package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetSelectionClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.prepareEdit();
        main.actionCode = 30;
        main.ensureSelection();
        main.showPanel(main.firstKey);
        main.setMode(main.thirdKey);
        main.focusCode = 0;
        main.lastModeCode = 0;
        // With no shapes, the group scan is skipped.
        if (main.shapeCount > 0) {
            main.shapeCursor = 0;
            // Steps with selectNextShape until a shape in the current group is found. After more than
            // shapeCount steps with no match, no shape is selected (index 0).
            while (true) {
                main.selectNextShape();
                if (main.shapes.get(main.selectedShape).toolType == main.toolType) {
                    break;
                }
                ++main.shapeCursor;
                if (main.shapeCursor > main.shapeCount) {
                    main.selectedShape = 0;
                    break;
                }
            }
        }
        main.clampSelection();
    }

    public ResetSelectionClickListener(Main main) {
        this.main = main;
    }
}
