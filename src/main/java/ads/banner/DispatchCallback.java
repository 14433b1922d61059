/*
 * Routes a completion to a target chosen by kind. onFailed with kind 0 calls BannerChain.loadNext,
 * any other kind calls TimedBigAdView.loadNext, and onComplete calls ReviewCallback.onFinished.
 * The target must have the type its path casts to.
 */
package ads.banner;

import app.ads2.TimedBigAdView;

import app.nativeads.NativeAdBigSlot;

import app.review.ReviewManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DispatchCallback implements BannerAdLoader.LoadFailedCallback, NativeAdBigSlot.BigSlotCallback, OnCompleteListener<Void> {
        public final int kind;
        public final Object target;

        public DispatchCallback(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onFailed() {
            switch (this.kind) {
                case 0:
                    ((BannerChain) this.target).loadNext();
                    return;
                default:
                    ((TimedBigAdView) this.target).loadNext();
                    return;
            }
        }

        /**
         * Calls onFinished whatever the task's outcome; success and failure are not told apart.
         */
        @Override
        public final void onComplete(Task<Void> task) {
            ((ReviewManager.ReviewCallback) this.target).onFinished();
        }
}
