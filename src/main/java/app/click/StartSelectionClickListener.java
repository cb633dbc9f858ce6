/*
 * Forwards each click on its bound view to Main.startSelection, ignoring the view argument; the
 * only state held is the Main passed to the constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class StartSelectionClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Starts selection; all the work happens in startSelection.
        main.startSelection();
    }

    public StartSelectionClickListener(Main main) {
        this.main = main;
    }
}
