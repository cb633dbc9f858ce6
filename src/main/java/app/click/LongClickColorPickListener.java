/*
 * Long-press handler that paints angleStepButton in the active colour, refreshes its label and
 * sets text mode 31, which CycleAngleClickListener turns back to 20; returning true consumes the
 * press.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class LongClickColorPickListener implements View.OnLongClickListener {

    public final Main main;

    @Override
    public final boolean onLongClick(View view) {
        Main main = this.main;
        main.angleStepButton.setBackgroundColor(Color.parseColor(main.activeColor));
        main.showAngleStep(main.angleStepButton, main.angleStep);
        main.textMode = 31;
        return true;
    }

    public LongClickColorPickListener(Main main) {
        this.main = main;
    }
}
