/*
 * Builds the native-slot cross-promotion view: a HorizontalItemView that fills the width and is
 * fed by an ItemAdapter over the given list.
 */
package com.velvolor.applock.util.crossads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvolor.applock.cross.ItemAdapter;
import com.velvolor.applock.cross.item.HorizontalItemView;

import java.util.List;

/**
 * Builds the native-slot cross-promotion: a horizontal list of the apps.
 */
public class UtilAdsCrossNative {
    /**
     * Created eagerly when the class loads; the object keeps no state, so one shared instance
     * serves all callers.
     */
    private static final UtilAdsCrossNative instance = new UtilAdsCrossNative();

    public static UtilAdsCrossNative getInstance() {
        return instance;
    }

    public View getLayoutCross(Context context, List<ListAdsCross.ItemCross> list) {
        HorizontalItemView view = new HorizontalItemView(context);
        // Full width and only as tall as its items.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A new adapter over the caller's list for each call.
        view.setItemAdapter(new ItemAdapter(list));
        return view;
    }
}
