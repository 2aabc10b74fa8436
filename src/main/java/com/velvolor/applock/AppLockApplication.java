/*
 * Application object that sets up app-wide storage and services when the process starts and hands
 * them to other code through get(context). onCreate initializes Hawk, stores the theme preview
 * list, sets up DBFlow and analytics, builds the two list flows, registers a package receiver and
 * starts a billing check that writes five ownership flags into Hawk. The Dagger component is built
 * lazily by getComponent, which is also what fills preferencesHelper, so that field stays null
 * until getComponent first runs.
 */
package com.velvolor.applock;

import android.content.Context;
import android.content.IntentFilter;

import androidx.multidex.MultiDexApplication;

import com.zendaria.tracker.analystic.AnalyticsManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.velvolor.applock.data.database.ListAppFlow;
import com.velvolor.applock.data.database.ListAppScreenLockFlow;
import com.velvolor.applock.data.helper.PreferencesHelper;
import com.velvolor.applock.features.appinstall.NewAppInstallReceiver;
import com.velvolor.applock.injection.component.AppComponent;
import com.velvolor.applock.injection.component.DaggerAppComponent;
import com.velvolor.applock.injection.module.AppModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import javax.inject.Inject;

public class AppLockApplication extends MultiDexApplication implements PurchasesUpdatedListener {

    private NewAppInstallReceiver receiver;
    /**
     * Set by appComponent.inject inside getComponent; onCreate never calls getComponent, so this
     * is null until some caller does.
     */
    @Inject
    PreferencesHelper preferencesHelper;
    private AppComponent appComponent;
    private ListAppFlow listAppFlow;
    private ListAppScreenLockFlow listAppScreenLockFlow;
    private BillingClient billingClient;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public ListAppFlow getListAppFlow() {
        return listAppFlow;
    }

    public ListAppScreenLockFlow getListAppScreenLockFlow() {
        return listAppScreenLockFlow;
    }

    /**
     * The cast works because the application context of this app is this class, so any Context
     * from it reaches the same instance.
     */
    public static AppLockApplication get(Context context) {
        return (AppLockApplication) context.getApplicationContext();
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk has to be initialized before any Hawk.put, including the next line and the billing
        // flags written later.
        Hawk.init(this).build();
        // Each process start overwrites the stored list with the current themePreviewList.
        Hawk.put(Constants.THEME_LIST_PREVIEW, Constants.themePreviewList);
        FlowManager.init(new FlowConfig.Builder(this).build());
        AnalyticsManager.init(this);
        listAppFlow = new ListAppFlow(this);
        listAppScreenLockFlow = new ListAppScreenLockFlow(this);
        createBroadcastListener();
        checkBillingWhenInstallAppFirstTime();
    }

    private void createBroadcastListener() {
        receiver = new NewAppInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        // Package broadcasts carry package: URIs, so without this scheme the filter would match
        // none of the three actions.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    public AppComponent getComponent() {
        // The first call builds the component and injects this object; later calls return the
        // cached one. A component set through setComponent is returned as is, with no inject, so
        // preferencesHelper stays unset then.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
            appComponent.inject(this);
        }

        return appComponent;
    }

    public void setComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Connects to the billing service and, once setup finishes, derives the five STATE_BILLING_*
     * flags from owned in-app purchases.
     */
    public void checkBillingWhenInstallAppFirstTime() {
        billingClient = BillingClient.newBuilder(this).setListener((billingResult, list) -> {

        }).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Purchase.PurchasesResult purchaseHistoryListInApp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> purchases = purchaseHistoryListInApp.getPurchasesList();

                // A null or empty list resets all five flags to false. A non-empty list only ever
                // sets flags to true, so a flag stored true earlier stays true even if its product
                // is absent now.
                if (purchases != null && purchases.size() > 0) {
                    for (int i = 0; i < purchases.size(); i++) {
                        // Pending or other non-PURCHASED entries are skipped, so they neither set
                        // nor clear a flag.
                        if (purchases.get(i).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }
                        // Matching is by substring in skuList order, first hit wins: a SKU "pro_1"
                        // fails indexes 0 to 2 and sets STATE_BILLING_PRO1.
                        if (purchases.get(i).getSku().contains(Constants.skuList.get(0))) {//remove_ads
                            Hawk.put(Constants.STATE_BILLING_REMOVE_ADS, true);
                        } else if (purchases.get(i).getSku().contains(Constants.skuList.get(1))) {//screen_lock
                            Hawk.put(Constants.STATE_BILLING_SCREEN_LOCK, true);
                        } else if (purchases.get(i).getSku().contains(Constants.skuList.get(2))) {//intruder_selfile
                            Hawk.put(Constants.STATE_BILLING_INTRUDER_SELFILE, true);
                        } else if (purchases.get(i).getSku().contains(Constants.skuList.get(3))) {//pro_1
                            Hawk.put(Constants.STATE_BILLING_PRO1, true);
                        } else if (purchases.get(i).getSku().contains(Constants.skuList.get(4))) {//pro_2
                            Hawk.put(Constants.STATE_BILLING_PRO2, true);
                        }
                    }
                } else {
                    pushBillingFalse();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Losing the connection clears every flag, the same as finding no purchases.
                pushBillingFalse();
            }
        });
    }

    private void pushBillingFalse() {
        Hawk.put(Constants.STATE_BILLING_REMOVE_ADS, false);
        Hawk.put(Constants.STATE_BILLING_SCREEN_LOCK, false);
        Hawk.put(Constants.STATE_BILLING_INTRUDER_SELFILE, false);
        Hawk.put(Constants.STATE_BILLING_PRO1, false);
        Hawk.put(Constants.STATE_BILLING_PRO2, false);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }


}
