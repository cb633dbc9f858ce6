/*
 * Click handler that starts tool 14 through main.startTool and does nothing else.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class OpenHelpClickListener implements View.OnClickListener {
    public final Main main;

    public OpenHelpClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.startTool(14);
    }
}
