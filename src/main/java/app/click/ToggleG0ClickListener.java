package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ToggleG0ClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // Starts selection; all the work happens in startSelection.
        main.startSelection();
    }

    public ToggleG0ClickListener(Main main) {
        this.main = main;
    }
}
