/*
 * Shows the shared tool panel and relabels its sixteen buttons with two-letter codes under
 * toolMode 1, with no check on the selection. ShowAlignClickListener fills the same buttons under
 * toolMode 2, so whichever listener ran last decides the labels.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowToolsClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Other listeners branch on toolMode, so mode 1 is set together with this panel's
        // sixteen labels.
        main.toolPanel.setVisibility(View.VISIBLE);
        main.toolMode = 1;
        // Each button keeps this text until another listener relabels it.
        main.btnLeft.setText("Pi");
        main.btnRight.setText("Br");
        main.btnTop.setText("Rc");
        main.btnBottom.setText("Ac");
        main.btnTopLeft.setText("Gs");
        main.btnTopRight.setText("Cz");
        main.btnBottomLeft.setText("Rb");
        main.btnBottomRight.setText("Gz");
        main.btnLeftCenter.setText("Cg");
        main.btnRightCenter.setText("Dg");
        main.btnTopCenter.setText("Da");
        main.btnBottomCenter.setText("Ms");
        main.btnCenter.setText("Cu");
        main.btnP.setText("Gr");
        main.btnR.setText("Fx");
        main.btnM.setText("Fy");
    }

    public ShowToolsClickListener(Main main) {
        this.main = main;
    }
}
