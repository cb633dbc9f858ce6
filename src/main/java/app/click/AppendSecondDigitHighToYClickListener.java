/*
 * Reads main.secondDigitHigh when clicked, passes it through main.text and hands the result to
 * appendSecondCode on the Main given at construction.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSecondDigitHighToYClickListener implements View.OnClickListener {
    public final Main main;

    public AppendSecondDigitHighToYClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.appendSecondCode(this.main.text(this.main.secondDigitHigh));
    }
}
