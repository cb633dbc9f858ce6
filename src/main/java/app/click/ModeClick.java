/*
 * In mode 1 it closes dialogs and, when settings are enabled, toggles between panel one (textMode
 * 20) and the settings panel (textMode 11), opening the latter on page 1 with its labels filled
 * from main. Mode 2 shifts the selected shape horizontally by the X field minus xOffsetB, and mode
 * 3 cycles the help.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        if (mode == 1) {
            main.closeDialogs();
            if (main.settingsEnabled) {
                // textMode 11 marks the settings panel as open, so a second press returns to panel
                // one.
                if (main.textMode == 11) {
                    main.showPanel(main.one);
                    main.textMode = 20;
                } else {
                    main.showPanel(main.four);
                    main.textMode = 11;
                    main.settingsPage = 1;
                    main.titleLabel.setText(main.text(19));
                    main.textLabel.setText(main.labelText);
                    main.cutoutLabel.setText(String.valueOf(main.cutoutValue));
                    main.levelLabel.setText(String.valueOf(main.levelValue));
                    // Opacity and X spacing go through formatDecimal, while the other values are
                    // shown via String.valueOf alone.
                    main.opacityLabel.setText(main.formatDecimal(String.valueOf(main.opacityValue)));
                    main.scaleLabel.setText(String.valueOf(main.scaleValue));
                    main.rotationLabel.setText(String.valueOf(main.rotationValue));
                    main.spacingXLabel.setText(main.formatDecimal(String.valueOf(main.spacingXValue)));
                }
            }
        } else if (mode == 2) {
            main.recenter();
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.xOffsetB);
        } else if (mode == 3) {
            main.cycleHelp();
        }
    }

    public ModeClick(Main main) {
        this.main = main;
    }
}
