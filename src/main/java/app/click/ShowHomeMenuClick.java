/*
 * Shows the tool panel, sets toolMode 3 and relabels the buttons for it. Mode 3 is the value that
 * AnimateClick, CycleHintClick, ModeClick and MovePointClick test for their show, help and hide
 * branches. Buttons without a label get emptyText, and the three lower buttons read Home, Basics
 * and Help.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowHomeMenuClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.toolPanel.setVisibility(View.VISIBLE);
        main.toolMode = 3;
        main.btnLeft.setText(main.emptyText);
        main.btnRight.setText(main.emptyText);
        main.btnTop.setText("Cc");
        main.btnBottom.setText("Sc");
        main.btnTopLeft.setText(main.emptyText);
        main.btnTopRight.setText(main.emptyText);
        main.btnBottomLeft.setText("St");
        // The mode button label comes from updateModeLabel rather than a fixed string.
        main.updateModeLabel(main.variant);
        main.btnLeftCenter.setText("Va");
        main.btnRightCenter.setText("Vo");
        main.btnTopCenter.setText("Hg");
        main.btnBottomCenter.setText("Hog");
        main.btnCenter.setText(main.emptyText);
        main.btnP.setText("Home");
        main.btnR.setText("Basics");
        main.btnM.setText("Help");
    }

    public ShowHomeMenuClick(Main main) {
        this.main = main;
    }
}
