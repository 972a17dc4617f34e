// Part of the in-app billing client's stand-in (no store is reached here).
package unnamed;

interface Inventory {
    void onQueryInventoryFinished(BillingResult result, Inventory2 inventory);
}
