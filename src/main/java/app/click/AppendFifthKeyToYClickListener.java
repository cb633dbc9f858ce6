/*
 * On each click, passes main.fifthKey through main.text and hands the result to appendSecondCode;
 * the Main reference is set once at construction.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendFifthKeyToYClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        main.appendSecondCode(main.text(main.fifthKey));
    }

    public AppendFifthKeyToYClickListener(Main main) {
        this.main = main;
    }
}
