/*
 * Launches Main under Robolectric through the full setup (create, start, resume) and lets queued
 * main-looper work run. It then prints the title and buttons of any alert dialog that is showing,
 * and the class, size and text of each child of the root layout.
 */
package com.fenvanor.cities.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app: Main launched under Robolectric as Android launches it (create, start, resume),
 * then prints what the screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Runs the messages still queued on the main looper, so the output reflects them.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			// Prints the negative button before the positive one. MainTest shows that, for the
			// privacy dialog, these are exit and accept.
			System.out.println("  buttons: " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()
					+ ", " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		}
		RelativeLayout rootLayout = Main.getRootLayout(main);
		System.out.println("Root layout:");
		for (int i = 0; i < rootLayout.getChildCount(); i++) {
			View view = rootLayout.getChildAt(i);
			// Sizes are whatever the last layout pass gave. Text is printed only for TextViews,
			// and the banner is one of them.
			System.out.println("  " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
					+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		}
	}
}
