/*
 * Long-click handler that resets the position and labels, restores the default background colour,
 * sets toolColors[1] back to the default colour and returns true to consume the long click.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetLongClickListener implements View.OnLongClickListener {
    public final Main main;

    public ResetLongClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.main.resetPosition();
        this.main.resetLabels();
        this.main.backgroundView.setBackgroundColor(this.main.defaultBackground);
        this.main.toolColors[1] = this.main.defaultColor;
        return true;
    }
}
