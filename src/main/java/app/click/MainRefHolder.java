/*
 * Subclass of its base type that only keeps a final reference to main.
 */
package app.click;

import com.hyperbox.svgmaker.Main;

public class MainRefHolder extends c.b.b.a.a.c0.b_2 {

    public final Main main;

    public MainRefHolder(Main main) {
        super();
        this.main = main;
    }
}
