/*
 * Each click hands main.text(main.firstIndex) to appendFirstCode; the listener keeps no state
 * besides the Main given to its constructor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendFirstIndexToXClickListener implements View.OnClickListener {
    public final Main main;

    public AppendFirstIndexToXClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.appendFirstCode(main.text(main.firstIndex));
    }
}
