/*
 * Unlike the field-driven listeners, this one always passes the literal 0 through main.text and
 * hands the result to appendSecondCode.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendZeroToYClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendSecondCode(main.text(0));
    }

    public AppendZeroToYClickListener(Main main) {
        this.main = main;
    }
}
