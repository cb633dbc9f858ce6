/*
 * Renders the app's first screen off-device and reports what it shows. The single test builds Main
 * through Robolectric at the configured screen size with native graphics and clicks the add-preset
 * button. It then draws the decor view into an ARGB bitmap saved as a PNG, walks the view tree
 * depth first and prints the text of each visible button.
 */
package com.hyperbox.svgmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts Main as the launcher does, adds the preset shape, writes the screen to target/screen.png
 * and lists the buttons it shows: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The add button is clicked directly, without opening the preset panel first.
        main.findViewById(R.id.addPreset).performClick();
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder buttons = new StringBuilder("Buttons shown:");
        list(screen, buttons);
        System.out.println(buttons + "\nScreen written to target/screen.png");
    }

    private static void list(View view, StringBuilder out) {
        // An invisible view ends the walk for its whole subtree, so buttons inside hidden panels
        // are not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            out.append(" [").append(((Button) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
