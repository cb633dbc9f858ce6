/*
 * A click sends main.text(main.thirdKey) to appendSecondCode; thirdKey is read from Main each
 * time, so later changes to it take effect.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendThirdKeyToYClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendSecondCode(main.text(main.thirdKey));
    }

    public AppendThirdKeyToYClickListener(Main main) {
        this.main = main;
    }
}
