/*
 * Shows a two-column grid of themes, lets the user pick one, saves the choice, and keeps purchase
 * state up to date. The list comes from Hawk if it was saved there, otherwise from
 * Constants.themePreviewList. The activity changes that list in place and then calls
 * notifyDataSetChanged on the adapter. Picking a theme clears the previous choice through
 * resetStateApplyTheme, marks the new theme, and stores its position under theme_pos_selected and
 * the list under theme_list_preview. The rewarded-video callbacks unlock the selected theme after
 * a completed reward, and onPause applies pro purchases to the list and refreshes the purchase
 * flags.
 */
package com.velvolor.applock.features.theme;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaria.tracker.analystic.Event;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.Theme;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.billing.BillingUtils;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity implements RewardedVideoAdListener {

    @BindView(R.id.rcv_theme)
    RecyclerView rcvTheme;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ThemeAdapter themeAdapter;
    private ArrayList<Theme> themeArrayList;
    /**
     * Position last clicked; unlockTheme applies this theme after a reward.
     */
    private int posThemeSelected;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set by onRewarded and checked when the video closes, so closing the video before the reward
     * unlocks nothing.
     */
    private boolean isRewarded;
    private Dialog videoAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.theme));
        }
        setStatusBar();
        themeArrayList = new ArrayList<>();
        // Falls back to the built-in list if nothing was saved or the saved value reads as null.
        if (Hawk.contains("theme_list_preview")) {
            themeArrayList = Hawk.get("theme_list_preview");
            if(null == themeArrayList){
                themeArrayList = Constants.themePreviewList;
            }
        } else {
            themeArrayList = Constants.themePreviewList;
        }
        themeAdapter = new ThemeAdapter(ThemeActivity.this, this, themeArrayList);
        rcvTheme.setLayoutManager(new GridLayoutManager(this, 2));
        rcvTheme.setAdapter(themeAdapter);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_theme;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    private void setStatusBar() {
        // setStatusBarColor exists from Lollipop. Clearing the translucent flag and letting the
        // window draw the system bar backgrounds make the color take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar));
        }
    }

    /**
     * If either pro purchase is set, every theme becomes free and unlocked. The items are
     * collected, the list is cleared, and the same items are added back in the same order. These
     * changes stay in memory until the list is next saved to Hawk.
     */
    private void checkBillingPro12() {
        boolean isBuyAdsPro = BillingUtils.checkBillingPro1();
        boolean isBuyAdsPro2 = BillingUtils.checkBillingPro2();
        if (isBuyAdsPro || isBuyAdsPro2) {
            ArrayList<Theme> themesPurchased = new ArrayList<>();
            for (Theme theme : themeArrayList) {
                theme.setFree(true);
                theme.setWatchAds(true);
                themesPurchased.add(theme);
            }
            themeArrayList.clear();
            themeArrayList.addAll(themesPurchased);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        // The billing refresh below is asynchronous, so checkBillingPro12 runs before the purchase
        // flags are updated.
        checkBillingPro12();
        checkBillingWhenInstallAppFirstTime();
    }

    /**
     * Queries the in-app purchases and stores the billing state.
     */
    private void checkBillingWhenInstallAppFirstTime() {
        // Purchase updates are ignored; the client is only used to query existing purchases.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        };
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Runs once setup finishes, whatever the result code.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> listPurchases = result.getPurchasesList();
                if (listPurchases != null && listPurchases.size() > 0) {
                    for (int i = 0; i < listPurchases.size(); i++) {
                        // Pending and other non-purchased items are skipped.
                        if (listPurchases.get(i).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }
                        // SKUs are matched by substring against entries 0, 3 and 4 of
                        // Constants.skuList. Only the first match per purchase is stored, and this
                        // loop only ever sets flags to true.
                        if (listPurchases.get(i).getSku().contains(Constants.skuList.get(0))) {
                            Hawk.put("STATE_BILLING_REMOVE_ADS", true);
                        } else if (listPurchases.get(i).getSku().contains(Constants.skuList.get(3))) {
                            Hawk.put("STATE_BILLING_PRO1", true);
                        } else if (listPurchases.get(i).getSku().contains(Constants.skuList.get(4))) {
                            Hawk.put("STATE_BILLING_PRO2", true);
                        }
                    }
                } else {
                    // Only a missing or empty list resets the three flags. A list that holds only
                    // pending purchases leaves them as they were.
                    Hawk.put("STATE_BILLING_REMOVE_ADS", false);
                    Hawk.put("STATE_BILLING_PRO1", false);
                    Hawk.put("STATE_BILLING_PRO2", false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(ThemeActivity.this, R.string.billing_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
    }

    /**
     * @desc, preview the theme when clicked
     */
    public void onItemThemeClick(int position) {
        posThemeSelected = position;
        // The event name embeds the theme id; id 3 gives ThemeScr_Theme3_Clicked.
        Event event = new Event("ThemeScr_Theme" + themeArrayList.get(position).getId() + "_Clicked", new Bundle());
        analyticsManager.trackEvent(event);
        Theme theme = themeArrayList.get(position); // get item selected from arrayList.
        boolean isSelected = theme.isApply();
        theme.isWatchAds();

        // Clicking the theme that is already applied only refreshes the grid.
        if (!isSelected) {
            resetStateApplyTheme();
            theme.setApply(true);
            //save pos in preference to preview theme when theme selected.
            preferencesHelper.putInt("theme_pos_selected", position);
            // The whole list is saved so that onCreate restores the apply state next time.
            Hawk.put("theme_list_preview", themeArrayList);
        }
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the apply flag on the theme at the stored position, and also on theme 0 unless
     * position 0 is the one being selected.
     */
    public void resetStateApplyTheme() {
        int savedPos = preferencesHelper.getInt("theme_pos_selected");
        themeArrayList.get(savedPos).setApply(false);

        Theme theme = themeArrayList.get(0);
        if (posThemeSelected != 0) {
            if (theme.isApply()) {
                theme.setApply(false);
            }
        }
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown as soon as it has loaded.
        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Hides the loading overlay; the theme is unlocked only if onRewarded fired before the
        // video closed.
        loadingView.setVisibility(View.GONE);
        if (isRewarded) { // unlock when already watched and completed rewardedVideoAd
            unlockTheme();
        }
    }

    /**
     * Works like picking a theme, but also marks it as unlocked by watching ads before saving the
     * position and the list.
     */
    private void unlockTheme() {
        resetStateApplyTheme();
        Theme theme = themeArrayList.get(posThemeSelected);
        theme.setApply(true);
        theme.setWatchAds(true);
        //save pos in preference to preview theme when theme selected.
        preferencesHelper.putInt("theme_pos_selected", posThemeSelected);
        Hawk.put("theme_list_preview", themeArrayList);
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Hides the overlay, tells the user no ad is available and closes the prompt dialog.
        loadingView.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.not_show_ads), Toast.LENGTH_SHORT).show();
        videoAlertDialog.dismiss();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * With a click listener attached, the overlay is clickable, so taps on it are consumed and do
     * not reach the views beneath.
     */
    @OnClick(R.id.loading_view)
    public void onLoadingViewClick() {

    }
}
