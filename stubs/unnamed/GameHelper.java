// Stand-in for the Play Games sign-in helper (no sign-in service is reached here): the player is
// signed in at once, and a sign-in result handed back signs in when it is RESULT_OK, else signs out.
package unnamed;

import android.app.Activity;

public final class GameHelper {

    interface GameHelperListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    private final GameHelperListener listener;

    GameHelper(final GameHelperListener listener) {
        this.listener = listener;
    }

    void beginUserInitiatedSignIn() {
        listener.onSignInSucceeded();
    }

    public void onActivityResult(final int requestCode, final int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            listener.onSignInSucceeded();
        } else {
            listener.onSignInFailed();
        }
    }
}
