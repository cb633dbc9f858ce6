/*
 * Long-click handler that, in edit mode 1, stores the selected shape and focused node as a range
 * anchor and sets selectionText to emptyValue, which the range long click requires.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final Main main;

    public SelectionLongClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (main.editMode == 1) {
            main.anchorShape = main.selectedShape;
            main.anchorNode = main.focusCode;
            main.selectionText.setText(main.emptyValue);
        }
        return true;
    }
}
