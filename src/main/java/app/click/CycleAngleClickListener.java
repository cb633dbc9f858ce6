/*
 * Click handler that moves the shared angleStep on main to its next value, turns its button back
 * to the inactive colour and redraws the step label on that button.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class CycleAngleClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Text mode 31 is what LongClickColorPickListener sets along with the active colour, so a
        // click undoes both.
        if (main.textMode == 31) {
            main.textMode = 20;
        }
        main.angleStepButton.setBackgroundColor(Color.parseColor(main.inactiveColor));
        // Cycles the step 180 -> 45 -> 5 -> 1 -> 180
        if (main.angleStep < 180) {
            if (main.angleStep >= 45) {
                main.angleStep = 5;
            } else if (main.angleStep < 5) {
                if (main.angleStep >= 1) {
                    main.angleStep = 180;
                }
            } else {
                main.angleStep = 1;
            }
        } else {
            main.angleStep = 45;
        }
        main.showAngleStep(main.angleStepButton, main.angleStep);
    }

    public CycleAngleClickListener(Main main) {
        this.main = main;
    }
}
