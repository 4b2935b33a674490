// Stand-in for the vivo ad SDK's splash ad (an ad service, not rebuilt): a placeholder ad, with a fixed bid.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * adParams is ignored here; the real ad uses it for its request.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                listener.onAdFailed(new VivoAdError(2, "no network"));
                return;
            }
            FrameLayout ad = new FrameLayout(activity) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    listener.onAdShow();
                    destroy();
                    handler.postDelayed(listener::onAdTimeOver, 5000);
                }
            };
            ad.setBackgroundColor(0xFFFFD54F);
            ad.setOnClickListener(v -> listener.onAdClick());
            TextView word = new TextView(activity);
            word.setText("AD");
            word.setGravity(Gravity.CENTER);
            ad.addView(word);
            Button skip = new Button(activity);
            skip.setText("Skip");
            skip.setOnClickListener(v -> {
                destroy();
                listener.onAdSkip();
            });
            ad.addView(skip, -2, -2);
            listener.onAdReady(ad);
        });
    }

    public void destroy() { handler.removeCallbacksAndMessages(null); }

    /**
     * Win and loss reports only log here; the real ad sends them on.
     */
    public void sendWinNotification(int price) { Log.i("UnifiedVivoSplashAd", "win at " + price); }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i("UnifiedVivoSplashAd", "loss, reason " + reason + ", winner's price " + winPrice);
    }

    /**
     * Fixed price and level here; the real ad returns those of its bid.
     */
    public int getPrice() { return 1200; }

    public String getPriceLevel() { return "A"; }
}
