/*
 * Feeds a RecyclerView of installed apps with lock toggles, surrounded by zero-size ad rows.
 * setDefaultApps and setNormalApps each store a list and call mergeList. Once both lists are
 * present, mergeList builds applications, the single list behind the item count and positions.
 * getViewType maps each position to a row kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the item rows. A tap on an item row goes through updateItem, which
 * checks two permissions, flips and saves the lock, and posts a sticky AllAppEvent; updateAppInfo
 * applies lock changes made elsewhere, matched by package name.
 */
package com.velvolor.applock.features.main.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaria.tracker.analystic.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.AllAppEvent;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.util.PermissionUtils;
import com.velvolor.applock.util.glide.GlideApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Row kinds returned by getViewType; the numbers only need to be distinct and to match the cases
   * in onCreateViewHolder.
   */
  private final int TYPE_TOP_ADS = 0;
  private final int TYPE_TOP_ITEM_RECOMMEND = 1;
  private final int TYPE_CENTER_ITEM = 2;
  private final int TYPE_BOTTOM_ITEM = 3;
  private final int TYPE_BOTTOM_ADS = 4;
  private final int TYPE_TOP_ITEM_APPS = 5;
  private final int TYPE_ADS_CROSS = 6;

  /**
   * Shared by every item holder. Only ItemTopDefaultHolder's delayed callback sets it; once it is
   * true, each holder hides its progress bar at the start of onBind. The not-loaded branch later
   * in onBind shows the bar again.
   */
  private boolean hideProgressBar;
  private Activity context;
  /**
   * Null until mergeList has both source lists. The entries are ItemApplication rows plus null
   * placeholders for the ad and cross-banner rows.
   */
  private List<ItemApplication> applications;

  private List<ItemApplication> defaultApps;
  private List<ItemApplication> normalApps;
  /**
   * Overwritten by every onBind, so it holds the info of the most recently bound row.
   */
  private ApplicationInfo applicationInfo;
  public AnalyticsManager analyticsManager;

  @Inject
  public AllAppAdapter(Activity context) {
    this.context = context;
    analyticsManager = AnalyticsManager.getInstance();
  }

  @Override
  public int getItemViewType(int position) {
    return getViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    switch (viewType) {
      case TYPE_TOP_ADS: {
        view =
          LayoutInflater.from(context).inflate(R.layout.item_app_ads, parent, false);
        AdsViewHolder viewHolder = new AdsViewHolder(view, "Applock_AllAppTabFooter");
        // Zero width and height make the ad row take no space in the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        // topView is made visible for the top ad here; bottomView is made visible for the bottom
        // ad in the case below.
        viewHolder.showMarginTop();
        return viewHolder;
      }
      case TYPE_TOP_ITEM_RECOMMEND:
        view = LayoutInflater.from(context).inflate(R.layout.item_app_top_recommend, parent, false);
        return new ItemTopDefaultHolder(view);
      case TYPE_TOP_ITEM_APPS:
        view = LayoutInflater.from(context).inflate(R.layout.item_app_top_normal, parent, false);
        return new ItemTopNormalHolder(view);
      case TYPE_CENTER_ITEM:
        view = LayoutInflater.from(context).inflate(R.layout.item_app_center, parent, false);
        return new ItemCenterHolder(view);
      case TYPE_BOTTOM_ITEM:
        view = LayoutInflater.from(context).inflate(R.layout.item_app_bottom, parent, false);
        return new ItemBottomHolder(view);
      case TYPE_BOTTOM_ADS: {
        view = LayoutInflater.from(context).inflate(R.layout.item_app_ads, parent, false);
        AdsViewHolder viewHolder = new AdsViewHolder(view, "Applock_AllAppTabHeader");
        viewHolder.showMarginBottom();
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return viewHolder;
      }
      // The cross banner also gets zero size, so its null entry takes no visible space either.
      case TYPE_ADS_CROSS: {
        view =
          LayoutInflater.from(context).inflate(R.layout.item_cross_banner, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return new AdsCrossHolder(view);
      }
      // getViewType yields only the seven constants above, so this fallback center layout covers
      // any other value passed in.
      default:
        view = LayoutInflater.from(context).inflate(R.layout.item_app_center, parent, false);
        return new ItemCenterHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Only the four item holders need binding; ad and cross-banner holders are left as inflated,
    // so the null entries in applications are never read here.
    if (holder instanceof ItemTopNormalHolder) {
      ((ItemTopNormalHolder) holder).onBind(position);
    } else if (holder instanceof ItemTopDefaultHolder) {
      ((ItemTopDefaultHolder) holder).onBind(position);
    } else if (holder instanceof ItemBottomHolder) {
      ((ItemBottomHolder) holder).onBind(position);
    } else if (holder instanceof ItemCenterHolder) {
      ((ItemCenterHolder) holder).onBind(position);
    }
  }

  @Override
  public int getItemCount() {
    return applications.size();
  }

  public void updateAppInfo(ItemApplication application) {
    // Only the lock flag is copied onto the existing entry. If the package is not in the list
    // (index -1), nothing is changed or redrawn.
    int index = getAppIndex(application.getNamePackage());

    if (index != -1) {
      applications.get(index).setLock(application.isLock());
      notifyItemChanged(index);
    }
  }

  private int getAppIndex(String namePackage) {
    // A linear scan that returns the first match. Null placeholder rows are skipped, and
    // namePackage must be non-null because equals is called on it.
    int index = -1;

    for (int i = 0; i < applications.size(); i++) {
      ItemApplication application = applications.get(i);
      if (application != null && namePackage.equals(application.getNamePackage())) {
        index = i;
        break;
      }
    }
    return index;
  }

  private void updateItem(int position) {
    // Both permissions are needed before anything changes. Without the first, the request dialog
    // opens; with the first but without draw-over-other-apps, its settings dialog opens. In either
    // case the lock stays as it was.
    if (PermissionUtils.isGragUsageAccess(context)) {
      if (PermissionUtils.checkDrawOnOtherApp(context)) {
        ItemApplication application = applications.get(position);

        application.setLock(!application.isLock());
        // update is called on the entry itself after the flip, and then the row is redrawn at the
        // same position.
        application.update();
        notifyItemChanged(position);
        // postSticky keeps this event as the latest AllAppEvent, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(new AllAppEvent(application));
      }
      else {
        PermissionUtils.showDialogSettingDrawOnOtherApp(context);
      }
    } else {
      PermissionUtils.showDialogRequestPermission(context);
    }
  }

  class AdsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    AdsViewHolder(View view, String screenName) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void showMarginBottom() {
      bottomView.setVisibility(View.VISIBLE);
    }

    void showMarginTop() {
      topView.setVisibility(View.VISIBLE);
    }
  }

  class ItemTopDefaultHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar_recommend)
    ProgressBar progressBarRecommend;

    @BindView(R.id.layout_app_recommend)
    LinearLayout layoutAppRecommend;

    @BindView(R.id.img_app_icon)
    ImageView imgAppIcon;

    @BindView(R.id.txt_app_title)
    TextView txtAppTitle;

    @BindView(R.id.btn_lock)
    ImageView btnLock;

    /**
     * Position from the last bind, read by onClick to pick the entry to toggle.
     */
    private int position;

    ItemTopDefaultHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void onBind(int position) {
      this.position = position;
      // For rows already loaded, this hides a progress bar that a recycled view may still show
      // from its previous row.
      if (hideProgressBar) {
        progressBarRecommend.setVisibility(View.GONE);
      }
      ItemApplication app = applications.get(position);
      // If the package is not found, the icon is cleared, so the recycled view does not keep
      // another app's icon.
      try {
        applicationInfo = context.getPackageManager()
          .getApplicationInfo(app.getNamePackage(), 0);

        GlideApp.with(context)
          .load(applicationInfo)
          .into(imgAppIcon);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        GlideApp.with(context).clear(imgAppIcon);
      }

      txtAppTitle.setText(app.getNameApp());
      if (app.isLock()) {
        // Lock icons skip both the disk and the memory cache, so each bind loads the drawable
        // afresh.
        Glide.with(context).load(R.drawable.ic_locked).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }
      else {
        Glide.with(context).load(R.drawable.ic_unlock).apply(new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }

      // On the first bind of an entry, the content stays INVISIBLE, keeping its space, while the
      // bar shows for 1500 ms. The callback then reveals the content, sets the shared
      // hideProgressBar and marks the entry loaded, so later binds take the else branch at once.
      if (!applications.get(position).isLoaded()) {
        progressBarRecommend.setVisibility(View.VISIBLE);
        layoutAppRecommend.setVisibility(View.INVISIBLE);

        // The callback captures this call's position argument rather than the field read by
        // onClick.
        new Handler().postDelayed(() -> {
          progressBarRecommend.setVisibility(View.GONE);
          hideProgressBar = true;
          layoutAppRecommend.setVisibility(View.VISIBLE);
          applications.get(position).setLoaded(true);
        }, 1500L);
      }
      else {
        layoutAppRecommend.setVisibility(View.VISIBLE);
      }
    }

    @OnClick({
      R.id.btn_lock, R.id.layout_item
    })
    void onClick() {
      // Both the lock button and the whole row land here through the binding class's debounced
      // listeners.
      updateItem(position);
    }
  }

  class ItemTopNormalHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar_normal)
    ProgressBar progressBarNormal;

    @BindView(R.id.layout_app_normal)
    LinearLayout layoutAppNormal;

    @BindView(R.id.img_app_icon)
    ImageView imgAppIcon;

    @BindView(R.id.txt_app_title)
    TextView txtAppTitle;

    @BindView(R.id.btn_lock)
    ImageView btnLock;

    private int position;

    ItemTopNormalHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @OnClick({
      R.id.btn_lock, R.id.layout_item
    })
    void onClick() {
      updateItem(position);
    }

    /**
     * Follows the same flow as ItemTopDefaultHolder.onBind, except that its delayed callback
     * leaves hideProgressBar unchanged and makes the bar INVISIBLE, so the bar keeps its space.
     */
    void onBind(int position) {
      this.position = position;
      if (hideProgressBar) {
        progressBarNormal.setVisibility(View.GONE);
      }
      ItemApplication app = applications.get(position);
      try {
        applicationInfo = context.getPackageManager()
          .getApplicationInfo(app.getNamePackage(), 0);

        GlideApp.with(context)
          .load(applicationInfo)
          .into(imgAppIcon);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        GlideApp.with(context).clear(imgAppIcon);
      }

      txtAppTitle.setText(app.getNameApp());
      if (app.isLock()) {
        Glide.with(context).load(R.drawable.ic_locked).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }
      else {
        Glide.with(context).load(R.drawable.ic_unlock).apply(new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }

      if (!applications.get(position).isLoaded()) {
        progressBarNormal.setVisibility(View.VISIBLE);
        layoutAppNormal.setVisibility(View.INVISIBLE);
        new Handler()
          .postDelayed(() -> {
            progressBarNormal.setVisibility(View.INVISIBLE);
            layoutAppNormal.setVisibility(View.VISIBLE);
            applications.get(position)
              .setLoaded(true);
          }, 1500L);
      }
      else {
        layoutAppNormal.setVisibility(View.VISIBLE);
      }
    }
  }

  class ItemCenterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar_center)
    ProgressBar progressBarCenter;

    @BindView(R.id.layout_app_center)
    LinearLayout layoutAppCenter;

    @BindView(R.id.img_app_icon)
    ImageView imgAppIcon;

    @BindView(R.id.txt_app_title)
    TextView txtAppTitle;

    @BindView(R.id.btn_lock)
    ImageView btnLock;

    private int position;

    ItemCenterHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @OnClick({
      R.id.btn_lock, R.id.layout_item
    })
    void onClick() {
      updateItem(position);
    }

    /**
     * Works like the other item holders: it stores the position, loads the icon and title, picks
     * the lock drawable, and holds the content behind a one-time 1500 ms delay keyed on the
     * entry's loaded flag.
     */
    void onBind(int position) {
      this.position = position;

      if (hideProgressBar) {
        progressBarCenter.setVisibility(View.GONE);
      }

      ItemApplication app = applications.get(position);
      try {
        applicationInfo = context.getPackageManager()
          .getApplicationInfo(app.getNamePackage(), 0);

        GlideApp.with(context)
          .load(applicationInfo)
          .into(imgAppIcon);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        // Clearing the target also cancels any icon load still pending for this view.
        GlideApp.with(context).clear(imgAppIcon);
      }

      txtAppTitle.setText(app.getNameApp());
      if (app.isLock()) {
        Glide.with(context).load(R.drawable.ic_locked).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      } else {
        Glide.with(context).load(R.drawable.ic_unlock).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }

      if (!applications.get(position).isLoaded()) {
        progressBarCenter.setVisibility(View.VISIBLE);
        layoutAppCenter.setVisibility(View.INVISIBLE);

        new Handler()
          .postDelayed(() -> {
            progressBarCenter.setVisibility(View.GONE);
            layoutAppCenter.setVisibility(View.VISIBLE);
            applications.get(position).setLoaded(true);
          }, 1500L);
      }
      else {
        layoutAppCenter.setVisibility(View.VISIBLE);
      }
    }
  }

  class ItemBottomHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar_bottom)
    ProgressBar progressBarBottom;

    @BindView(R.id.layout_app_bottom)
    LinearLayout layoutAppbottom;

    @BindView(R.id.img_app_icon)
    ImageView imgAppIcon;

    @BindView(R.id.txt_app_title)
    TextView txtAppTitle;

    @BindView(R.id.btn_lock)
    ImageView btnLock;

    private int position;

    ItemBottomHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @OnClick({
      R.id.btn_lock, R.id.layout_item
    })
    void onClick() {
      updateItem(position);
    }

    /**
     * Used for the last default row and the last normal row; binding works as in the center
     * holder, with this holder's own progress bar and layout.
     */
    void onBind(int position) {
      this.position = position;

      if (hideProgressBar) {
        progressBarBottom.setVisibility(View.GONE);
      }
      ItemApplication app = applications.get(position);
      try {
        applicationInfo = context.getPackageManager()
          .getApplicationInfo(app.getNamePackage(), 0);

        GlideApp.with(context)
          .load(applicationInfo)
          .into(imgAppIcon);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        GlideApp.with(context).clear(imgAppIcon);
      }

      txtAppTitle.setText(app.getNameApp());
      if (app.isLock()) {
        Glide.with(context).load(R.drawable.ic_locked).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      } else {
        Glide.with(context).load(R.drawable.ic_unlock).apply(new RequestOptions().diskCacheStrategy
          (DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
      }

      if (!applications.get(position).isLoaded()) {
        progressBarBottom.setVisibility(View.VISIBLE);
        layoutAppbottom.setVisibility(View.INVISIBLE);

        new Handler()
          .postDelayed(() -> {
            progressBarBottom.setVisibility(View.GONE);
            layoutAppbottom.setVisibility(View.VISIBLE);
            applications.get(position).setLoaded(true);
          }, 1500L);
      }
      else {
        layoutAppbottom.setVisibility(View.VISIBLE);
      }
    }
  }

  class AdsCrossHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_ad_banner)
    TextView tvAdBanner;

    @BindView(R.id.img_cross_banner)
    ImageView imgCrossBanner;

    AdsCrossHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      // Tapping the banner text opens the fixed address through an ACTION_VIEW intent started from
      // the adapter's Activity.
      tvAdBanner.setOnClickListener(v -> {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example"));
        context.startActivity(i);
      });

      imgCrossBanner.setOnClickListener(v -> {

      });
    }
  }

  /**
   * Either setter may come first; rows appear only after the other list is also set.
   */
  public void setDefaultApps(List<ItemApplication> defaultApps) {
    this.defaultApps = defaultApps;
    mergeList();
  }

  public void setNormalApps(List<ItemApplication> normalApps) {
    this.normalApps = normalApps;
    mergeList();
  }

  /**
   * Once applications exists, later calls leave it unchanged. Defaults come first, so a package
   * found in both lists keeps its default entry. Example: defaults [a, b] and normals [b, c] give
   * [null, a, b, null, c, null].
   */
  private void mergeList() {
    if (defaultApps != null && normalApps != null && applications == null) {
      List<ItemApplication> allApps = new ArrayList<>();
      allApps.addAll(defaultApps);
      allApps.addAll(normalApps);
      applications = new ArrayList<>();
      // Leading and trailing null entries are the ad rows; the one after the defaults is the
      // cross-banner row.
      applications.add(null);
      Set<String> seenPackages = new HashSet<>();
      for (ItemApplication app : allApps) {
        if (seenPackages.add(app.getNamePackage())) {
          applications.add(app);
        }
      }
      // The cross-banner null goes right after the default apps. It is inserted only when defaults
      // is non-empty and the list already holds more than the leading null plus defaultApps.size()
      // entries. For example, defaults [a] and normals [a] give [null, a, null], with no banner
      // row.
      if (!defaultApps.isEmpty() && applications.size() > defaultApps.size() + 1) {
        applications.add(defaultApps.size() + 1, null);
      }
      applications.add(null);
    }
  }

  /**
   * The checks run in order, so the first match wins where positions coincide. For example, with
   * one default app, position 1 is the recommend row, not a bottom row; the last row is always the
   * bottom ad, even in [null, null] or [null, app, null]. Example with 3 defaults
   * and 4 normals, no duplicates, 10 rows: 0 top ad, 1 recommend, 2 center, 3 bottom, 4 cross
   * banner, 5 normal top, 6 center, 7 center, 8 bottom, 9 bottom ad.
   */
  private int getViewType(int position) {
    if (position == 0) {
      return TYPE_TOP_ADS;
    }
    else if (position == applications.size() - 1) {
      return TYPE_BOTTOM_ADS;
    }
    else if (position == 1) {
      return TYPE_TOP_ITEM_RECOMMEND;
    }
    else if (position == defaultApps.size()) {
      return TYPE_BOTTOM_ITEM;
    }
    else if (position == defaultApps.size() + 1) {
      return TYPE_ADS_CROSS;
    }
    else if (position == defaultApps.size() + 2) {
      return TYPE_TOP_ITEM_APPS;
    }
    else if (position == applications.size() - 2) {
      return TYPE_BOTTOM_ITEM;
    }
    else {
      return TYPE_CENTER_ITEM;
    }
  }
}
