/*
 * Passes the click straight to main.reset with no other work and ignores the clicked view.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ResetClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        main.reset();
    }

    public ResetClick(Main main) {
        this.main = main;
    }
}
