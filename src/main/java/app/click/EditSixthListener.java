/*
 * Looks up the text Main.text gives for sixthType and appends it through appendSecondCode. Nothing
 * is kept here except the Main reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class EditSixthListener implements View.OnClickListener {
    public final Main main;

    public EditSixthListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.appendSecondCode(main.text(main.sixthType));
    }
}
