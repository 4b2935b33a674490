/*
 * Robolectric tests that drive SplashActivity through its splash ad and bid dialog and check when
 * it hands over to AppActivity. launch builds a fresh activity before each test; the ad is then
 * ready and attached at once, and a bid dialog is already showing. Hand-over means AppActivity was
 * the next activity started and the splash is finishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.zkss.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;
    private ViewGroup container;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        container = splash.findViewById(R.id.container_splash_ad_view);
    }

    private void assertHandedOver() {
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Types the price into the most recently shown dialog and clicks the given button, returning
     * the dialog so the caller can check whether it stayed open.
     */
    private Dialog bid(String price, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.price)).setText(price);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void readyAdIsShown() {
        assertTrue(container.getChildAt(0).isShown());
    }

    @Test
    public void failedLoadHandsOver() {
        // With no active network the ad's load fails, so launch runs again to build a new activity
        // under that setting.
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        launch();
        assertHandedOver();
    }

    /**
     * Child 1 of the ad view is its Skip button, after the AD label; skipping must empty and hide
     * the container before handing over.
     */
    @Test
    public void skipHandsOver() {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(ViewGroup.GONE, container.getVisibility());
        assertHandedOver();
    }

    @Test
    public void timeOverHandsOver() {
        // Five seconds of main-looper time reach the time-over callback, which is posted once the
        // ad is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertHandedOver();
    }

    @Test
    public void pauseThenResumeStays() {
        controller.pause().resume();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void backAndHomeAreConsumed() {
        // Back and Home must report handled; another key, such as A, must not.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, null));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, null));
    }

    @Test
    public void destroyReleasesAd() {
        // After destroy, the five seconds that would have fired time-over pass without any
        // activity being started.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bidWinShowsAdOnce() {
        Dialog dialog = bid("900", R.id.win);
        // The title carries the fixed bid of 1200 and level A, and the win is logged with the
        // typed 900; the container still holds just the one ad view.
        assertEquals("Bid: 1200 (level A)", shadowOf(dialog).getTitle());
        assertEquals("win at 900", ShadowLog.getLogsForTag("UnifiedVivoSplashAd").get(0).msg);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bidLossNeedsPrice() {
        // A blank price keeps the dialog open; a valid one then closes it and logs the loss with
        // reason 1 and the typed price.
        assertTrue(bid(" ", R.id.loss).isShowing());
        assertFalse(bid("1500", R.id.loss).isShowing());
        assertEquals("loss, reason 1, winner's price 1500", ShadowLog.getLogsForTag("UnifiedVivoSplashAd").get(0).msg);
    }
}
