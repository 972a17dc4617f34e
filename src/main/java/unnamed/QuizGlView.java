package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's GL view: renders GameLayout's level menu, maps taps onto it, and joins billing, the
 * ads (through GameHandler) and Play Games.
 */
public final class QuizGlView extends GLSurfaceView implements GLSurfaceView.Renderer,
        DialogInterface.OnClickListener, GameHelper.GameHelperListener {
    // Sent with each purchase flow; a purchase is valid only when it carries it.
    static final String DEVELOPER_PAYLOAD = "quiz-purchase";
    /**
     * The store's answer comes back to Main's onActivityResult with this code.
     */
    static final int PURCHASE_REQUEST = 10001;
    // The purchases offered when a locked level is tapped, in the dialog's order.
    static final String[] PRODUCTS = {"quiz_stars1", "quiz_stars2", "quiz_stars3", "quiz_fullversion"};
    /**
     * This must stay index-aligned with PRODUCTS, because onClick uses the picked item's index
     * straight into PRODUCTS.
     */
    static final String[] PRODUCT_TITLES = {"3 stars", "8 stars", "20 stars", "Full version"};

    final String logTag = "QuizGlView";
    final Activity activity;
    public final Handler handler;
    // preferences[0] is the "Settings" store that Main reads "Full_Version" from.
    final SharedPreferences[] preferences;
    final GameLayout gameLayout = new GameLayout();
    final ConsumeFinishedListener billingCallback = new ConsumeListener(this);
    final QueryInventoryFinishedListener inventoryCallback = new QueryInventoryListener(this);
    public BillingHelper billing;
    public final GameHelper gameHelper;
    public boolean gamesConnected;
    int stars;
    boolean fullVersion;
    boolean fullVersionPending;
    // The GL the textures were loaded with, to free them on the GL thread.
    private GL10 gl;

    public QuizGlView(final Activity activity, final Handler handler) {
        super(activity);
        this.activity = activity;
        this.handler = handler;
        this.preferences = new SharedPreferences[] {activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)};
        this.stars = this.preferences[0].getInt("Stars", 0);
        // This also sets levelUnlocked. gameLayout is a field initializer, so it already exists
        // here.
        setFullVersion(this.preferences[0].getBoolean("Full_Version", false));
        for (int i = 0; i < gameLayout.levelCount; i++) {
            // Only the size is known here. The textures are loaded later on the GL thread, in
            // onSurfaceCreated.
            gameLayout.levelSprites[i] = new Sprite(gameLayout.levelButtonRects[i][2], gameLayout.levelButtonRects[i][3]);
        }
        // This starts the GL thread. onSurface* and onDrawFrame run there, not on the UI thread.
        setRenderer(this);
        billing = new BillingHelper();
        // Setup answers asynchronously. Purchases can't be launched before it and the first
        // inventory query finish.
        billing.startSetup(new SetupListener(this));
        gameHelper = new GameHelper(this);
        gameHelper.beginUserInitiatedSignIn();
        if (!fullVersion) {
            handler.sendEmptyMessage(GameHandler.SHOW_BANNER);
        }
    }

    static boolean isProductValid(final ProductInfo purchase) {
        return DEVELOPER_PAYLOAD.equals(purchase.developerPayload);
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Kept so that release() can free the textures with it on the GL thread.
        this.gl = gl;
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Bitmaps are uploaded with premultiplied alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < gameLayout.levelCount; i++) {
            gameLayout.levelSprites[i].loadTexture(gl, activity, gameLayout.levelIconRes[i]);
        }
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // The layout's 720x1280 base fills the surface, y pointing down as in the layout.
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0f, 720f, 1280f, 0f, -1f, 1f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        for (int i = 0; i < gameLayout.levelCount; i++) {
            final int[] rect = gameLayout.levelButtonRects[i];
            if (gameLayout.levelUnlocked[i]) {
                gameLayout.levelSprites[i].draw(gl, rect[0], rect[1]);
            } else {
                // Locked levels are dimmed.
                gameLayout.levelSprites[i].draw(gl, rect[0], rect[1], 0.4f, 0.4f, 0.4f, 1f);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This inverts the projection's stretch. On a 360x640 view, a tap at (180, 320) gives
            // (360, 640), the layout's centre.
            final float x = event.getX() * 720f / getWidth();
            final float y = event.getY() * 1280f / getHeight();
            // Level rects overlap; the one drawn last lies on top, so it is hit first.
            for (int i = gameLayout.levelCount - 1; i >= 0; i--) {
                final int[] rect = gameLayout.levelButtonRects[i];
                // The right and bottom edges are excluded, so a point on a shared edge hits only
                // one rect.
                if (x >= rect[0] && x < rect[0] + rect[2] && y >= rect[1] && y < rect[1] + rect[3]) {
                    openLevel(i);
                    break;
                }
            }
        }
        // Every event is taken. If ACTION_DOWN returned false, the ACTION_UP that opens a level
        // would never arrive.
        return true;
    }

    private void openLevel(final int level) {
        if (gameLayout.levelUnlocked[level]) {
            SoundManager.playSound(1, 1f);
            if (!fullVersion) {
                handler.sendEmptyMessage(GameHandler.SHOW_INTERSTITIAL);
            }
        } else {
            // This is set before anything is bought, and it stays set if the purchase fails or is
            // cancelled.
            setFullVersionPending(true);
            new AlertDialog.Builder(activity)
                    .setTitle("Unlock all levels")
                    .setItems(PRODUCT_TITLES, this)
                    .show();
        }
    }

    // A product picked in the purchase dialog.
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The result reaches PurchaseListener. DEVELOPER_PAYLOAD goes with it so that
        // isProductValid accepts the purchase.
        billing.launchPurchaseFlow(activity, PRODUCTS[which], PURCHASE_REQUEST, new PurchaseListener(this),
                DEVELOPER_PAYLOAD);
    }

    @Override
    public void onSignInSucceeded() {
        gamesConnected = true;
    }

    @Override
    public void onSignInFailed() {
        gamesConnected = false;
    }

    // Stores the stars in "Settings", where the view reads them back at start.
    void saveProgress(final int source) {
        // commit() is synchronous, so the stars are on disk before the log line.
        preferences[0].edit().putInt("Stars", stars).commit();
        Log.d(logTag, "Progress saved (" + source + "): " + stars + " stars");
    }

    // Levels past the first are locked until the full version.
    void setFullVersion(final boolean fullVersion) {
        this.fullVersion = fullVersion;
        for (int i = 0; i < gameLayout.levelCount; i++) {
            // Level 0 is open in both modes.
            gameLayout.levelUnlocked[i] = fullVersion || i == 0;
        }
    }

    void setFullVersionPending(final boolean fullVersionPending) {
        this.fullVersionPending = fullVersionPending;
    }

    void showAlert(final String message) {
        // Billing callbacks may arrive off the UI thread, and dialogs must be built on it.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton("OK", null)
                .show());
    }

    void logError(final String message) {
        Log.e(logTag, "Error: " + message);
    }

    public void release() {
        // A local copy for the queued task. GL calls are valid only on the GL thread, so the
        // freeing is queued there. It is skipped if no surface was ever created.
        final GL10 gl = this.gl;
        if (gl != null) {
            queueEvent(() -> {
                for (final Sprite sprite : gameLayout.levelSprites) {
                    sprite.freeTexture(gl);
                }
            });
        }
        billing.dispose();
        // From here on billing is null, so nothing may reach it after release().
        billing = null;
    }
}
