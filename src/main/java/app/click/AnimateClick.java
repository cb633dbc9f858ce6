/*
 * Handles one button whose effect depends on main.toolMode, with all state kept on the shared Main
 * instance. In mode 1, when animationSteps is not positive, it takes a step count from the current
 * tool and sets a 60 frame delay. It then records that many frames, switches to tool 8 and starts
 * playback. Mode 2 shifts the selected shape by the X field minus xOffsetA, and mode 3 shows
 * shapes 1 to shapeCount and redraws.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

/**
 * Acts according to main.toolMode: 1 records animation frames, 2 moves the selected shape
 * horizontally, 3 shows every shape.
 */
public final class AnimateClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        int index = 1;
        if (mode == 1) {
            // A positive animationSteps makes mode 1 do nothing. Tool 8 keeps the non-positive
            // value and any tool outside 1–8 gets 0, so only tools 1 to 7 can start recording.
            int steps = main.animationSteps;
            if (steps <= 0) {
                int tool = main.toolType;
                if (tool == 1) {
                    steps = main.toolSteps1;
                } else if (tool == 2) {
                    steps = main.toolSteps2;
                } else if (tool == 3) {
                    steps = main.toolSteps3;
                } else if (tool == 4) {
                    steps = main.toolSteps4;
                } else if (tool == 5) {
                    steps = main.toolSteps5;
                } else if (tool == 6) {
                    steps = main.toolSteps6;
                } else if (tool == 7) {
                    steps = main.toolSteps7;
                } else if (tool != 8) {
                    steps = 0;
                }
                if (steps > 0) {
                    main.frameDelay = 60;
                    main.frameDelayView.setText(String.valueOf(60));
                    // cycle once through all tools back to the starting one
                    do {
                        // Runs nextTool at least once and ends only when it comes back to the
                        // starting tool, so repeated nextTool calls must cycle; the loop below
                        // likewise ends only on reaching tool 8.
                        main.nextTool();
                    } while (main.toolType != tool);
                    for (; index <= steps; index++) {
                        main.prepareFrame();
                        main.captureFrame(main.seven);
                        // Frame number index gets index + 1 advances after its capture: with steps
                        // = 3 the three captures are followed by 2, 3 and 4 advances.
                        for (int step = 0; step <= index; step++) {
                            main.advanceFrame();
                        }
                    }
                    if (main.toolType != 8) {
                        while (main.toolType != 8) {
                            main.nextTool();
                        }
                    }
                    main.actionCode = 28;
                    main.textMode = 4;
                    main.showPanel(main.three);
                    main.playState = 3;
                    main.startAnimation();
                }
            }
        } else if (mode == 2) {
            main.moveSelected();
            main.recenter();
            main.moveShapeX(main.shapes.get(main.selectedShape), main.readXField() - main.xOffsetA);
        } else if (mode == 3) {
            for (; index <= main.shapeCount; index++) {
                main.showShape(index);
            }
            main.canvasView.invalidate();
        }
    }

    public AnimateClick(Main main) {
        this.main = main;
    }
}
