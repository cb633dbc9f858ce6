/*
 * Each click passes Main's savedShapeData string, read at click time, to setShapeDataString; the
 * listener holds only the Main it was built with.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplySavedColorClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Replaces the shape data with savedShapeData.
        main.setShapeDataString(main.savedShapeData);
    }

    public ApplySavedColorClickListener(Main main) {
        this.main = main;
    }
}
