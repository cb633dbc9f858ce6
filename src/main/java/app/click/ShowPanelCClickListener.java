package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowPanelCClickListener implements View.OnClickListener {
    public final Main main;

    public ShowPanelCClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        this.main.setShapeDataString(this.main.shapeDataC);
    }
}
