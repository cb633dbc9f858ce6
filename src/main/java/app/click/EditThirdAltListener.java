/*
 * Looks up the text Main.text gives for thirdType and appends it through appendFirstCode. Nothing
 * is kept here except the Main reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class EditThirdAltListener implements View.OnClickListener {
    public final Main main;

    public EditThirdAltListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.appendFirstCode(main.text(main.thirdType));
    }
}
