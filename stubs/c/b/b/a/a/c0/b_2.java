package c.b.b.a.a.c0;

/**
 * Stand-in for the ad library's load callback, which no registry serves under this name. No ad
 * service is rebuilt: load() answers at once, through onAdFailedToLoad, that no ad is served.
 */
public abstract class b_2 {
    public static final int NO_FILL = 3;
    public int lastError = -1;

    public void load() {
        onAdFailedToLoad(NO_FILL);
    }

    public void onAdFailedToLoad(int errorCode) {
        lastError = errorCode;
    }
}
