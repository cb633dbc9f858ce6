/*
 * On each click, main.seventhType is passed to setShapeType of the Main given to the constructor;
 * no other state changes here.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectSeventhListener implements View.OnClickListener {
    public final Main main;

    public SelectSeventhListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.setShapeType(main.seventhType);
    }
}
