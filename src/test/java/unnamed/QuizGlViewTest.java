/*
 * Exercises QuizGlView directly: its renderer callbacks against a GL that only records calls, taps
 * on unlocked and locked levels, and the full version. Each recorded call is its method name
 * followed by Arrays.toString of its arguments. Expected strings must follow that format, for
 * example glOrthof[0.0, 720.0, 1280.0, 0.0, -1.0, 1.0].
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.fenvanor.cities.quiz.Main;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class QuizGlViewTest {

    // GL has no device here: this one records each call as its name and arguments.
    private static GL10 recordingGl(final List<String> calls) {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    // Synchronized because release() frees the textures on the GL thread through
                    // queueEvent while the test thread reads the list.
                    synchronized (calls) {
                        // Fills the caller's array at the given offset with a distinct nonzero
                        // name, so each sprite gets its own texture. For example, the name is 3
                        // when two calls are already recorded.
                        if (method.getName().equals("glGenTextures")) {
                            ((int[]) args[1])[(int) args[2]] = calls.size() + 1;
                        }
                        calls.add(method.getName() + Arrays.toString(args));
                    }
                    return null;
                });
    }

    private static long count(final List<String> calls, final String prefix) {
        synchronized (calls) {
            return calls.stream().filter(call -> call.startsWith(prefix)).count();
        }
    }

    @Test
    public void rendererLoadsDrawsAndFreesEachLevel() throws Exception {
        final QuizGlView view = TestApp.view(TestApp.start().get());
        final List<String> calls = new ArrayList<>();
        final GL10 gl = recordingGl(calls);
        view.onSurfaceCreated(gl, null);
        // The surface size of 320x470 doesn't change the projection, which stays the 720x1280
        // base.
        view.onSurfaceChanged(gl, 320, 470);
        // Loads one texture for each of the six levels.
        assertEquals(6, count(calls, "glGenTextures"));
        assertTrue(calls.contains("glOrthof[0.0, 720.0, 1280.0, 0.0, -1.0, 1.0]"));

        calls.clear();
        view.onDrawFrame(gl);
        for (final int[] rect : view.gameLayout.levelButtonRects) {
            assertTrue(calls.contains("glTranslatef[" + (float) rect[0] + ", " + (float) rect[1] + ", 0.0]"));
        }
        // Only level 0 is unlocked without the full version, so one level is drawn in full color
        // and five are dimmed.
        assertEquals(1, count(calls, "glColor4f[1.0, 1.0, 1.0, 1.0]"));
        assertEquals(5, count(calls, "glColor4f[0.4, 0.4, 0.4, 1.0]"));

        view.release();
        // Freeing runs later on the GL thread, so the test polls until all six deletes are
        // recorded.
        TestApp.waitFor(() -> count(calls, "glDeleteTextures") == 6);
    }

    @Test
    public void tapOnUnlockedLevelPlaysSoundAtMusicVolumeAndAsksForTheInterstitial() {
        final Main main = TestApp.start().get();
        final AudioManager audioManager = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The expected playback volume is this value divided by the stream maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        TestApp.tap(TestApp.view(main), 0);
        final ShadowSoundPool soundPool = shadowOf(SoundManager.soundPool);
        assertTrue(soundPool.wasResourcePlayed(2130968576));
        assertEquals(5f / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                soundPool.getResourcePlaybacks(2130968576).get(0).leftVolume, 1e-6f);
        // The tap showed the interstitial loaded at start, and showing it used up the load.
        assertFalse(Main.getInterstitialAd(main).isLoaded());
    }

    @Test
    public void tapOnLockedLevelOffersThePurchasesAndPickingOneStartsItsFlow() throws Exception {
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        TestApp.waitFor(() -> TestApp.logged("Query inventory finished"));
        TestApp.tap(view, 3);
        // The locked tap marks the upgrade as pending and plays no sound.
        assertTrue(view.fullVersionPending);
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(2130968576));
        final ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, offer.getItems().length);
        offer.clickOnItem(1);
        // Item 1 maps to quiz_stars2 in PRODUCTS, and the started flow's intent carries it as the
        // "sku" extra.
        assertEquals("quiz_stars2", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("sku"));
    }

    @Test
    public void fullVersionUnlocksEveryLevelAndAsksForNoAds() {
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        view.setFullVersion(true);
        TestApp.tap(view, 3);
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(2130968576));
        // The full version asks for no interstitial, so the one loaded at start stays loaded.
        assertTrue(Main.getInterstitialAd(main).isLoaded());
    }
}
