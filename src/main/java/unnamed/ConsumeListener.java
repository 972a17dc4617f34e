/*
 * Handles the end of a consumption: on success it maps the product's SKU to a star grant and saves
 * progress. For the three star packs it also turns on the full version, both in the view and as
 * Full_Version in the first preferences file. If an unlock was pending, it clears that flag and
 * sends message 0 to the view's handler. The test SKU adds one star with no unlock, and a failed
 * result goes to logError.
 */
package unnamed;

import android.util.Log;

final class ConsumeListener implements ConsumeFinishedListener {
    final QuizGlView view;

    ConsumeListener(final QuizGlView view) {
        this.view = view;
    }

    @Override
    public final void onConsumeFinished(final ProductInfo purchase, final BillingResult result) {
        Log.d(this.view.logTag, "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.isSuccess()) {
            // Star packs add 3, 8 or 20 stars; e.g. 5 stars plus quiz_stars2 gives 13, which
            // saveProgress(2) receives before the alert shows the new total.
            if (purchase.sku.equals("quiz_stars1")) {
                Log.d(this.view.logTag, "Consumption successful. Provisioning.");
                view.stars += 3;
                view.saveProgress(2);
                view.setFullVersion(true);
                // commit() writes the flag synchronously, so it is stored before the alert is
                // raised.
                this.view.preferences[0].edit().putBoolean("Full_Version", true).commit();
                // The flag is cleared before message 0 is sent, so a later grant sends no second
                // message unless the flag is set again.
                if (this.view.fullVersionPending) {
                    this.view.setFullVersionPending(false);
                    this.view.handler.sendEmptyMessage(0);
                }
                this.view.showAlert("You gained some stars. You have " + String.valueOf(this.view.stars) + " stars!");
            } else if (purchase.sku.equals("quiz_stars2")) {
                Log.d(this.view.logTag, "Consumption successful. Provisioning.");
                view.stars += 8;
                view.saveProgress(2);
                view.setFullVersion(true);
                this.view.preferences[0].edit().putBoolean("Full_Version", true).commit();
                if (this.view.fullVersionPending) {
                    this.view.setFullVersionPending(false);
                    this.view.handler.sendEmptyMessage(0);
                }
                this.view.showAlert("You gained some stars. You have " + String.valueOf(this.view.stars) + " stars!");
            } else if (purchase.sku.equals("quiz_stars3")) {
                Log.d(this.view.logTag, "Consumption successful. Provisioning.");
                this.view.stars += 20;
                this.view.saveProgress(2);
                this.view.setFullVersion(true);
                this.view.preferences[0].edit().putBoolean("Full_Version", true).commit();
                if (this.view.fullVersionPending) {
                    this.view.setFullVersionPending(false);
                    this.view.handler.sendEmptyMessage(0);
                }
                this.view.showAlert("You gained some stars. You have " + String.valueOf(this.view.stars) + " stars!");
            } else if (purchase.sku.equals("android.test.purchased")) {
                Log.d(this.view.logTag, "Consumption successful. Provisioning.");
                ++this.view.stars;
                this.view.saveProgress(2);
                this.view.showAlert("TEST PURCHASE");
            }
        } else {
            // No stars are added and no progress is saved when consumption fails.
            this.view.logError("Error while consuming: " + result);
        }
        Log.d(this.view.logTag, "End consumption flow.");
    }
}
