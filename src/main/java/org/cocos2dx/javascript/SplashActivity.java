/*
 * Shows a vivo splash ad at launch and then forwards to AppActivity. onCreate starts the union and
 * ad SDKs, then builds the ad parameters and loads the ad. From there the listener drives control
 * flow. A ready ad goes into the container and a bidding dialog reports win or loss back to it.
 * Failure, skip or time-out clear the container and open AppActivity. The ad object lives in
 * splashAd until onDestroy releases it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zy.zkss.vivo.R;

public class SplashActivity extends Activity {
    public String TAG = "zzzzzzzzz";
    // 开屏广告布局容器
    private ViewGroup mContainerView;
    /**
     * Holds the view delivered by onAdReady. It is set back to null when the ad is skipped or
     * times out, so the container teardown runs only once.
     */
    private View adView;

    // 是否可以跳转到AppActivity
    public boolean canJump = false;
    private EditText mEtFloorPrice;
    private AdParams adParams;
    private UnifiedVivoSplashAd splashAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContainerView = findViewById(R.id.container_splash_ad_view);

        Log.e(TAG, "onCreate: SplashActivity" );
        //init sdk
        VivoConfigInfo configInfo = new VivoConfigInfo();
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, configInfo);
        // The init result is only logged. initLandscapeParams starts loading right after, without
        // waiting for suceess or failed.
        VivoAdManager.getInstance().init(getApplication(), "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError adError) {
                Log.e("SDKInit", "failed: " + adError.toString());
            }
        });

        initLandscapeParams();
    }

    /**
     * Returns -1 both for a blank field and for text that is not an integer, such as "12a". Input
     * like " 300 " is trimmed and returns 300.
     */
    private int getInputFloorPrice() {
        int price = -1;
        try {
            String priceStr = mEtFloorPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(priceStr)) {
                price = Integer.parseInt(priceStr);
            }
        } catch (NumberFormatException e) {
            price = -1;
        }
        return price;
    }
    // 获取广告信息
    private void initLandscapeParams() {
        Log.e(TAG, "initLandscapeParams: " );
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // 5 * 1000 gives a fetch timeout of 5000.
        builder.setFetchTimeout(5 * 1000);
        //广告方向
        builder.setSplashOrientation(1);
        builder.setWxAppid("开发者自己的微信appid");

        adParams = builder.build();
        // The listener field is already set here, because field initialisers run before onCreate.
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
       splashAd.loadAd();
    }
    // 获取广告回调
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed");
            // No ad view was ever attached, so there is nothing to remove before leaving.
            toNextActivity();

        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");

            adView = view;
            // The ad is shown first and the bidding dialog opened second. The dialog's win
            // callback calls showAd again, which is harmless because showAd clears the container
            // before adding.
            showAd();
            handlerBidding();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");

        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");

            // The null check stops a second end event from removing or hiding an already-detached
            // view.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            toNextActivity();

        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            // Same teardown as onAdSkip: the view is hidden and detached, the container is hidden,
            // and the reference is dropped.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            toNextActivity();
        }
    };

    /**
     * The dialog reads price and price level from splashAd through getPrice and getPriceLevel,
     * then reports the outcome back through the notification methods.
     */
    private void handlerBidding(){
        BiddingAdExchangeDialog biddingAdExchangeDialog = new BiddingAdExchangeDialog(this);
        biddingAdExchangeDialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                splashAd.sendWinNotification(price);
                showAd();
            }

            @Override
            public void sendLossNotification(int reason, int winPrice) {
                splashAd.sendLossNotification(reason, winPrice);
            }

            @Override
            public int getPrice() {
                return splashAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return splashAd.getPriceLevel();
            }
        });
        biddingAdExchangeDialog.show();
    }

    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            // Clearing first stops the same view being added twice on a repeat call. Adding a view
            // that already has a parent would throw.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reset on every pause, so onResume sees canJump true only if no pause came between two
        // resumes.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check, so the first resume after creation never jumps.
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏页面禁止使用返回键和Home键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true marks the key as handled, so the default back handling that would
            // finish the activity does not run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到AppActivity
     */
    private void next() {
        // Navigates only when canJump is already true; otherwise it just arms the flag for the
        // next call.
        if(canJump){
            toNextActivity();
        }else {
            canJump = true;
        }
    }

    private void toNextActivity(){
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in AppActivity does
        // not return here.
        finish();
    }
}
