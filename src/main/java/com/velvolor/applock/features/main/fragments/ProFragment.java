/*
 * Offers three entries: themes, the screen-lock app list and intruder selfies. A click on any of
 * them posts a sticky KeepScreenEvent and then opens the matching activity. On every resume the
 * fragment connects to Play Billing, queries in-app purchases and stores three product flags in
 * Hawk. A purchase whose SKU contains a matching entry of Constants.skuList sets its flag to true;
 * a null or empty purchase list sets all three flags to false. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.velvolor.applock.features.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.KeepScreenEvent;
import com.velvolor.applock.features.base.BaseFragment;
import com.velvolor.applock.features.image.ImageIntruderSelfieActivity;
import com.velvolor.applock.features.screenLockApp.ScreenLockAppActivity;
import com.velvolor.applock.features.theme.ThemeActivity;
import com.velvolor.applock.injection.component.FragmentComponent;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.layout_theme)
    LinearLayout layoutTheme;
    @BindView(R.id.layout_screen_lock)
    LinearLayout layoutScreenLock;
    private Activity activity;
    Unbinder unbinder;

    @Inject
    public ProFragment() {

    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pro;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The billing client and the screen-lock intent both use this field; onActivityCreated
        // runs before onResume, so it is set before the billing check starts.
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBillingWhenInstallAppFirstTime();
    }

    private void checkBillingWhenInstallAppFirstTime() {
        // The purchase listener does nothing; this client is used only to read purchases that
        // already exist.
        final BillingClient billingClient = BillingClient.newBuilder(activity).setListener((billingResult, list) -> {
        }).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // This runs only after setup has finished and returns the in-app purchases
                // synchronously.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> myPurchases = result.getPurchasesList();
                if (myPurchases != null && myPurchases.size() > 0) {
                    // Each purchase is matched with contains against skuList entries 0, 3 and 4,
                    // in that order, and the first match wins, so one purchase sets at most one
                    // flag. Flags for products not returned keep their stored value; for example,
                    // a stored true for STATE_BILLING_PRO1 stays true when only the remove-ads
                    // purchase comes back.
                    for (int i = 0; i < myPurchases.size(); i++) {
                        if (myPurchases.get(i).getSku().contains(Constants.skuList.get(0))) {
                            Hawk.put("STATE_BILLING_REMOVE_ADS", true);
                        } else if (myPurchases.get(i).getSku().contains(Constants.skuList.get(3))) {
                            Hawk.put("STATE_BILLING_PRO1", true);
                        } else if (myPurchases.get(i).getSku().contains(Constants.skuList.get(4))) {
                            Hawk.put("STATE_BILLING_PRO2", true);
                        }
                    }
                } else {
                    // This branch is the only place the flags are set to false, and only when no
                    // purchases come back at all.
                    Hawk.put("STATE_BILLING_REMOVE_ADS", false);
                    Hawk.put("STATE_BILLING_PRO1", false);
                    Hawk.put("STATE_BILLING_PRO2", false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // This only shows a toast; the next onResume builds a new client and connects
                // again.
                Toast.makeText(activity, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.layout_theme, R.id.layout_screen_lock, R.id.layout_intruder_selfie})
    public void onClick(View view) {
        // The sticky KeepScreenEvent is posted on every click, before the screen opens.
        EventBus.getDefault().postSticky(new KeepScreenEvent());
        // An id not handled in the switch still posts the event but opens nothing; the binding
        // wires only these three ids.
        switch (view.getId()) {
            case R.id.layout_theme:
                startActivity(new Intent(getActivity(), ThemeActivity.class));
                break;
            case R.id.layout_screen_lock:
                gotoKeepScreenBrightnessList();
                break;
            case R.id.layout_intruder_selfie:
                startActivity(new Intent(getActivity(), ImageIntruderSelfieActivity.class));
                break;
        }
    }

    private void gotoKeepScreenBrightnessList() {
        Intent keepScreenBrightness = new Intent(activity, ScreenLockAppActivity.class);
        // With CLEAR_TOP, if ScreenLockAppActivity already runs in the target task, the activities
        // above it are finished instead of a second copy being pushed.
        keepScreenBrightness.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        keepScreenBrightness.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(keepScreenBrightness);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so it must pair with the single bind in onCreateView.
        unbinder.unbind();
    }
}
