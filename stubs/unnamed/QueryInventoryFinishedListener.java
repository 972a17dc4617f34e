// Part of the in-app billing client's stand-in (no store is reached here).
package unnamed;

interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
