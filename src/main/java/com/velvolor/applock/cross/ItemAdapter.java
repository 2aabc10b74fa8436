/*
 * Shows a list of ItemCross entries, each in its own inflated cross_item view. The filling logic
 * lives in the static, public bindItem, so any cross_item view can be filled the same way. The
 * adapter only stores the scroll offset and never reads it itself.
 */
package com.velvolor.applock.cross;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.util.crossads.ListAdsCross;

import java.util.List;

/**
 * Lists the cross-promoted apps for HorizontalItemView, which keeps its scroll offset here.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    /**
     * The list passed in is held by reference and getItemCount reads its current size, so later
     * changes to it need a RecyclerView notify call before they show.
     */
    private final List<ListAdsCross.ItemCross> items;
    /**
     * Starts at 0; only the getter and setter touch it, so the owning view can restore its
     * position.
     */
    private int lastScrollOffset = 0;

    public ItemAdapter(List<ListAdsCross.ItemCross> items) {
        this.items = items;
    }

    public int getLastScrollOffset() {
        return lastScrollOffset;
    }

    public void setLastScrollOffset(int lastScrollOffset) {
        this.lastScrollOffset = lastScrollOffset;
    }

    /**
     * Fills a cross_item view. A tap opens the app's store page; the new-task flag lets a service
     * context (the lock overlay) start it too.
     */
    public static void bindItem(View itemView, ListAdsCross.ItemCross item) {
        ((ImageView) itemView.findViewById(R.id.cross_icon)).setImageResource(item.getIconRes());
        ((TextView) itemView.findViewById(R.id.cross_name)).setText(item.getNameRes());
        itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            // The package name is appended straight to the store link prefix.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_LINK + item.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item's layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
