/*
 * Click handler that fills the y input for the current selection and then stores the field's value
 * in lastYValue. Edit mode 1 uses the focused node's y, mode 2 the midpoint between a segment's
 * end nodes, and mode 3 the shape's centre y from computeCenter.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class UpdateValueLabelClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.ensureSelection();
        // Index 0 means nothing is selected; ensureSelection still runs first.
        if (main.selectedShape == 0) {
            return;
        }
        int selectionType = main.editMode;
        if (selectionType == 1) {
            int cachedValue = main.shapes.get(main.selectedShape).y[main.focusCode];
            main.yInput.setText(String.valueOf(cachedValue));
        } else if (selectionType == 2) {
            int cachedValue = -1;
            // Segment k runs from node k to node k + 1, and the midpoint uses integer division: y
            // values 10 and 15 give 12.
            int currentY = main.shapes.get(main.selectedShape).y[main.lastModeCode];
            if (main.lastModeCode != main.shapes.get(main.selectedShape).nodeCount) {
                int nextNodeIndex = main.lastModeCode + 1;
                cachedValue = main.shapes.get(main.selectedShape).y[nextNodeIndex];
            } else {
                // The last segment closes back to the first node
                int nextNodeIndex = 1;
                cachedValue = main.shapes.get(main.selectedShape).y[nextNodeIndex];
            }
            main.yInput.setText(String.valueOf((currentY + cachedValue) / 2));
        } else if (selectionType == 3) {
            main.computeCenter(main.shapes.get(main.selectedShape));
            main.yInput.setText(String.valueOf(main.centerY));
        }
        // Read back through readYField, so it holds what the field now shows, including when
        // editMode matches no branch and the text was left unchanged.
        main.lastYValue = main.readYField();
    }

    public UpdateValueLabelClickListener(Main main) {
        this.main = main;
    }
}
