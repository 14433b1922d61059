package interstitial;

/**
 * An interstitial flow; its FinishListener is told when the shown ad is over.
 */
public final class InterstitialFlow {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    public interface FinishListener {
        void onFinish();
    }
}
