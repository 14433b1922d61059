package ads.banner;

import app.ads.init.BaseAdLoader;

import app.ads2.TimedBigAdView;

import app.nativeads.NativeAdBigSlot;
import nativeads.NativeBigChain;

/**
 * Routes a failure by kind: 0 goes to BannerChain, 1 to NativeBigChain, anything else to
 * TimedBigAdView. The target must match the kind, or the cast throws.
 */
public final class SwitchCallback implements BannerAdLoader.LoadFailedCallback, NativeAdBigSlot.BigSlotCallback, MrecAdLoader.LoadFailedCallback {
        public final int kind;
        public final BaseAdLoader target;

        public SwitchCallback(BaseAdLoader target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onFailed() {
            // Any kind other than 0 or 1 goes to the default case.
            switch (kind) {
                case 0:
                    ((BannerChain) target).loadNext();
                    return;
                case 1:
                    ((NativeBigChain) target).loadNext();
                    return;
                default:
                    ((TimedBigAdView) target).loadNext();
                    return;
            }
        }
}
