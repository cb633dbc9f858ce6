/*
 * Handles the repeat panel's confirm click. It hides the panel, parses repeatOption and, when
 * shapes exist, makes copies through duplicateShape. Options 1 and 2 both set repeatCount to 3 and
 * shift the selected shape by 100 in y after each copy. Option 3 copies repeatCount times with no
 * shift. Any other value goes to applyDefaultRepeat.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeRepeatListener implements View.OnClickListener {
    public final Main main;

    public ModeRepeatListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.repeatPanel.setVisibility(View.INVISIBLE);
        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer,
        // and by then the panel is already hidden.
        int option = Integer.parseInt(main.repeatOption);
        // With shapeCount 0 nothing is copied, and repeatOption is still parsed.
        if (main.shapeCount != 0) {
            if (option != 0) {
                if (option == 1) {
                    main.repeatCount = 3;
                    for (int copy = 1; copy <= main.repeatCount; copy++) {
                        main.duplicateShape();
                        // The offset goes to whichever shape is selected after duplicateShape, so
                        // three passes apply three shifts of 100.
                        main.offsetShape(main.shapes.get(main.selectedShape), 0, 100);
                    }
                    return;
                }

                if (option == 2) {
                    main.repeatCount = 3;
                    for (int copy = 1; copy <= main.repeatCount; copy++) {
                        main.duplicateShape();
                        main.offsetShape(main.shapes.get(main.selectedShape), 0, 100);
                    }
                    return;
                }

                if (option == 3) {
                    // This uses repeatCount as it stands; a value of 0 or less makes no copy.
                    for (int copy = 1; copy <= main.repeatCount; copy++) {
                        main.duplicateShape();
                    }
                    return;
                }
            }

            // Reached for option 0 and for any value outside 1 to 3.
            main.applyDefaultRepeat();
        }
    }
}
