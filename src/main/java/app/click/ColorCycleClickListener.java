/*
 * Click handler switched on main.toolMode: mode 1 enters edit mode, flips colorToggle and shows
 * the new state on colorToggleText; mode 2 moves the selected shape vertically by the Y field
 * minus dragStartY; mode 3 steps through three stored colours and paints the canvas background
 * with the chosen one.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ColorCycleClickListener implements View.OnClickListener {
    public final Main main;

    public ColorCycleClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (this.main.toolMode == 1) {
            this.main.startEditMode();
            boolean z = !this.main.colorToggle;
            this.main.colorToggle = z;
            this.main.colorToggleText.setText(z ? "RC" : "Re");
        } else if (this.main.toolMode == 2) {
            this.main.recenter();
            this.main.moveShapeY(this.main.shapes.get(this.main.selectedShape), this.main.readYField() - this.main.dragStartY);
        } else if (this.main.toolMode == 3) {
            // colorIndex runs 1, 2, 3 and then wraps back to 1; a value of 0 or less just advances
            // by one.
            if (this.main.colorIndex < 3) {
                this.main.colorIndex++;
            } else {
                this.main.colorIndex = 1;
            }
            String targetColor = this.main.colorIndex == 1 ? this.main.colorA : this.main.colorIndex == 2 ? this.main.colorB : this.main.colorC;
            this.main.canvasView.setBackgroundColor(Color.parseColor(targetColor));
            this.main.currentColor = targetColor;
        }
    }
}
