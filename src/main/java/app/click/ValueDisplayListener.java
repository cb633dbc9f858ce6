/*
 * Makes sure a shape is selected, then shows an x value for it in valueText based on editMode.
 * Mode 1 shows the x of the point at focusCode. Mode 2 shows the midpoint x of the segment
 * starting at lastModeCode. Mode 3 shows centerX after computeCenter. The x field is then read
 * into storedX.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ValueDisplayListener implements View.OnClickListener {
    public final Main main;

    public ValueDisplayListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.ensureSelection();
        int selected = main.selectedShape;
        // With selectedShape 0 nothing is shown and storedX is left unchanged.
        if (selected != 0) {
            int mode = main.editMode;
            if (mode == 1) {
                main.valueText.setText(String.valueOf(main.shapes.get(selected).x[main.focusCode]));
            } else if (mode == 2) {
                int start = main.shapes.get(selected).x[main.lastModeCode];
                // after the last point the segment wraps around to the first one
                int next = main.lastModeCode != main.shapes.get(main.selectedShape).nodeCount ? 1 + main.lastModeCode : 1;
                int end = main.shapes.get(main.selectedShape).x[next];
                // Integer division truncates, so a start of 10 and an end of 15 show 12.
                main.valueText.setText(String.valueOf((start + end) / 2));
            } else if (mode == 3) {
                // computeCenter runs first so that centerX belongs to this shape when it is read.
                main.computeCenter(main.shapes.get(selected));
                main.valueText.setText(String.valueOf(main.centerX));
            }

            // This also runs for editMode values that show nothing, so storedX is still updated.
            main.storedX = main.readXField();
        }
    }
}
