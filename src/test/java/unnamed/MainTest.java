/*
 * Checks Main's lifecycle around the game: the startup window, views, sounds and ads, the accept
 * and exit buttons of the privacy dialog, which activity results reach the games helper, and what
 * destroy releases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvanor.cities.quiz.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startIsFullScreenWithTheGameViewTheSixSoundsAndTheAdsRequested() {
        final Main main = TestApp.start().get();
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(Main.getRootLayout(main).getChildAt(0) instanceof QuizGlView);
        assertEquals(6, SoundManager.soundIds.size());
        // Six sounds are loaded, each under its own pool id.
        assertEquals(6, SoundManager.soundIds.values().stream().distinct().count());
        assertEquals("Ad", main.adView.getText().toString());
        // With no full version stored, both ads are requested at start.
        assertTrue(Main.getInterstitialAd(main).isLoaded());
    }

    @Test
    public void acceptedPolicyIsStoredAndNotAskedAgain() {
        final Main main = TestApp.start().get();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy & Cookies", shadowOf(dialog).getTitle().toString());
        final TextView message = dialog.findViewById(android.R.id.message);
        // A LinkMovementMethod makes the links in the policy message tappable.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The default true would show up here if the accept button never wrote false under
        // isFirstRun in "localPreferences".
        assertFalse(main.getSharedPreferences("localPreferences", 0).getBoolean("isFirstRun", true));
        TestApp.start();
        // The second start reads the stored flag and opens no dialog, so the latest alert is still
        // the first one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitClosesTheApp() {
        final Main main = TestApp.start().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void playGamesResultsReachTheHelperOnlyWhileConnected() {
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        // Sign-in succeeds at start, so the view begins connected.
        assertTrue(view.gamesConnected);
        // A failed sign-in result signs the helper out, so it shows whether the helper got it.
        main.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertFalse(view.gamesConnected);
        // The helper is now disconnected, so this result must not reach it, and the flag stays
        // false.
        main.onActivityResult(9002, Activity.RESULT_OK, null);
        assertFalse(view.gamesConnected);
    }

    @Test
    public void destroyReleasesBillingAndTheSoundPool() {
        final ActivityController<Main> controller = TestApp.start();
        final QuizGlView view = TestApp.view(controller.get());
        // Walks the lifecycle in Android's order. Destroy must null the view's billing and
        // SoundManager's static pool and instance.
        controller.pause().resume().pause().stop().destroy();
        assertNull(view.billing);
        assertNull(SoundManager.soundPool);
        assertNull(SoundManager.instance);
    }
}
