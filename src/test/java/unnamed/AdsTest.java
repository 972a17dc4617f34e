/*
 * Drives GameHandler through Main's handler. Message 0 takes the banner out of the root layout,
 * and the full version blocks both ads. Loading the banner asks the root layout for a layout pass.
 * Each load of the interstitial allows one showing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RelativeLayout;

import com.fenvanor.cities.quiz.Main;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerIsPlacedAtStartAndMessageZeroRemovesIt() {
        final Main main = TestApp.start().get();
        assertSame(Main.getRootLayout(main), main.adView.getParent());
        // 0 is REMOVE_BANNER. sendEmptyMessage only queues it, and idling the main looper runs it.
        main.handler.sendEmptyMessage(0);
        ShadowLooper.idleMainLooper();
        assertNull(main.adView.getParent());
    }

    @Test
    public void fullVersionRequestsPlacesAndShowsNoAds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                .putBoolean("Full_Version", true).commit();
        final Main main = TestApp.start().get();
        final InterstitialAd interstitialAd = Main.getInterstitialAd(main);
        // The banner text is set to "Ad" only by loadAd, so the empty text means no banner was
        // requested.
        assertEquals("", main.adView.getText().toString());
        assertFalse(interstitialAd.isLoaded());
        // The interstitial is loaded by hand, so only the full-version check can block the show.
        // It still reports loaded afterwards, which proves show() never ran, because show() clears
        // the load.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        main.handler.sendEmptyMessage(GameHandler.SHOW_BANNER);
        main.handler.sendEmptyMessage(GameHandler.SHOW_INTERSTITIAL);
        ShadowLooper.idleMainLooper();
        assertNull(main.adView.getParent());
        assertTrue(interstitialAd.isLoaded());
    }

    @Test
    public void loadedAdMakesTheRootLayoutRelayout() {
        final Main main = TestApp.start().get();
        final RelativeLayout rootLayout = Main.getRootLayout(main);
        // Out of the layout, the banner itself can't ask the root layout for a pass.
        main.handler.sendEmptyMessage(0);
        ShadowLooper.idleMainLooper();
        // With this baseline of no pending pass, the true value below can only come from the load.
        assertFalse(rootLayout.isLayoutRequested());
        main.adView.loadAd(new AdRequest.Builder().build());
        assertTrue(rootLayout.isLayoutRequested());
    }

    @Test
    public void interstitialIsShownOnlyWhenLoaded() {
        final Main main = TestApp.start().get();
        // The first message shows the interstitial loaded at start and uses up its load.
        main.handler.sendEmptyMessage(GameHandler.SHOW_INTERSTITIAL);
        ShadowLooper.idleMainLooper();
        final Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        main.handler.sendEmptyMessage(GameHandler.SHOW_INTERSTITIAL);
        ShadowLooper.idleMainLooper();
        // The second message finds nothing loaded, so no new dialog appears.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
