/*
 * Feeds the theme screen's RecyclerView with one card per Theme. Each bind loads the preview image
 * with Glide. It then sets the badge, apply-button and watch-ads views from the Theme's free,
 * apply and watchAds flags. Taps on the image or the video-ads area go back to
 * ThemeActivity.onItemThemeClick with the row position. The row count comes from
 * Constants.themePreviewList, while row data comes from the list passed in, so both lists must
 * stay in step.
 */
package com.velvolor.applock.features.theme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.Theme;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ThemeActivity themeActivity;
    /**
     * Read by position in every bind. It must hold at least as many entries as
     * Constants.themePreviewList, or get(position) throws IndexOutOfBoundsException.
     */
    private ArrayList<Theme> themsPreview;

    public ThemeAdapter(Activity context, ThemeActivity themeActivity, ArrayList<Theme> themsPreview) {
        this.themeActivity = themeActivity;
        this.context = context;
        this.themsPreview = themsPreview;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeHolder themeHolder = (ThemeHolder) holder;
        // Disk and memory caching are both turned off. Each bind therefore reloads the image from
        // getPathTheme() instead of reusing an earlier copy at the same path.
        Glide.with(context).load(themsPreview.get(position).getPathTheme()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(themeHolder.imgTheme);
        checkThemeFree(themeHolder, position);
        // Order matters. applyTheme forces the apply layout visible and the watch-ads layout gone.
        // checkThemeWatchedAds then runs last and decides the final visibility of those two
        // layouts.
        applyTheme(themeHolder, position);
        checkThemeWatchedAds(themeHolder, position);
        // The lambda captures the position this bind received. It is not read again from the
        // holder at tap time.
        themeHolder.layoutWatchVideoAds.setOnClickListener(view -> themeActivity.onItemThemeClick(position));
        themeHolder.imgTheme.setOnClickListener(view -> themeActivity.onItemThemeClick(position));
    }

    /**
     * A theme whose ads are not yet watched shows the watch-ads layout in place of the apply
     * layout. Once watched, the apply layout is shown.
     */
    private void checkThemeWatchedAds(ThemeHolder holder, int position) {
        if (!themsPreview.get(position).isWatchAds()) {
            holder.layoutWatchAds.setVisibility(View.VISIBLE);
            holder.layoutApply.setVisibility(View.GONE);
        } else {
            holder.layoutWatchAds.setVisibility(View.GONE);
            holder.layoutApply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An applied theme shows the "applied" text on the bg_applied background with the tick hidden.
     * Any other theme shows "apply" with the tick visible.
     */
    private void applyTheme(ThemeHolder holder, int position) {
        boolean apply = themsPreview.get(position).isApply();
        holder.layoutApply.setVisibility(View.VISIBLE);
        holder.layoutWatchAds.setVisibility(View.GONE);
        if (apply) {
            holder.tvApply.setText(R.string.applied);
            holder.layoutApply.setBackgroundResource(R.drawable.bg_applied);
            holder.imgTick.setVisibility(View.GONE);
        } else {
            holder.tvApply.setText(R.string.apply);
            holder.layoutApply.setBackgroundResource(R.drawable.bg_apply);
            holder.imgTick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tvFree view is shown only for themes where isFree() is false.
     */
    private void checkThemeFree(ThemeHolder holder, int position) {
        if (!themsPreview.get(position).isFree()) {
            holder.tvFree.setVisibility(View.VISIBLE);
        } else {
            holder.tvFree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Sized from the shared constant list, not from themsPreview.
        return Constants.themePreviewList.size();
    }

    class ThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_theme)
        ImageView imgTheme;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        @BindView(R.id.layout_watch_ads_item)
        LinearLayout layoutWatchAds;
        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.layout_apply)
        LinearLayout layoutApply;
        @BindView(R.id.layout_watch_video_ads)
        RelativeLayout layoutWatchVideoAds;

        ThemeHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields above through
            // ThemeAdapter$ThemeHolder_ViewBinding. Every listed id must exist in item_theme.
            ButterKnife.bind(this, view);
        }
    }
}
