/*
 * Click handler switched on main.toolMode: mode 1 rotates a run of shapes by one angle step about
 * a pivot, mode 2 switches to edit mode 1 when needed and calls moveSelected, and mode 3 opens a
 * fixed web address through main.openUrl.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class RotateStepClickListener implements View.OnClickListener {
    public final Main main;

    public RotateStepClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        int rotateAngle;
        int count;
        if (this.main.toolMode == 1) {
            if (this.main.selectedShape == 0) {
                return;
            }
            // An actionCode of 45 marks a running rotation. On the first step the angle
            // resets, shapes are snapshotted and the pivot is taken from the current point.
            if (this.main.actionCode != 45) {
                this.main.actionCode = 45;
                this.main.rotationAngle = 0;
                this.main.snapshotShapes();
                this.main.pivotX = this.main.getCurrentX();
                this.main.pivotY = this.main.getCurrentY();
            }
            // reverseDirection decides the sign of angleStep; e.g. with a step of 15 and an angle
            // of 0, the reverse direction gives -15, which the loop below turns into 345.
            if (this.main.reverseDirection) {
                rotateAngle = this.main.rotationAngle - this.main.angleStep;
            } else {
                rotateAngle = this.main.rotationAngle + this.main.angleStep;
            }
            this.main.rotationAngle = rotateAngle;
            while (this.main.rotationAngle < 0) {
                this.main.rotationAngle += 360;
            }
            // Keeps the angle between 0 and 360. Because 360 itself is not reduced, only an angle
            // of exactly 0 skips the rotation.
            while (this.main.rotationAngle > 360) {
                this.main.rotationAngle -= 360;
            }
            if (this.main.rotationAngle != 0) {
                count = this.main.getCountForTheme();
                // rotateShape is called once for each shape reached through advanceShapeLoop, with
                // rotationDirty set to 1 on each pass; the labels are updated and the canvas is
                // redrawn afterwards.
                for (int i = 1; i <= count; i++) {
                    this.main.rotateShape(this.main.pivotX, this.main.pivotY);
                    this.main.rotationDirty = 1;
                    this.main.advanceShapeLoop();
                }
                this.main.updateLabels();
                this.main.canvasView.invalidate();
            }
        } else if (this.main.toolMode == 2) {
            if (this.main.editMode != 1) {
                this.main.setMode(1);
            }
            this.main.moveSelected();
        } else if (this.main.toolMode == 3) {
            this.main.openUrl("https://www.youtube.com/channel/CHANNEL_ID/");
        }
    }
}
