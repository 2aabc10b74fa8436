/*
 * Builds the banner-slot cross-promotion view: one horizontal row, with a cross_item view for each
 * entry, bound by ItemAdapter.bindItem.
 */
package com.velvolor.applock.util.crossads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvolor.applock.R;
import com.velvolor.applock.cross.ItemAdapter;

import java.util.List;

/**
 * Builds the banner-slot cross-promotion: one row with the apps side by side.
 */
public class UtilAdsCrossAdaptive {

    public static View getLayoutCross(Context context, List<ListAdsCross.ItemCross> list) {
        // A new layout on each call, so callers never share rows; an empty list gives an empty
        // row.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (ListAdsCross.ItemCross item : list) {
            // Passing the row as parent without attaching resolves the item's layout params for a
            // LinearLayout, and the next line adds the view in list order.
            View itemView = LayoutInflater.from(context).inflate(R.layout.cross_item, layout, false);
            ItemAdapter.bindItem(itemView, item);
            layout.addView(itemView);
        }
        return layout;
    }
}
