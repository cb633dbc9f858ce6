/*
 * Click handler switched on main.toolMode: mode 1 sets actionCode to 57, mode 2 calls setMode(3)
 * before moveSelected, and mode 3 hides the overlay.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ModeSwitchClickListener implements View.OnClickListener {
    public final Main main;

    public ModeSwitchClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (this.main.toolMode == 1) {
            this.main.actionCode = 57;
        } else if (this.main.toolMode == 2) {
            this.main.setMode(3);
            this.main.moveSelected();
        } else if (this.main.toolMode == 3) {
            this.main.hideOverlay();
        }
    }
}
