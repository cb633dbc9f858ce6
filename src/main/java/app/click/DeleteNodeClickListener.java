/*
 * Forwards every click straight to main.deleteNode; the listener itself checks nothing and keeps
 * no state besides Main.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class DeleteNodeClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.deleteNode();
    }

    public DeleteNodeClickListener(Main main) {
        this.main = main;
    }
}
