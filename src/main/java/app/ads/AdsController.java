package app.ads;

/**
 * Names the open-ad loaders' log tag; DismissListener is told when a shown FAN ad is closed.
 */
public final class AdsController {
    public interface DismissListener {
        /**
         * Takes no arguments, so implementations cannot tell which ad was closed.
         */
        void onAdDismissed();
    }
}
