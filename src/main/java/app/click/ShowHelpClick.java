/*
 * Passes each click straight to main.showHelp; the clicked view is ignored.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowHelpClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        main.showHelp();
    }

    public ShowHelpClick(Main main) {
        this.main = main;
    }
}
