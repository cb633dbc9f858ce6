/*
 * Click handler that passes the app's text entry 0 to main.appendFirstCode and keeps no state
 * beyond the Main it holds.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplyZeroClickListener implements View.OnClickListener {
    public final Main main;

    public ApplyZeroClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.appendFirstCode(this.main.text(0));
    }
}
