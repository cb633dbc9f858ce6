/*
 * Click handler that prepares a panel and opens it with shapeTool, sets panelMode to 2, fills the
 * title, subtitle and value texts, cutting the value with truncateTo6, and sets actionCode to 60.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowSettingsClickListener implements View.OnClickListener {
    public final Main main;

    public ShowSettingsClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.preparePanel();
        this.main.openPanel(this.main.shapeTool);
        this.main.panelMode = 2;
        this.main.textA.setText(this.main.text(19));
        this.main.subtitleText.setText(this.main.subtitle);
        this.main.valueText.setText(this.main.truncateTo6(String.valueOf(this.main.displayCount)));
        this.main.actionCode = 60;
    }
}
