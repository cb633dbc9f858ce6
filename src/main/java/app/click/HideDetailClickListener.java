/*
 * Resets detailText to main.blankText and hides detailPanel with INVISIBLE rather than GONE, so
 * the panel still occupies its layout slot.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class HideDetailClickListener implements View.OnClickListener {
    public final Main main;

    public HideDetailClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.detailText.setText(main.blankText);
        main.detailPanel.setVisibility(View.INVISIBLE);
    }
}
