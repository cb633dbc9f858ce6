/*
 * Checks Main's wiring and its label table. One test loads every listener class compiled into the
 * app.click package. It requires that set of simple names, 110 in all, to match the click or
 * long-click listeners found in the started activity's view tree. The other test samples text
 * lookups.
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class MainTest extends AppTest {
    private void collect(View view, Set<String> found) {
        for (Object listener : new Object[]{shadowOf(view).getOnClickListener(), shadowOf(view).getOnLongClickListener()}) {
            // Listeners from other packages are ignored, so the result is comparable with the
            // classes loaded from target/classes.
            if (listener != null && listener.getClass().getPackage().getName().equals("app.click")) {
                found.add(listener.getClass().getSimpleName());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void everyHandlerIsSetOnAView() throws Exception {
        Set<String> handlers = new TreeSet<>();
        // Reads the compiled class directory, so the main classes must already be built under
        // target/classes relative to the working directory.
        for (String file : new File("target/classes/app/click").list()) {
            Class<?> type = Class.forName("app.click." + file.replace(".class", ""));
            if (View.OnClickListener.class.isAssignableFrom(type) || View.OnLongClickListener.class.isAssignableFrom(type)) {
                handlers.add(type.getSimpleName());
            }
        }
        Set<String> found = new TreeSet<>();
        collect(main.getWindow().getDecorView(), found);
        assertEquals(110, handlers.size());
        assertEquals(handlers, found);
    }

    @Test
    public void textTableGivesDigitsAndPathLetters() {
        assertEquals(Arrays.asList("0", "9", "#", "Settings", "L", "Q", "."),
                Arrays.asList(main.text(0), main.text(9), main.text(10), main.text(19), main.text(20), main.text(21), main.text(22)));
    }
}
