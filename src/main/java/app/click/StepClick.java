/*
 * Each click calls main.nextTool once, the same call AnimateClick repeats to cycle through tools.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class StepClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        main.nextTool();
    }

    public StepClick(Main main) {
        this.main = main;
    }
}
