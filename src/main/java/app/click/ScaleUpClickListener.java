/*
 * Click handler that resets per toolMode: mode 1 restores the image's original size and position
 * and restarts selection, mode 2 resets zoom to 1 and shows the first panel with text mode 20, and
 * mode 3 doubles the selected shape's line width in edit mode 1.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ScaleUpClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        if (main.toolMode == 1) {
            if (main.imageLoaded) {
                main.imageWidth = main.originalImageWidth;
                main.imageHeight = main.originalImageHeight;
                main.loadImageDetails();
            }
            // Position is reset and selection restarted even when no image is loaded.
            main.resetPosition();
            main.startSelection();
        } else if (main.toolMode == 2) {
            main.zoomFactor = 1.0f;
            main.updateZoomUi();
            main.resetPosition();
            main.textMode = 20;
            main.showPanel(main.firstKey);
        } else if (main.toolMode == 3) {
            Main.ShapeData shapeData = main.shapes.get(main.selectedShape);
            if (main.editMode == 1) {
                main.ensureShapeEnabled();
                // Width doubles only while below 5, so 1.0 goes to 2, 4, 8 and then holds; the
                // largest result is just under 10.
                if (shapeData.lineWidth < 5.0f) {
                    shapeData.lineWidth = shapeData.lineWidth * 2.0f;
                }
                main.refreshShape(shapeData);
            }
        }
    }

    public ScaleUpClickListener(Main main) {
        this.main = main;
    }
}
