/*
 * Every click calls main.startEditMode directly; this listener has no checks and no state besides
 * its Main.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class StartEditModeClickListener implements View.OnClickListener {
    public final Main main;

    public StartEditModeClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.startEditMode();
    }
}
