// Part of the in-app billing client's stand-in (no store is reached here).
package unnamed;

interface PurchaseFinishedListener {
    void onIabPurchaseFinished(BillingResult result, ProductInfo purchase);
}
