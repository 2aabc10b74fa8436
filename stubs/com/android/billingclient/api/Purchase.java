package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing 3.x Purchase: the stand-in store has none, so none can be made and
 * every purchases list is empty.
 */
public class Purchase {
    private Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.UNSPECIFIED_STATE;
    }

    public String getSku() {
        return "";
    }

    public String getPurchaseToken() {
        return "";
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
    }

    public static class PurchasesResult {
        PurchasesResult() {
        }

        public List<Purchase> getPurchasesList() {
            return new ArrayList<>();
        }
    }
}
