/*
 * Click handler that passes Main's secondKey, read at click time, to setShapeType; it changes no
 * panel, textMode or toolMode.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectSecondKeyListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        // Sets the shape type from secondKey.
        main.setShapeType(main.secondKey);
    }

    public SelectSecondKeyListener(Main main) {
        this.main = main;
    }
}
