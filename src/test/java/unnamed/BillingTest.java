/*
 * Runs Main's in-app billing end to end against the static owned store in BillingHelper. The store
 * is emptied before each test so purchases don't carry over. The tests cover what the startup
 * inventory does with owned star packs and test products, and what a finished purchase flow
 * credits or unlocks. They also check that unpaid, unverified or failed steps are only logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.fenvanor.cities.quiz.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void emptyStore() {
        BillingHelper.owned.clear();
    }

    private static SharedPreferences settings(final Main main) {
        return main.getSharedPreferences("Settings", 0);
    }

    private static String alert() {
        // showAlert posts through runOnUiThread, so callers idle or wait before reading the latest
        // message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    // A tap on a locked level, the product picked, and the store's answer handed to Main.
    private static void buy(final Main main, final int product, final int resultCode) throws Exception {
        final QuizGlView view = TestApp.view(main);
        // Lets the startup inventory query finish before the tap.
        TestApp.waitFor(() -> TestApp.logged("Query inventory finished"));
        // Level 3 is locked without the full version, so the tap opens the product list. The
        // product index picks from QuizGlView.PRODUCTS.
        TestApp.tap(view, 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(product);
        final ShadowActivity.IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
        // Hands the started intent's request code and data back through onActivityResult, as the
        // platform would deliver the store's answer.
        main.onActivityResult(flow.requestCode, resultCode, flow.intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void starPackOwnedAtStartIsConsumedCreditedAndKept() throws Exception {
        // quiz_stars2 carries this app's payload, so the startup inventory consumes it and credits
        // 8 stars. The assertions show that it also sets the full version.
        BillingHelper.markPaid("quiz_stars2", QuizGlView.DEVELOPER_PAYLOAD);
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        TestApp.waitFor(() -> view.stars == 8);
        assertTrue(view.fullVersion);
        assertTrue(settings(main).getBoolean("Full_Version", false));
        assertEquals("You gained some stars. You have 8 stars!", alert());
        assertTrue(BillingHelper.owned.isEmpty());
        // A fresh start reads the 8 stars back from "Settings", which proves they were committed.
        assertEquals(8, TestApp.view(TestApp.start().get()).stars);
    }

    @Test
    public void testProductGivesOneStarWithoutUnlockAndUnverifiedPacksAreLeft() throws Exception {
        // The foreign payload fails isProductValid, so quiz_stars1 stays owned and uncredited.
        // Only the test product's single star counts.
        BillingHelper.markPaid("quiz_stars1", "not this app's");
        BillingHelper.markPaid("android.test.purchased", QuizGlView.DEVELOPER_PAYLOAD);
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        TestApp.waitFor(() -> view.stars == 1);
        assertEquals("TEST PURCHASE", alert());
        assertFalse(view.fullVersion);
        assertFalse(settings(main).getBoolean("Full_Version", false));
        assertTrue(BillingHelper.owned.containsKey("quiz_stars1"));
    }

    @Test
    public void paidFullVersionFlowUnlocksStoresAndResumesThePendingFlow() throws Exception {
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        BillingHelper.markPaid("quiz_fullversion", QuizGlView.DEVELOPER_PAYLOAD);
        // Index 3 is quiz_fullversion, which was marked paid before the flow.
        buy(main, 3, Activity.RESULT_OK);
        assertTrue(view.fullVersion);
        assertTrue(view.gameLayout.levelUnlocked[5]);
        assertTrue(settings(main).getBoolean("Full_Version", false));
        assertEquals("Thank you for upgrading to full version!", alert());
        // The upgrade clears the pending flag set by the locked tap and takes the banner off.
        assertFalse(view.fullVersionPending);
        assertNull(main.adView.getParent());
    }

    @Test
    public void paidStarPackFlowIsConsumedThenCredited() throws Exception {
        final Main main = TestApp.start().get();
        BillingHelper.markPaid("quiz_stars3", QuizGlView.DEVELOPER_PAYLOAD);
        // Index 2 is quiz_stars3, worth 20 stars. It is consumed out of owned before the stars are
        // credited and saved.
        buy(main, 2, Activity.RESULT_OK);
        assertEquals(20, TestApp.view(main).stars);
        assertEquals(20, settings(main).getInt("Stars", 0));
        assertTrue(BillingHelper.owned.isEmpty());
        assertNull(main.adView.getParent());
    }

    @Test
    public void unpaidOrUnverifiedFlowLogsAnErrorAndUnlocksNothing() throws Exception {
        final Main main = TestApp.start().get();
        final QuizGlView view = TestApp.view(main);
        // Nothing is paid yet, so this flow fails as not paid. The second flow is paid but carries
        // a foreign payload.
        buy(main, 3, Activity.RESULT_OK);
        assertTrue(TestApp.logged("Error purchasing: Not paid"));
        BillingHelper.markPaid("quiz_fullversion", "not this app's");
        buy(main, 3, Activity.RESULT_OK);
        assertTrue(TestApp.logged("purchase could not be verified"));
        assertFalse(view.fullVersion);
        assertFalse(settings(main).getBoolean("Full_Version", false));
        // Neither failure clears the pending flag that the taps set.
        assertTrue(view.fullVersionPending);
    }

    @Test
    public void failedSetupAndConsumptionAreLogged() {
        final QuizGlView view = TestApp.view(TestApp.start().get());
        // Both steps must end in their logged errors, and no stars may be credited.
        view.billing.startSetup(new SetupListener(view));
        assertTrue(TestApp.logged("Problem setting up in-app billing"));
        view.billing.consumeAsync(new ProductInfo("quiz_stars1", QuizGlView.DEVELOPER_PAYLOAD), view.billingCallback);
        assertTrue(TestApp.logged("Error while consuming"));
        assertEquals(0, view.stars);
    }
}
