/*
 * Click handler that deletes the selected shape when anything other than entry 0 is selected, then
 * updates the count, renumbers the remaining shapes and selects a new one.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final Main main;

    public DeleteItemClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        if (this.main.selectedShape > 0) {
            this.main.setMode(this.main.optionOne);
            this.main.shapes.remove(this.main.selectedShape);
            this.main.shapeCount--;
            this.main.selectedShape = this.main.shapes.size() > 1 ? this.main.shapeCount : 0;
            this.main.countText.setText(String.valueOf(this.main.shapeCount));
            // Sets each shape's index to its list position so indices stay contiguous after the
            // removal; entry 0 is left as it is.
            for (int i = 1; i < this.main.shapes.size(); i++) {
                this.main.shapes.get(i).index = i;
            }
            this.main.updateCounts();
            this.main.selectNextShape();
        }
    }
}
