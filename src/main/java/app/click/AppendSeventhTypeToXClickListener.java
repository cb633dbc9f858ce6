/*
 * Passes main.seventhType, read at click time, through main.text and hands the result to
 * appendFirstCode of the Main supplied to the constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSeventhTypeToXClickListener implements View.OnClickListener {
    public final Main main;

    public AppendSeventhTypeToXClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.appendFirstCode(main.text(main.seventhType));
    }
}
