/*
 * Steps lastModeCode, the selected shape's segment cursor, back by one and wraps from 1 to
 * nodeCount. Only an editable shape is affected; curve mode is entered if editMode isn't 2, and
 * the canvas is redrawn.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class PrevSegmentClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.prepareEdit();
        main.actionCode = 14;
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
            // the step below turns into 2.
            if (main.lastModeCode == 0) {
                int focus = main.focusCode;
                if (focus != 0) {
                    main.lastModeCode = focus - 1;
                }
            }
            main.focusCode = 0;
            if (main.lastModeCode > count) {
                main.lastModeCode = 0;
            }
            int current = main.lastModeCode;
            // Values 0 and 1 wrap to count, for example 4 on a four-node shape.
            if (current > 1) {
                main.lastModeCode = current - 1;
            } else {
                main.lastModeCode = count;
            }
            main.canvasView.invalidate();
        }
    }

    public PrevSegmentClick(Main main) {
        this.main = main;
    }
}
