/*
 * Runnable posted by AdLoadListener; on the UI thread it makes the activity's root layout lay
 * itself out again.
 */
package unnamed;

import com.fenvanor.cities.quiz.Main;

final class LayoutRequester implements Runnable {
    final AdLoadListener adListener;

    LayoutRequester(final AdLoadListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        Main.getRootLayout(this.adListener.activity).requestLayout();
    }
}
