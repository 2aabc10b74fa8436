/*
 * Callback through which an implementer is handed a list of billing SkuDetails.
 */
package com.velvolor.applock.util;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface IAPInterface {

    void getListPurchase(List<SkuDetails> listSkuDetail);

}
