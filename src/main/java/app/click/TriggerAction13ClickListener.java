/*
 * Click handler that only calls main.startTool with code 13; the clicked view is ignored and all
 * further work happens in main.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class TriggerAction13ClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.startTool(13);
    }

    public TriggerAction13ClickListener(Main main) {
        this.main = main;
    }
}
