package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class QueryE1ClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        // Sets the shape type from secondKey.
        main.setShapeType(main.secondKey);
    }

    public QueryE1ClickListener(Main main) {
        this.main = main;
    }
}
