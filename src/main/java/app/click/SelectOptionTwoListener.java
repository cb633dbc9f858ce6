/*
 * Each click passes main.optionTwo to setShapeType; the value is read from the held Main when the
 * click arrives.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectOptionTwoListener implements View.OnClickListener {
    public final Main main;

    public SelectOptionTwoListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.setShapeType(main.optionTwo);
    }
}
