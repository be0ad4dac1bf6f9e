// Stand-in for the app store's in-app billing service behind BillingManager: no store is
// reached and nobody pays, so a purchase answers "cancelled" unless a test's own call to the
// test-only payNextPurchase pays for it; a SKU once paid answers "already owned".
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * The billing service, one instance per application. Answers carry RESPONSE_CODE and, for a paid
 * purchase, PRODUCT_ID and ORDER_ID.
 */
public class InAppBillingService {

    public static final int RESULT_OK = 0;

    public static final int RESULT_USER_CANCELED = 1;

    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    private static InAppBillingService instance;

    private final Context context;

    private final Set<String> owned = new HashSet<String>();

    private final Set<String> paidNext = new HashSet<String>();

    private int orderCount;

    private InAppBillingService(Context context) {
        this.context = context;
    }

    /** Connects to the service. */
    public static synchronized InAppBillingService connect(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new InAppBillingService(appContext);
        }
        return instance;
    }

    /** In-app billing is supported for every package. */
    public int isBillingSupported(String packageName) {
        return RESULT_OK;
    }

    /** Buys the SKU: owned answers 7, paid answers 0 (and the SKU becomes owned), else 1. */
    public synchronized Bundle buy(String packageName, String sku) {
        Bundle answer = new Bundle();
        if (this.owned.contains(sku)) {
            answer.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
        } else if (this.paidNext.remove(sku)) {
            this.owned.add(sku);
            this.orderCount++;
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putString("PRODUCT_ID", sku);
            answer.putString("ORDER_ID", "order." + packageName + "." + this.orderCount);
        } else {
            answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
        }
        return answer;
    }

    /** Test only: the next purchase of the SKU is paid. */
    public synchronized void payNextPurchase(String sku) {
        this.paidNext.add(sku);
    }
}
