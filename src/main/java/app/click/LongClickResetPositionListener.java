/*
 * Long-press handler that puts the background image back at the origin, zeroes the stored offsets
 * so they agree with the view, and restarts selection; returning true consumes the press.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class LongClickResetPositionListener implements View.OnLongClickListener {

    public final Main main;

    @Override
    public final boolean onLongClick(View view) {
        final Main main = this.main;
        main.backgroundImage.setX(0.0f);
        main.backgroundImage.setY(0.0f);
        main.imageOffsetX = 0;
        main.imageOffsetY = 0;
        main.startSelection();
        return true;
    }

    public LongClickResetPositionListener(Main main) {
        this.main = main;
    }
}
