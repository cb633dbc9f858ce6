/*
 * Reuses the sixteen-button tool panel that ShowToolsClickListener fills, relabelling it with
 * position letters under toolMode 2 when the selected shape is hidden. For index 0 or a visible
 * shape nothing happens, so the panel keeps its previous labels and mode.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowAlignClickListener implements View.OnClickListener {
    public final Main main;

    public ShowAlignClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 is tested first, so shapes.get is never called for it.
        int target = this.main.selectedShape;
        // Only for a nonzero hidden shape: shows the label panel, switches to tool mode 2 and
        // gives the sixteen buttons position letters.
        if (target != 0 && this.main.shapes.get(target).hidden) {
            this.main.toolPanel.setVisibility(View.VISIBLE);
            // The mode is set before the labels, so toolMode and the button texts stay in step.
            this.main.toolMode = 2;
            this.main.btnLeft.setText("L");
            this.main.btnRight.setText("R");
            this.main.btnTop.setText("T");
            this.main.btnBottom.setText("B");
            this.main.btnTopLeft.setText("TL");
            this.main.btnTopRight.setText("TR");
            this.main.btnBottomLeft.setText("BL");
            this.main.btnBottomRight.setText("BR");
            this.main.btnLeftCenter.setText("LC");
            this.main.btnRightCenter.setText("RC");
            this.main.btnTopCenter.setText("TC");
            this.main.btnBottomCenter.setText("BC");
            this.main.btnCenter.setText("C");
            this.main.btnP.setText("P");
            // btnRight and btnR both read R in this mode, so the label alone does not tell them
            // apart.
            this.main.btnR.setText("R");
            this.main.btnM.setText("M");
        }
    }
}
