/*
 * Each click gives appendSecondCode the value main.text returns for main.sixthKey, which is read
 * from Main at the moment of the click.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSixthKeyToYClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendSecondCode(main.text(main.sixthKey));
    }

    public AppendSixthKeyToYClickListener(Main main) {
        this.main = main;
    }
}
