/*
 * On click, passes entry 1 of main.script to loadSlot, which the other slot handlers call with
 * their own values.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectSlot1Click implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.loadSlot(main.script[1]);
    }

    public SelectSlot1Click(Main main) {
        this.main = main;
    }
}
