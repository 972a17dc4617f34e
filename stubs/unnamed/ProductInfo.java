// Part of the in-app billing client's stand-in (no store is reached here): a purchase the store
// holds, with the developer payload it was bought with.
package unnamed;

final class ProductInfo {
    final String sku;
    final String developerPayload;

    ProductInfo(final String sku, final String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    @Override
    public String toString() {
        return "ProductInfo(" + sku + ")";
    }
}
