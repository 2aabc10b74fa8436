/*
 * Wraps the Google Play Billing client for in-app products: initBilling connects, queries details
 * for Constants.skuList, stores them and hands them to the IAPInterface, and then buyIap can
 * launch a purchase by index into that list. Purchase results go to the PurchasesUpdatedListener
 * set beforehand, and callers then acknowledge or consume each purchase by its token. Both setters
 * must run before initBilling, and buying needs the constructor that takes an Activity.
 */
package com.velvolor.applock.util.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.util.IAPInterface;

import java.util.ArrayList;
import java.util.List;

public class BillingIap {
    private BillingClient billingClient;
    private Context context;
    private Activity activity;
    private IAPInterface iapInterface;

    private List<SkuDetails> skuDetails = new ArrayList<>();
    /**
     * Becomes true only after a successful product query, so buyIap cannot start a purchase before
     * any product details are loaded.
     */
    private boolean acceptBuy = false;

    private PurchasesUpdatedListener purchasesUpdatedListener;


    public BillingIap(Context context) {
        this.context = context;
    }


    public BillingIap(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
    public void setPurchasesUpdatedListener(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }
    public void setBillingListener(IAPInterface billingClientListener) {
        this.iapInterface = billingClientListener;
    }

    /**
     * The purchase listener is read once here when the client is built, and the query callback
     * calls iapInterface, so set both first. Each failure (client not ready, non-OK response, null
     * list, disconnect) only shows the billing_not_ready toast, and the connection is not retried.
     */
    public void initBilling() {
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingClient.isReady()) {
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Constants.skuList).setType(BillingClient.SkuType.INAPP).build();
                    billingClient.querySkuDetailsAsync(params, (result, skuDetails) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetails != null) {
                                // Replaces the list with the results in the order the library
                                // returns them; buyIap and the list given to getListPurchase share
                                // this order.
                                BillingIap.this.skuDetails = skuDetails;
                                iapInterface.getListPurchase(skuDetails);
                                acceptBuy = true;
                            } else Toast.makeText(context, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();
                        } else Toast.makeText(context, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();
                    });
                } else Toast.makeText(context, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void acknowledgePurchase(Purchase purchase,ConsumePurchase consumePurchaseListener) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The acknowledge result is passed to the caller's ConsumePurchase through a method
        // reference.
        billingClient.acknowledgePurchase(params, consumePurchaseListener::consumeResponse);
    }

    public void consumePurchase(Purchase purchase) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The consume result and token are ignored here.
        billingClient.consumeAsync(params, (billingResult, purchaseToken) -> {
        });
    }

    /**
     * position must index skuDetails as delivered to getListPurchase; an out-of-range value throws
     * from List.get. If any guard fails, the call does nothing.
     */
    public void buyIap(int position) {
        if (skuDetails != null && billingClient.isReady() && acceptBuy) {
            Log.e("Kim", "buyIap: huhu");
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(position)).build();
            billingClient.launchBillingFlow(activity, params);
        }
    }

    /**
     * Single-method callback that receives the result of acknowledgePurchase.
     */
    public interface ConsumePurchase {
        void consumeResponse(BillingResult result);
    }
}
