// Part of the in-app billing client's stand-in (no store is reached here).
package unnamed;

interface ConsumeFinishedListener {
    void onConsumeFinished(ProductInfo purchase, BillingResult result);
}
