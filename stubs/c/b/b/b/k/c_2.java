package c.b.b.b.k;

/**
 * Stand-in for the UI library's circular reveal widget interface, which no registry serves under
 * this name; e holds the reveal circle, c its radius.
 */
public interface c_2 {
    e getRevealInfo();

    void setRevealInfo(e revealInfo);

    class e {
        public float c;
    }
}
