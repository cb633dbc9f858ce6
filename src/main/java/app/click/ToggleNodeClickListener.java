/*
 * Every click is forwarded to main.toggleNode without checks; the only state the listener holds is
 * the Main reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ToggleNodeClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.toggleNode();
    }

    public ToggleNodeClickListener(Main main) {
        this.main = main;
    }
}
