package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ShowHomeMenuClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.homeMenu.setVisibility(View.VISIBLE);
        // Mode 3 is the mode the other buttons check to cycle help, show shapes or hide shapes.
        main.mode = 3;
        main.blankButton1.setText(main.emptyText);
        main.blankButton2.setText(main.emptyText);
        main.ccButton.setText("Cc");
        main.scButton.setText("Sc");
        main.blankButton3.setText(main.emptyText);
        main.blankButton4.setText(main.emptyText);
        main.stButton.setText("St");
        // The mode button label comes from updateModeButton rather than a fixed string.
        main.updateModeButton(main.modeIndex);
        main.vaButton.setText("Va");
        main.voButton.setText("Vo");
        main.hgButton.setText("Hg");
        main.hogButton.setText("Hog");
        main.blankButton5.setText(main.emptyText);
        main.homeButton.setText("Home");
        main.basicsButton.setText("Basics");
        main.helpButton.setText("Help");
    }

    public ShowHomeMenuClick(Main main) {
        this.main = main;
    }
}
