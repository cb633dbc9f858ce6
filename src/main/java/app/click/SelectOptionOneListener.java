/*
 * Calls main.setShapeType with main.optionOne on each click, reading the field at that moment from
 * the held Main.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectOptionOneListener implements View.OnClickListener {
    public final Main main;

    public SelectOptionOneListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.setShapeType(main.optionOne);
    }
}
