/*
 * Passes toolColors[4] to setShapeDataString on click. ResetLongListener writes that slot from
 * pickedColor.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectEntry4Listener implements View.OnClickListener {
    public final Main main;

    public SelectEntry4Listener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeDataString(main.toolColors[4]);
    }
}
