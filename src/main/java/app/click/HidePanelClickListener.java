/*
 * Click handler that hides the preset panel and clears presetPanelShown so the flag matches the
 * view, then has main load the preset shape.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class HidePanelClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.presetPanel.setVisibility(View.INVISIBLE);
        main.presetPanelShown = false;
        main.loadPresetShape();
    }

    public HidePanelClickListener(Main main) {
        this.main = main;
    }
}
