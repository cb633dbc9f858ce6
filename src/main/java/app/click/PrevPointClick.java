/*
 * Moves focusCode, the selected shape's point cursor, back by one and wraps from 1 to nodeCount.
 * It switches to point mode if editMode isn't 1, clears lastModeCode, refreshes points and labels,
 * then redraws the canvas.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

@SuppressWarnings("all")
public final class PrevPointClick implements View.OnClickListener {

    public final Main main;

    public void onClick(View view) {
        main.prepareEdit();
        // Index 0 means no shape is selected. In that case, or when the shape isn't editable,
        // nothing changes, but prepareEdit has already run.
        if (main.selectedShape != 0) {
            if (!main.shapes.get(main.selectedShape).editable) {
                return;
            }
        } else {
            return;
        }
        main.actionCode = 21;
        if (main.editMode != 1) {
            main.setMode(main.firstKey);
            main.enterPointMode();
        }
        if (main.textMode != 19) {
            if (main.pointerMode != 1) {
                main.showPanel(main.firstKey);
            }
        }
        main.pointCount = main.shapes.get(main.selectedShape).nodeCount;
        main.lastModeCode = 0;
        main.refreshPoints();
        // Wrap example on a four-node shape: focusCode 1 drops to 0 and becomes 4; a focusCode
        // already 0 also lands on 4.
        main.focusCode = main.focusCode - 1;
        if (main.focusCode < 1) {
            main.focusCode = main.pointCount;
        }
        main.updateLabels();
        main.canvasView.invalidate();
    }

    public PrevPointClick(Main main) {
        this.main = main;
    }
}
