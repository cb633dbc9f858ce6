/*
 * On click, passes entry 2 of main.script to loadSlot; the long-click handler writes entry 3 of
 * the same array.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectSlot2Click implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.loadSlot(main.script[2]);
    }

    public SelectSlot2Click(Main main) {
        this.main = main;
    }
}
