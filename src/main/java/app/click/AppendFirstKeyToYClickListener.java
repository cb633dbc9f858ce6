/*
 * Passes main.firstKey through main.text on every click and gives the result to appendSecondCode
 * rather than to appendFirstCode.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendFirstKeyToYClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.appendSecondCode(main.text(main.firstKey));
    }

    public AppendFirstKeyToYClickListener(Main main) {
        this.main = main;
    }
}
