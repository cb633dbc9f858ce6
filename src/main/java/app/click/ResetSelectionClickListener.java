package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetSelectionClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.resetOperation();
        main.currentOperation = 30;
        main.commitChanges();
        main.highlightTool(main.firstKey);
        main.setMode(main.thirdKey);
        main.selectedNodeIndex = 0;
        main.selectedSegmentIndex = 0;
        // With no shapes, the group scan is skipped.
        if (main.shapeCount > 0) {
            main.shapeCursor = 0;
            // Steps with nextShape until a shape in the current group is found. After more than
            // shapeCount steps with no match, no shape is selected (index 0).
            while (true) {
                main.nextShape();
                if (main.shapes.get(main.selectedShapeIndex).groupId == main.currentGroupId) {
                    break;
                }
                ++main.shapeCursor;
                if (main.shapeCursor > main.shapeCount) {
                    main.selectedShapeIndex = 0;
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
