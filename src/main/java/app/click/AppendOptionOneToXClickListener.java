/*
 * Each click feeds main.optionOne through main.text into appendFirstCode, reading optionOne at
 * click time rather than at construction.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendOptionOneToXClickListener implements View.OnClickListener {
    public final Main main;

    public AppendOptionOneToXClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.appendFirstCode(this.main.text(this.main.optionOne));
    }
}
