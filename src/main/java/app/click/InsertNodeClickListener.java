/*
 * Forwards every click straight to main.insertNode; the listener checks nothing itself and holds
 * no state besides the Main reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class InsertNodeClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.insertNode();
    }

    public InsertNodeClickListener(Main main) {
        this.main = main;
    }
}
