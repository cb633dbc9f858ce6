/*
 * Each click gives appendFirstCode the value main.text returns for main.sixthKey; the Main
 * reference is final and set only by the constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSixthKeyToXClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendFirstCode(main.text(main.sixthKey));
    }

    public AppendSixthKeyToXClickListener(Main main) {
        this.main = main;
    }
}
