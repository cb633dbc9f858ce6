/*
 * Click handler that rotates the selected, editable shape by one angleStep, adding or subtracting
 * it as reverseDirection says, about a pivot fixed when a rotation session starts, then updates
 * the labels and redraws.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

@SuppressWarnings("all")
public final class RotateClickListener2 implements View.OnClickListener {

    public final Main main;

    public void onClick(View view) {
        // Index 0 means nothing is selected, and shapes marked not editable are left alone.
        if (main.selectedShape > 0) {
            if (!main.shapes.get(main.selectedShape).editable) {
                return;
            }
        } else {
            return;
        }
        // Action code 24 marks a rotation already under way; the first click of a session zeroes
        // the angle, snapshots the shapes and records the pivot, and later clicks keep adding to
        // that angle and pivot.
        if (main.actionCode != 24) {
            main.actionCode = 24;
            main.rotationAngle = 0;
            main.snapshotShapes();
            main.pivotX = main.getCurrentX();
            main.pivotY = main.getCurrentY();
        }
        if (main.reverseDirection) {
            main.rotationAngle = main.rotationAngle - main.angleStep;
        } else {
            main.rotationAngle = main.rotationAngle + main.angleStep;
        }

        // Keeps the angle within 0 to 360: 350 + 45 = 395 becomes 35, and 0 - 5 becomes 355; a
        // total back at exactly 0 skips the rotation and redraw.
        while (main.rotationAngle < 0) {
            main.rotationAngle = main.rotationAngle + 360;
        }

        while (main.rotationAngle > 360) {
            main.rotationAngle = main.rotationAngle - 360;
        }

        if (main.rotationAngle == 0) {
            return;
        }
        main.rotateShape(main.pivotX, main.pivotY);
        main.updateLabels();
        main.canvasView.invalidate();
    }

    public RotateClickListener2(Main main) {
        this.main = main;
    }
}
