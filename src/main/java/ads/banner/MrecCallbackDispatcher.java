/*
 * Turns an MREC or banner load failure into the next attempt. Kind 0 calls MrecChain.loadNext on
 * target and any other kind calls TimedAdView.loadNext, so target must be of that type or the cast
 * throws.
 */
package ads.banner;

import app.ads.init.BaseAdLoader;

import app.ads2.TimedAdView;

public final class MrecCallbackDispatcher implements MrecAdLoader.LoadFailedCallback, BannerAdLoader.LoadFailedCallback {
        public final int kind;
        public final BaseAdLoader target;

        public MrecCallbackDispatcher(BaseAdLoader target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onFailed() {
            switch (kind) {
                case 0:
                    ((MrecChain) target).loadNext();
                    return;
                default:
                    ((TimedAdView) target).loadNext();
                    return;
            }
        }
}
