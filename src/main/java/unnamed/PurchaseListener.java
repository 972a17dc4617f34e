/*
 * Handles the end of a purchase flow. Failures, and purchases rejected by
 * QuizGlView.isProductValid, go to logError. The three star packs and the test SKU are passed to
 * billing.consumeAsync with the view's billingCallback, so their stars are granted later, once
 * consumption finishes. The full-version SKU is not consumed: it unlocks at once, stores
 * Full_Version in the first preferences file and clears any pending unlock through handler message
 * 0.
 */
package unnamed;

import android.util.Log;

final class PurchaseListener implements PurchaseFinishedListener {
    final QuizGlView view;

    PurchaseListener(final QuizGlView view) {
        this.view = view;
    }

    @Override
    public final void onIabPurchaseFinished(final BillingResult billingResult, final ProductInfo purchase) {
        Log.d(this.view.logTag, "Purchase finished: " + billingResult + ", purchase: " + purchase);
        if (billingResult.isFailure()) {
            this.view.logError("Error purchasing: " + billingResult);
        } else if (!QuizGlView.isProductValid(purchase)) {
            this.view.logError("Error purchasing: purchase could not be verified.");
        } else {
            Log.d(this.view.logTag, "Purchase successful.");
            // The four consumable SKUs take the same path; only the log text differs for the test
            // SKU.
            if (purchase.sku.equals("quiz_stars1")) {
                Log.d(this.view.logTag, "Purchase is stars. Starting stars consumption.");
                this.view.billing.consumeAsync(purchase, this.view.billingCallback);
            } else if (purchase.sku.equals("quiz_stars2")) {
                Log.d(this.view.logTag, "Purchase is stars. Starting stars consumption.");
                this.view.billing.consumeAsync(purchase, this.view.billingCallback);
            } else if (purchase.sku.equals("quiz_stars3")) {
                Log.d(this.view.logTag, "Purchase is stars. Starting stars consumption.");
                this.view.billing.consumeAsync(purchase, this.view.billingCallback);
            } else if (purchase.sku.equals("android.test.purchased")) {
                Log.d(this.view.logTag, "Purchase is test. Starting test consumption.");
                this.view.billing.consumeAsync(purchase, this.view.billingCallback);
            } else if (purchase.sku.equals("quiz_fullversion")) {
                Log.d(this.view.logTag, "Purchase is fullversion. Congratulating user.");
                this.view.showAlert("Thank you for upgrading to full version!");
                this.view.setFullVersion(true);
                this.view.preferences[0].edit().putBoolean("Full_Version", true).commit();
                // The pending flag is cleared before message 0 is sent, the same order
                // ConsumeListener uses.
                if (this.view.fullVersionPending) {
                    this.view.setFullVersionPending(false);
                    this.view.handler.sendEmptyMessage(0);
                }
            }
        }
    }
}
