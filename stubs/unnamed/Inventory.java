// Part of the in-app billing client's stand-in (no store is reached here): the purchases owned
// when the inventory was queried.
package unnamed;

import java.util.Map;

final class Inventory {
    final Map<String, ProductInfo> purchases;

    Inventory(final Map<String, ProductInfo> purchases) {
        this.purchases = purchases;
    }

    ProductInfo getProductInfo(final String sku) {
        return purchases.get(sku);
    }
}
