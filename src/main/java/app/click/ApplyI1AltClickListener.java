package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ApplyI1AltClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Appends the digit character for sixthKey to the second code.
        main.appendSecondCode(main.text(main.sixthKey));
    }

    public ApplyI1AltClickListener(Main main) {
        this.main = main;
    }
}
