/*
 * Turns one segment of the selected shape into a curve. It sets actionCode 13, shows panel
 * main.six, calls setMode(main.two) unless editMode is already 2, picks the segment index into
 * lastModeCode, clears focusCode and sets textMode 3.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class CurveSegmentClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.actionCode = 13;
        main.showPanel(main.six);
        if (main.editMode != 2) {
            main.setMode(main.two);
        }
        // A nonzero focusCode overrides lastModeCode; focusCode 3 targets segment 3, and with both
        // at 0 segment 1 is used.
        int focus = main.focusCode;
        if (focus != 0) {
            main.lastModeCode = focus;
        }
        if (main.lastModeCode == 0) {
            main.lastModeCode = 1;
        }
        main.focusCode = 0;
        main.textMode = 3;
        // Only a segment not yet curved is flagged and highlighted; clicking an already curved one
        // leaves its control point as it was.
        if (!main.shapes.get(main.selectedShape).curved[main.lastModeCode]) {
            main.shapes.get(main.selectedShape).curved[main.lastModeCode] = true;
            main.highlight(main.base, main.one);
            // A control point that was never set (zero) is moved to the segment midpoint. For
            // example, x values 10 and 31 give 20 by integer division.
            if (main.shapes.get(main.selectedShape).controlX[main.lastModeCode] == 0) {
                main.shapes.get(main.selectedShape).controlX[main.lastModeCode] = (main.shapes.get(main.selectedShape).x[main.lastModeCode] + main.shapes.get(main.selectedShape).x[main.lastModeCode + 1]) / 2;
                main.shapes.get(main.selectedShape).controlY[main.lastModeCode] = (main.shapes.get(main.selectedShape).y[main.lastModeCode] + main.shapes.get(main.selectedShape).y[main.lastModeCode + 1]) / 2;
            }
        }
    }

    public CurveSegmentClick(Main main) {
        this.main = main;
    }
}
