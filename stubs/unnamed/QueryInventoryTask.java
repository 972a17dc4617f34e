// Part of the in-app billing client's stand-in (no store is reached here): queries the inventory
// off the UI thread, ends the async operation, then posts the result to the listener through the
// handler.
package unnamed;

import android.os.Handler;

import java.util.List;

final class QueryInventoryTask implements Runnable {
    final BillingHelper helper;
    final QueryInventoryFinishedListener listener;
    final Handler handler;

    // The stand-in's store keeps no product details, so querySkuDetails and moreSkus add nothing.
    QueryInventoryTask(final BillingHelper helper, final boolean querySkuDetails, final List<String> moreSkus,
            final QueryInventoryFinishedListener listener, final Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        BillingResult result = new BillingResult(BillingResult.OK, "Inventory refresh successful");
        Inventory inventory = null;
        try {
            inventory = helper.queryInventory();
        } catch (final IllegalStateException e) {
            result = new BillingResult(BillingResult.ERROR, e.getMessage());
        }
        helper.endAsyncOperation();
        final BillingResult finalResult = result;
        final Inventory finalInventory = inventory;
        handler.post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
    }
}
