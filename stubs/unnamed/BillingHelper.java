// Stand-in for the in-app billing client and the store behind it (no store is reached here). It
// keeps the real bookkeeping: the purchases owned, consumption removing them, one async operation
// at a time, failures as failure results. It answers unpaid: nothing is owned and a purchase flow
// ends unpaid, unless a test's own call to markPaid records a paid purchase.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class BillingHelper {
    // The store screen a purchase flow asks with startActivityForResult.
    static final String PURCHASE_ACTION = "unnamed.BillingHelper.PURCHASE";

    // The store's purchases not consumed yet, kept across helpers as a store account would.
    static final Map<String, ProductInfo> owned = new HashMap<>();

    private boolean setupDone;
    private boolean disposed;
    private String asyncOperation;
    private int purchaseRequestCode;
    private String purchaseSku;
    private PurchaseFinishedListener purchaseListener;

    // For tests only: the store records that sku was paid for with this developer payload.
    static void markPaid(final String sku, final String developerPayload) {
        synchronized (owned) {
            owned.put(sku, new ProductInfo(sku, developerPayload));
        }
    }

    void startSetup(final BillingSetupListener listener) {
        checkState();
        if (setupDone) {
            listener.onIabSetupFinished(new BillingResult(BillingResult.ERROR, "Billing is already set up"));
            return;
        }
        setupDone = true;
        listener.onIabSetupFinished(new BillingResult(BillingResult.OK, "Setup successful"));
    }

    void checkState() {
        if (disposed) {
            throw new IllegalStateException("Billing was disposed");
        }
    }

    void checkSetup(final String operation) {
        if (!setupDone) {
            throw new IllegalStateException("Billing is not set up: can't " + operation);
        }
    }

    synchronized void startAsyncOperation(final String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't " + operation + " while " + asyncOperation + " is in progress");
        }
        asyncOperation = operation;
    }

    synchronized void endAsyncOperation() {
        asyncOperation = null;
    }

    Inventory queryInventory() {
        checkState();
        checkSetup("query inventory");
        synchronized (owned) {
            return new Inventory(new HashMap<>(owned));
        }
    }

    void consumeAsync(final ProductInfo purchase, final ConsumeFinishedListener listener) {
        checkState();
        checkSetup("consume");
        startAsyncOperation("consume");
        final boolean consumed;
        synchronized (owned) {
            consumed = owned.remove(purchase.sku) != null;
        }
        endAsyncOperation();
        listener.onConsumeFinished(purchase, consumed
                ? new BillingResult(BillingResult.OK, "Successful consume of sku " + purchase.sku)
                : new BillingResult(BillingResult.NOT_OWNED, "Item not owned: " + purchase.sku));
    }

    void launchPurchaseFlow(final Activity activity, final String sku, final int requestCode,
            final PurchaseFinishedListener listener, final String developerPayload) {
        checkState();
        checkSetup("launch purchase flow");
        try {
            startAsyncOperation("launch purchase flow");
        } catch (final IllegalStateException e) {
            listener.onIabPurchaseFinished(new BillingResult(BillingResult.ERROR, e.getMessage()), null);
            return;
        }
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        purchaseListener = listener;
        activity.startActivityForResult(new Intent(PURCHASE_ACTION).putExtra("sku", sku)
                .putExtra("developerPayload", developerPayload), requestCode);
    }

    // Returns false for a result that is not the pending purchase flow's, so the caller passes it on.
    public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        final PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        endAsyncOperation();
        final ProductInfo purchase;
        synchronized (owned) {
            purchase = owned.get(purchaseSku);
        }
        if (resultCode != Activity.RESULT_OK || purchase == null) {
            listener.onIabPurchaseFinished(new BillingResult(BillingResult.UNPAID, "Not paid: " + purchaseSku), null);
        } else {
            listener.onIabPurchaseFinished(new BillingResult(BillingResult.OK, "Purchase successful"), purchase);
        }
        return true;
    }

    void dispose() {
        disposed = true;
        purchaseListener = null;
    }
}
