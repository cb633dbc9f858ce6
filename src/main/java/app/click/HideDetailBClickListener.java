/*
 * Clears detailTextB by setting it to main.blankText, then makes detailPanelB INVISIBLE, so the
 * panel keeps its layout space while hidden.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class HideDetailBClickListener implements View.OnClickListener {
    public final Main main;

    public HideDetailBClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.detailTextB.setText(main.blankText);
        main.detailPanelB.setVisibility(View.INVISIBLE);
    }
}
