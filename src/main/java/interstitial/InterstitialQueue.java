package interstitial;

/**
 * An interstitial queue; its FinishListener is told when the shown ad is over.
 */
public final class InterstitialQueue {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    public interface FinishListener {
        void onFinish();
    }
}
