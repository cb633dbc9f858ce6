/*
 * Moves point focus to the next node of the selected editable shape, entering point mode and
 * showing panel one when needed, then refreshes the labels and redraws.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class NextPointClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.prepareEdit();
        int selected = main.selectedShape;
        if (selected != 0 && main.shapes.get(selected).editable) {
            main.actionCode = 22;
            if (main.editMode != 1) {
                main.setMode(main.one);
                main.enterPointMode();
            }
            if (main.textMode != 19 && main.pointerMode != 1) {
                main.showPanel(main.one);
            }
            main.pointCount = main.shapes.get(main.selectedShape).nodeCount;
            // A zero focus resumes from lastModeCode − 1, and lastModeCode is then cleared.
            if (main.focusCode == 0) {
                int last = main.lastModeCode;
                if (last != 0) {
                    main.focusCode = last - 1;
                }
            }
            main.lastModeCode = 0;
            main.refreshPoints();
            int focus = main.focusCode;
            int count = main.pointCount;
            // An out-of-range focus resets to 0, then focus steps forward and wraps to 1: with 4
            // nodes, focus 2 becomes 3, while 4, 0 or 5 becomes 1.
            if (focus > count) {
                main.focusCode = 0;
            }
            int current = main.focusCode;
            if (current < count) {
                main.focusCode = current + 1;
            } else {
                main.focusCode = 1;
            }
            main.updateLabels();
            main.canvasView.invalidate();
        }
    }

    public NextPointClick(Main main) {
        this.main = main;
    }
}
