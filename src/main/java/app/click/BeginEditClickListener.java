/*
 * Marks the secondKey panel, then sets textMode to 2, which also ends the curve-dragging state
 * that CanvasView allows only while textMode is 3.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class BeginEditClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Highlights the secondKey tool and enters tool state 2.
        main.showPanel(main.secondKey);
        main.textMode = 2;
    }

    public BeginEditClickListener(Main main) {
        this.main = main;
    }
}
