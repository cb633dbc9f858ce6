/*
 * Reads main.secondDigitLow when clicked; the value goes through main.text and the result then
 * goes to appendSecondCode.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSecondDigitLowToYClickListener implements View.OnClickListener {
    public final Main main;

    public AppendSecondDigitLowToYClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.appendSecondCode(main.text(main.secondDigitLow));
    }
}
