/*
 * Runs the quiz as a fullscreen activity. On first run it shows a privacy dialog, then builds a
 * root RelativeLayout around the game view, fills the static SoundManager fields with six sounds,
 * and loads banner and interstitial ads unless the stored full-version flag is true. Static
 * accessors let other classes, such as the GameHandler built with this activity, read and change
 * its private fields. The lifecycle callbacks pass pause and resume to the ad and game views, send
 * activity results on to the game view, and release ad, view and sound resources on destroy.
 */
package com.fenvanor.cities.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import unnamed.AcceptPolicyListener;
import unnamed.AdLoadListener;
import unnamed.ExitDialogListener;
import unnamed.GameHandler;
import unnamed.QuizGlView;
import unnamed.SoundManager;

public class Main extends Activity {

	private QuizGlView gameView;
	/**
	 * Both are full-width and wrap-content; one is pinned to the parent's top and the other to its
	 * bottom. Callers of getTopParams and getBottomParams use them to place views in rootLayout.
	 */
	private RelativeLayout.LayoutParams topParams, bottomParams;
	public AdView adView;
	private InterstitialAd interstitialAd;
	private boolean fullVersion = false;
	private boolean paused = false;
	private RelativeLayout rootLayout;

	public static boolean fullVersionUnlocked = false;
	private Context context;

	public static InterstitialAd getInterstitialAd(Main activity) {
		return activity.interstitialAd;
	}

	public static RelativeLayout getRootLayout(Main activity) {
		return activity.rootLayout;
	}

	public static RelativeLayout.LayoutParams getTopParams(Main activity) {
		return activity.topParams;
	}

	public static RelativeLayout.LayoutParams getBottomParams(Main activity) {
		return activity.bottomParams;
	}

	public static boolean isFullVersion(Main activity) {
		return activity.fullVersion;
	}

	/**
	 * This is the only way paused is written; isPaused reads it back through the same activity
	 * argument.
	 */
	public static void setPaused(Main activity, boolean paused) {
		activity.paused = paused;
	}

	public static boolean isPaused(Main activity) {
		return activity.paused;
	}

	/**
	 * The field initializer runs before onCreate, so the handler holds this activity before any
	 * view exists; it is later passed to QuizGlView.
	 */
	public Handler handler = new GameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Window features must be requested before setContentView runs at the end of onCreate, or
		// the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Checking if policy was accepted already
		try {
			SharedPreferences settings = getSharedPreferences(
					"localPreferences", MODE_PRIVATE);
			// The key defaults to true, so a fresh install always sees the dialog; the two
			// listeners decide what happens on Exit or Accept.
			if (settings.getBoolean("isFirstRun", true)) {
				// Creating url link
				SpannableString link = new SpannableString(
						"We may use cookies or device identifiers to personalise content and ads, to provide social media features and to analyse our traffic. We might also share such identifiers and other information from your device with our social media, advertising and analytics partners. See details: www.quizpublisher.example/policy");
				Linkify.addLinks(link, Linkify.WEB_URLS);
				// Creating dialog
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle("Privacy Policy & Cookies")
						.setMessage(link)
						.setIcon(-1)
						.setNegativeButton("Exit", new ExitDialogListener(this))
						.setPositiveButton("Accept",
								new AcceptPolicyListener(this, settings))
						.show();
				// The message view can only be looked up after show() has built the dialog's
				// content. Without the movement method, the Linkify spans would display but not
				// respond to taps.
				TextView messageView = dialog
						.findViewById(android.R.id.message);
				messageView.setMovementMethod(LinkMovementMethod.getInstance());

			}
		} catch (Exception e) {
			// Any failure in the policy dialog is only printed, and setup of the layout, sound and
			// ads still goes on.
			e.printStackTrace();
		}
		rootLayout = new RelativeLayout(this);

		topParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottomParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// The hardware volume keys now control the music stream, the same stream the SoundPool
		// below plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		SoundManager.getInstance();
		SoundManager.context = this;
		// Allows up to four sounds to play at once on the music stream.
		SoundManager.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		SoundManager.soundIds = new HashMap<Integer, Integer>();
		SoundManager.audioManager = (AudioManager) SoundManager.context
				.getSystemService(Context.AUDIO_SERVICE);

		// Keys 1 to 6 map to the sample IDs that SoundPool.load returns, and playback looks sounds
		// up by these keys.
		SoundManager.soundIds.put(
				1,
				SoundManager.soundPool.load(SoundManager.context,
						2130968576, 1));
		SoundManager.soundIds.put(
				2,
				SoundManager.soundPool.load(SoundManager.context,
						2130968579, 1));
		SoundManager.soundIds.put(
				3,
				SoundManager.soundPool.load(SoundManager.context,
						2130968582, 1));
		SoundManager.soundIds.put(
				4,
				SoundManager.soundPool.load(SoundManager.context,
						2130968577, 1));
		SoundManager.soundIds.put(
				5,
				SoundManager.soundPool.load(SoundManager.context,
						2130968583, 1));
		SoundManager.soundIds.put(
				6,
				SoundManager.soundPool.load(SoundManager.context,
						2130968578, 1));

		SharedPreferences sp = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		// Ads are requested only when "Full_Version" is not stored as true; on a fresh
		// install it defaults to false.
		fullVersion = sp.getBoolean("Full_Version", false);

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.f);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// The listener is attached before either loadAd call, so it gets the banner's load
		// callbacks.
		adView.setAdListener(new AdLoadListener(this));
		try {
			gameView = new QuizGlView(this, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		rootLayout.addView(gameView);
		if (!fullVersion) {
			try {
				// Both ad loads share one try block, so an exception from the banner load skips
				// the interstitial load.
				adView.loadAd(new AdRequest.Builder().build());

				interstitialAd.loadAd(new AdRequest.Builder().build());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		setContentView(rootLayout);

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent) {
		try {
			// Results with these two request codes go to gameHelper only while gamesConnected is
			// true; any other code goes to billing.
			if (requestCode == 9001
					|| requestCode == 9002) {
				// The GameHelper instance handles the login flows
				Log.e("Google Play Services", "onActivityResult pass to gameHelper");
				if (gameView.gamesConnected) {
					gameView.gameHelper.onActivityResult(requestCode, resultCode);
				}
			} else {
				if (gameView.billing != null) {
					// super receives the result only when billing exists and does not handle it.
					if (!gameView.billing.handleActivityResult(requestCode, resultCode, intent)) {
						super.onActivityResult(requestCode, resultCode, intent);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.onResume();
		Log.i("OpenGL", "onResume called");
		// The order mirrors onPause, where the ad and game view pause before super.onPause runs.
		adView.resume();
	}

	@Override
	protected void onPause() {
		adView.pause();
		gameView.onPause();
		Log.i("OpenGL", "onPause called");
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		// Each release has its own try block, so a failure in one does not skip the later ones.
		try {
			adView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			gameView.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			SoundManager.soundPool.release();
			// The pool and instance fields are set to null so that the next onCreate builds fresh
			// ones instead of reusing released objects.
			SoundManager.soundPool = null;
			SoundManager.soundIds.clear();
			SoundManager.audioManager.unloadSoundEffects();
			SoundManager.instance = null;

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

}
