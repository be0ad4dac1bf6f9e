/*
 * Holds the bought SKU together with the store's order id.
 */
package app.clip.listeners.billing;

/**
 * A paid purchase.
 */
public class Purchase {

    public String sku;

    public String orderId;

    public Purchase(String sku, String orderId) {
        this.sku = sku;
        this.orderId = orderId;
    }
}
