/*
 * After the inventory query, finds a purchased consumable that has not yet been consumed and
 * starts consuming it. The result then reaches the view's billingCallback, which grants the stars.
 * A failed query is passed to logError and nothing is consumed.
 */
package unnamed;

import android.util.Log;

final class QueryInventoryListener implements QueryInventoryFinishedListener {
    final QuizGlView view;

    QueryInventoryListener(final QuizGlView view) {
        this.view = view;
    }

    @Override
    public final void onQueryInventoryFinished(final BillingResult billingResult, final Inventory inventory) {
        Log.d(this.view.logTag, "Query inventory finished.");
        if (billingResult.isFailure()) {
            this.view.logError("Failed to query inventory: " + billingResult);
        } else {
            Log.d(this.view.logTag, "Query inventory was successful.");
            final ProductInfo purchase1;
            // The checks form an else-if chain in the order quiz_stars1, quiz_stars2, quiz_stars3,
            // test SKU, so one callback consumes at most one product; e.g. owning both stars1 and
            // stars3 consumes only stars1 here. A null lookup or a failed validation moves on to
            // the next SKU.
            if ((purchase1 = inventory.getProductInfo("quiz_stars1")) != null && QuizGlView.isProductValid(purchase1)) {
                Log.d(this.view.logTag, "We have it. Consuming it.");
                // The product is fetched from the inventory again by SKU rather than reusing
                // purchase1.
                this.view.billing.consumeAsync(inventory.getProductInfo("quiz_stars1"), this.view.billingCallback);
            } else {
                final ProductInfo purchase2;
                if ((purchase2 = inventory.getProductInfo("quiz_stars2")) != null && QuizGlView.isProductValid(purchase2)) {
                    Log.d(this.view.logTag, "We have it. Consuming it.");
                    this.view.billing.consumeAsync(inventory.getProductInfo("quiz_stars2"), this.view.billingCallback);
                } else {
                    final ProductInfo purchase3;
                    if ((purchase3 = inventory.getProductInfo("quiz_stars3")) != null && QuizGlView.isProductValid(purchase3)) {
                        Log.d(this.view.logTag, "We have it. Consuming it.");
                        this.view.billing.consumeAsync(
                                inventory.getProductInfo("quiz_stars3"),
                                this.view.billingCallback
                        );
                    } else {
                        final ProductInfo purchase4;
                        // The test SKU is checked last, so it is consumed only when no star pack
                        // qualifies.
                        if ((purchase4 = inventory.getProductInfo("android.test.purchased")) != null && QuizGlView.isProductValid(purchase4)) {
                            Log.d(this.view.logTag, "We have it. Consuming it.");
                            this.view.billing.consumeAsync(
                                    inventory.getProductInfo("android.test.purchased"),
                                    this.view.billingCallback
                            );
                        }
                    }
                }
            }
        }
    }
}
