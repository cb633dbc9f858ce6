/*
 * Passes the fixed value 11 to Main.startTool on each click and keeps no state beyond its Main
 * reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class Mode11Listener implements View.OnClickListener {
    public final Main main;

    public Mode11Listener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        this.main.startTool(11);
    }
}
