// Stand-in for Facebook Audience Network's Ad (an ad service, not rebuilt): every load answers
// "no fill" on the main looper unless a test sets Server.fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {

    class LoadAdConfig {
        public final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    class LoadConfigBuilder {
        public AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    class Server {
        // Set only by a test: loads fill instead of answering "no fill"
        public static boolean fill;

        static void post(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }

        static void answer(final Ad ad, final LoadAdConfig config) {
            final boolean filled = fill;
            post(new Runnable() {
                @Override
                public void run() {
                    if (config.listener == null) {
                        return;
                    }
                    // Only onAdLoaded or onError is ever called; onAdClicked and
                    // onLoggingImpression, which the real SDK reports on clicks and impressions,
                    // never are.
                    if (filled) {
                        config.listener.onAdLoaded(ad);
                    } else {
                        config.listener.onError(ad, new AdError(1001, "No fill"));
                    }
                }
            });
        }
    }
}
