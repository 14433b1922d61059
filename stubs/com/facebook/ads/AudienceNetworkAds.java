// Stand-in for com.facebook.ads.AudienceNetworkAds (Audience Network SDK): initialisation completes at once,
// reported on the main looper.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener l = listener;
            StandIn.post(() -> {
                if (l != null) {
                    // Unlike the SDK, whose initialisation does real setup and can fail, this stub
                    // does no setup and always reports success with a fixed message.
                    l.onInitialized(new InitResult() {
                        public boolean isSuccess() {
                            return true;
                        }

                        public String getMessage() {
                            return "Initialized";
                        }
                    });
                }
            });
        }
    }
}
