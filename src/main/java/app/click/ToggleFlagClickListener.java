/*
 * Click handler that flips main.flagged, shows or hides the panel at firstIndex to match, then
 * blanks detailTextB and makes detailPanelB invisible.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ToggleFlagClickListener implements View.OnClickListener {
    public final Main main;

    public ToggleFlagClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        boolean flagged = !this.main.flagged;
        this.main.flagged = flagged;
        this.main.setPanelVisibility(this.main.firstIndex, flagged);
        this.main.detailTextB.setText(this.main.blankText);
        this.main.detailPanelB.setVisibility(View.INVISIBLE);
    }
}
