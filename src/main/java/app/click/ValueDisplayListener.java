package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

/**
 * Shows a value for the selected shape in the value field, chosen by editMode, then stores the X
 * field's reading.
 */
public final class ValueDisplayListener implements View.OnClickListener {
    public final Main main;

    public ValueDisplayListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.commitChanges();
        int selected = main.selectedIndex;
        // With selectedIndex 0 nothing is shown and storedX is left unchanged.
        if (selected != 0) {
            int mode = main.editMode;
            if (mode == 1) {
                main.valueText.setText(String.valueOf(main.shapes.get(selected).pointX[main.pointIndex]));
            } else if (mode == 2) {
                int start = main.shapes.get(selected).pointX[main.segmentIndex];
                // after the last point the segment wraps around to the first one
                int next = main.segmentIndex != main.shapes.get(main.selectedIndex).pointCount ? 1 + main.segmentIndex : 1;
                int end = main.shapes.get(main.selectedIndex).pointX[next];
                // Integer midpoint of the segment's two X values: 10 and 25 give 17.
                main.valueText.setText(String.valueOf((start + end) / 2));
            } else if (mode == 3) {
                main.measureShape(main.shapes.get(selected));
                main.valueText.setText(String.valueOf(main.measuredValue));
            }

            // Runs for any editMode once a shape is selected, not only modes 1 to 3.
            main.storedX = main.readXField();
        }
    }
}
