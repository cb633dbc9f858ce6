/*
 * Hides the options panel and its backdrop together on click. INVISIBLE keeps both views in the
 * layout, so their space stays reserved.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class HidePanelsListener implements View.OnClickListener {
    public final Main main;

    public HidePanelsListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.optionsPanel.setVisibility(View.INVISIBLE);
        main.optionsBackdrop.setVisibility(View.INVISIBLE);
    }
}
