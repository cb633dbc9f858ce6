/*
 * Click handler that sets action code 28 and text mode 4 on main, then shows the panel keyed by
 * main's thirdKey.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class BeginModeFourClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.actionCode = 28;
        main.textMode = 4;
        main.showPanel(main.thirdKey);
    }

    public BeginModeFourClickListener(Main main) {
        this.main = main;
    }
}
