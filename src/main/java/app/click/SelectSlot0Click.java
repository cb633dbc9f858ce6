/*
 * On click, loads main.saveSlot through loadSlot, the same call the other slot handlers make with
 * entries of script.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectSlot0Click implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.loadSlot(main.saveSlot);
    }

    public SelectSlot0Click(Main main) {
        this.main = main;
    }
}
