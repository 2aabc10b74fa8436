/*
 * Hosts one horizontally scrolling RecyclerView and keeps its pixel scroll position in the
 * attached ItemAdapter, so the position can be restored when an adapter is set again. Each scroll
 * event refreshes a local offset. That value is written to the adapter only when scrolling comes
 * to rest, and setItemAdapter reads it back and scrolls by it after layout. Every constructor
 * builds the list first, so setItemAdapter can always rely on recyclerView being present.
 */
package com.velvolor.applock.cross.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvolor.applock.cross.ItemAdapter;

public class HorizontalItemView extends RelativeLayout {

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    /**
     * Horizontal scroll offset in pixels.
     */
    private int lastScrollOffset = 0;

    /**
     * Builds the single list child that fills this layout; all three constructors call this before
     * anything else touches recyclerView.
     */
    private void init() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        addView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saving only on idle gives the adapter one value per drag or fling instead of one
                // per frame; before setItemAdapter runs, adapter is null and nothing is saved.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
                    adapter.setLastScrollOffset(lastScrollOffset);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeHorizontalScrollOffset returns the absolute distance from the list start
                // rather than the per-event delta dx, so the stored value can be replayed with a
                // single scrollBy.
                lastScrollOffset = recyclerView.computeHorizontalScrollOffset();
            }
        });
    }

    public HorizontalItemView(Context context) {
        super(context);
        init();
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The offset is read from and saved to the adapter passed in last.
     */
    public void setItemAdapter(ItemAdapter itemAdapter) {
        adapter = itemAdapter;
        recyclerView.setAdapter(itemAdapter);
        // Restores the saved pixel offset once the new items are laid out. For example, a stored
        // 480 scrolls the list 480 px to the right.
        recyclerView.post(() -> recyclerView.scrollBy(itemAdapter.getLastScrollOffset(), 0));
    }
}
