package com.hyperbox.svgmaker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts Main as the launcher does; the tests press its buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int[] X_DIGITS = {R.id.x0, R.id.x1, R.id.x2, R.id.x3, R.id.x4, 0, R.id.x6, R.id.x7, R.id.x8, R.id.x9};
    static final int[] Y_DIGITS = {R.id.y0, R.id.y1, R.id.y2, R.id.y3, R.id.y4, R.id.y5, R.id.y6, R.id.y7, R.id.y8, R.id.y9};
    Main main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    void press(int... ids) {
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
    }

    void hold(int id) {
        main.findViewById(id).performLongClick();
    }

    Main.ShapeData shape(int index) {
        return main.shapes.get(index);
    }

    /** Chooses a preset type on the preset panel and adds it: Square gives nodes (400,200) (600,400) (400,600) (200,400). */
    Main.ShapeData preset(int typeButton) {
        press(R.id.openPreset, typeButton, R.id.addPreset);
        return shape(main.shapeCount);
    }

    /** Types four digits of x on the X pad and of y on the Y pad. */
    void type(int x, int y) {
        for (char digit : String.format("%04d", x).toCharArray()) {
            press(X_DIGITS[digit - '0']);
        }
        for (char digit : String.format("%04d", y).toCharArray()) {
            press(Y_DIGITS[digit - '0']);
        }
    }

    ClipboardManager clipboard() {
        return (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Puts text on the clipboard and pastes it with the pad's St in home mode. */
    void paste(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("test", text));
        pad(3, R.id.btnBottomLeft);
    }

    /** Shows the pad in a mode (1 tools, 2 align, 3 home) and presses one of its buttons. */
    void pad(int mode, int button) {
        press(new int[]{0, R.id.showTools, R.id.showAlign, R.id.showHome}[mode], button);
    }
}
