package com.velvolor.applock.util.crossads;

import com.velvolor.applock.Constants;
import com.velvolor.applock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's other apps shown where ads do not fill. Each opens its store page on tap.
 */
public class ListAdsCross {

    public static List<ItemCross> getListCrossNative() {
        List<ItemCross> list = new ArrayList<>();
        list.add(new ItemCross(Constants.PACKAGE_WATERMARK_PHOTO, R.string.cross_watermark_photo, R.drawable.ic_launcher));
        list.add(new ItemCross(Constants.PACKAGE_SPEEDTEST, R.string.cross_speedtest, R.drawable.ic_launcher));
        return list;
    }

    /**
     * The banner slot shows the same apps as the native slot.
     */
    public static List<ItemCross> getListCrossAdaptive() {
        return getListCrossNative();
    }

    public static class ItemCross {
        private final String packageName;
        private final int nameRes;
        private final int iconRes;

        public ItemCross(String packageName, int nameRes, int iconRes) {
            this.packageName = packageName;
            this.nameRes = nameRes;
            this.iconRes = iconRes;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
