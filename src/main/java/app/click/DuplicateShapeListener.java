/*
 * Every click calls main.duplicateShape directly; the listener adds no checks and holds only the
 * Main passed in.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class DuplicateShapeListener implements View.OnClickListener {
    public final Main main;

    public DuplicateShapeListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        this.main.duplicateShape();
    }
}
