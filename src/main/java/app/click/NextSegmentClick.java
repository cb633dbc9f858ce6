/*
 * Steps lastModeCode, the selected shape's segment cursor, forward by one and wraps from nodeCount
 * to 1. Only an editable shape is affected; curve mode is entered if editMode isn't 2, and the
 * canvas is redrawn.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class NextSegmentClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.prepareEdit();
        main.actionCode = 15;
        main.ensureSelection();
        if (main.shapes.get(main.selectedShape).editable) {
            if (main.editMode != 2) {
                main.setMode(main.two);
                main.enterCurveMode();
            }
            if (main.pointerMode != 1) {
                main.showPanel(main.one);
            }
            int count = main.shapes.get(main.selectedShape).nodeCount;
            main.pointCount = count;
            // With no current segment, focusCode minus one seeds it: focusCode 4 gives 3, which
            // the step below turns into 4.
            if (main.lastModeCode == 0) {
                int focus = main.focusCode;
                if (focus != 0) {
                    main.lastModeCode = focus - 1;
                }
            }
            main.focusCode = 0;
            // A value above count resets to 0, so the step below lands on 1.
            if (main.lastModeCode > count) {
                main.lastModeCode = 0;
            }
            int current = main.lastModeCode;
            if (current < count) {
                main.lastModeCode = current + 1;
            } else {
                main.lastModeCode = 1;
            }
            main.canvasView.invalidate();
        }
    }

    public NextSegmentClick(Main main) {
        this.main = main;
    }
}
