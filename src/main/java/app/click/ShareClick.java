/*
 * On click, calls main.share with text(four), the string selected by the index held in main.four.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShareClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.share(main.text(main.four));
    }

    public ShareClick(Main main) {
        this.main = main;
    }
}
