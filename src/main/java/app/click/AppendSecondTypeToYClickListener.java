/*
 * A click passes main.secondType through main.text and hands the result to appendSecondCode; the
 * value is read anew on each click.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class AppendSecondTypeToYClickListener implements View.OnClickListener {
    public final Main main;

    public AppendSecondTypeToYClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.appendSecondCode(main.text(main.secondType));
    }
}
