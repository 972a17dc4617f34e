/*
 * Once billing setup finishes, either reports the failure through logError or starts an inventory
 * refresh on a worker thread. The result of that refresh reaches the view's inventoryCallback.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

final class SetupListener implements BillingSetupListener {
    final QuizGlView view;

    SetupListener(final QuizGlView view) {
        this.view = view;
    }

    @Override
    public final void onIabSetupFinished(final BillingResult result) {
        Log.d(this.view.logTag, "Setup finished.");
        if (!result.isSuccess()) {
            this.view.logError("Problem setting up in-app billing: " + result);
        } else {
            Log.d(this.view.logTag, "Setup successful. Querying inventory.");
            final BillingHelper billing = this.view.billing;
            final QueryInventoryFinishedListener listener = this.view.inventoryCallback;
            // Created on the thread running this callback, so the query's result is delivered
            // through that thread's looper.
            final Handler handler = new Handler();
            // The helper's checks and the start of the async operation run on this thread before
            // the worker starts.
            billing.checkState();
            billing.checkSetup("queryInventory");
            billing.startAsyncOperation("refresh inventory");
            // query the inventory on a background thread; the result is posted through the handler
            new Thread(new QueryInventoryTask(billing, true, null, listener, handler)).start();
        }
    }
}
