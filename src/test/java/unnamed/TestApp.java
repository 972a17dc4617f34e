/*
 * Helpers shared by the tests. They start Main through setup() and reach its game view as the root
 * layout's first child. They also poll for asynchronous billing results, search the logs under
 * QuizGlView's tag, and tap the centre of a level.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fenvanor.cities.quiz.Main;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts Main as Android does and reaches its parts for the tests. */
final class TestApp {

    static ActivityController<Main> start() {
        return Robolectric.buildActivity(Main.class).setup();
    }

    static QuizGlView view(final Main main) {
        return (QuizGlView) Main.getRootLayout(main).getChildAt(0);
    }

    // Billing answers on its own thread, through the main looper.
    static void waitFor(final BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms each, about five seconds, draining the main looper every
        // round, then fails if the condition is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean logged(final String text) {
        return ShadowLog.getLogsForTag("QuizGlView").stream().anyMatch(log -> log.msg.contains(text));
    }

    static void tap(final QuizGlView view, final int level) {
        final int[] rect = view.gameLayout.levelButtonRects[level];
        // Takes the centre of the rect in the 720x1280 base and scales it to view pixels, which
        // onTouchEvent scales back. For example, x 100 and width 200 on a 360-wide view give 100.
        final float x = (rect[0] + rect[2] / 2f) * view.getWidth() / 720f;
        final float y = (rect[1] + rect[3] / 2f) * view.getHeight() / 1280f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
