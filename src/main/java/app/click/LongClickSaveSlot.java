/*
 * On a long press, stores and refreshes the slots, colors slotButton3 and copies currentScript
 * into script[3].
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class LongClickSaveSlot implements View.OnLongClickListener {
    public final Main main;

    @Override
    public final boolean onLongClick(View view) {
        Main main = this.main;
        main.storeSlot();
        main.refreshSlots();
        main.slotButton3.setBackgroundColor(main.slotColor);
        main.script[3] = main.currentScript;
        // Returning true consumes the long press, so Android does not also deliver a click.
        return true;
    }

    public LongClickSaveSlot(Main main) {
        this.main = main;
    }
}
