/*
 * Click handler whose action depends on toolMode: mode 1 doubles the loaded image's working size,
 * mode 2 doubles zoomFactor and recentres the shape, and mode 3 halves the selected shape's line
 * width in edit mode 1.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ScaleDownClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        if (main.toolMode == 1) {
            // Doubling needs both current sides below 3010 and the original at least 100 by 100; a
            // 2000-wide image becomes 4000 once and then stops.
            if (main.imageLoaded && main.imageWidth < 3010 && main.imageHeight < 3010 && main.originalImageWidth > 99 && main.originalImageHeight > 99) {
                main.imageWidth = main.imageWidth * 2;
                main.imageHeight = main.imageHeight * 2;
                main.loadImageDetails();
            }
        } else if (main.toolMode == 2) {
            // From 1 the zoom goes to 2, then 4, and stops there since 4 is not below 2.5.
            if (main.zoomFactor < 2.5f) {
                main.zoomFactor = main.zoomFactor * 2.0f;
                main.updateZoomUi();
                main.centerShape();
            }
        } else if (main.toolMode == 3) {
            Main.ShapeData shape = main.shapes.get(main.selectedShape);
            if (main.editMode == 1) {
                main.ensureShapeEnabled();
                // Width halves only while above 0.2, so 1.0 goes to 0.5, 0.25, 0.125 and then
                // holds; refreshShape runs even when nothing changed.
                if (shape.lineWidth > 0.2f) {
                    shape.lineWidth = shape.lineWidth / 2.0f;
                }
                main.refreshShape(shape);
            }
        }
    }

    public ScaleDownClickListener(Main main) {
        this.main = main;
    }
}
