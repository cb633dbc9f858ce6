package app.common.math.util;

public final class BezierMath {
    private BezierMath() {
    }

    /**
     * The control point that puts a quadratic curve's point where its callers want it: with rest
     * the point less the other end's share, (rest - p * w) / d.
     */
    public static float controlPoint(float p, float w, float rest, float d) {
        return (rest - p * w) / d;
    }
}
