/*
 * Each click reads main.firstKey, passes it through main.text and gives the result to
 * appendFirstCode of the same Main instance.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendFirstKeyToXClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendFirstCode(main.text(main.firstKey));
    }

    public AppendFirstKeyToXClickListener(Main main) {
        this.main = main;
    }
}
