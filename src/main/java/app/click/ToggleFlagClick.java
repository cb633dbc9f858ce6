/*
 * Flips toggleFlag, where ^= true yields the new value passed to updateToggle with 0, then returns
 * to panel one with textMode 20.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ToggleFlagClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.updateToggle(0, main.toggleFlag ^= true);
        main.textMode = 20;
        main.showPanel(main.one);
    }

    public ToggleFlagClick(Main main) {
        this.main = main;
    }
}
