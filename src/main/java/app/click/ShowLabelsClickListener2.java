package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowLabelsClickListener2 implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        // 0 is View.VISIBLE. Other listeners branch on toolPanelMode, so mode 1 is set together
        // with this panel's sixteen labels.
        main.toolPanel.setVisibility(0);
        main.toolPanelMode = 1;
        main.piLabel.setText("Pi");
        main.brLabel.setText("Br");
        main.rcLabel.setText("Rc");
        main.acLabel.setText("Ac");
        main.gsLabel.setText("Gs");
        main.czLabel.setText("Cz");
        main.rbLabel.setText("Rb");
        main.gzLabel.setText("Gz");
        main.cgLabel.setText("Cg");
        main.dgLabel.setText("Dg");
        main.daLabel.setText("Da");
        main.msLabel.setText("Ms");
        main.cuLabel.setText("Cu");
        main.grLabel.setText("Gr");
        main.fxLabel.setText("Fx");
        main.fyLabel.setText("Fy");
    }

    public ShowLabelsClickListener2(Main main) {
        this.main = main;
    }
}
