/*
 * Shared constants: keys for preferences and Hawk, the five billing product ids with their flag
 * keys, lock-type codes, request codes, external addresses and two theme drawable lists. Interface
 * fields are implicitly public static final, but the three lists are mutable ArrayLists filled by
 * instance-initializer blocks, so the final reference does not stop code from adding or removing
 * entries. Each billing product name appears twice, as a named string and inside skuList, and
 * other code reads skuList by position.
 */
package com.velvolor.applock;

import com.velvolor.applock.data.model.Theme;

import java.util.ArrayList;
import java.util.List;

public interface Constants {
    String PREF_FILE_NAME = "applock_pref_file";
    String KEY_USING_PATTERN = "pattern";
    String KEY_USING_FINGERPRINT = "finger_print";
    String KEY_SHOW_AD = "KEY_SHOW_AD";
    String KEY_NOT_SUPPORT_FINGER_SPRINT = "KEY_NOT_SUPPORT_FINGER_SPRINT";
    String KEY_CONTENT_PINCODE = "pinCode";
    String KEY_CONTENT_PATTERN = "set_pattern";
    String FINGERPRINT_KEY = "FINGERPRINT_KEY";
    String ONOFF_FINGER = "ONOFF_FINGER";
    String ENABLE_INTRUDER_SELFIE = "ENABLE_INTRUDER_SELFIE";
    String ENABLE_KEEP_SCREEN_BRIGHTNESS = "ENABLE_KEEP_SCREEN_BRIGHTNESS";
    String PKG_NEW_APP_INSTALL = "PKG_NEW_APP_INSTALL";
    String PACKAGE_LOCK = "PACKAGE_LOCK";
    String SCREEN_TIME_OUT_MILISS = "SCREEN_TIME_OUT_MILISS";
    String APPLOCK_ACTION = "APPLOCK_ACTION";
    String PIN_PATTERN_INPUT1 = "PIN_PATTERN_INPUT1";

    String FIRST_OPEN_APP = "FIRST_OPEN_APP";

    /**
     * Hawk keys holding true or false per product; AppLockApplication sets them from the billing
     * query and resets all five together when nothing is found or the connection drops.
     */
    String STATE_BILLING_REMOVE_ADS = "STATE_BILLING_REMOVE_ADS";
    String STATE_BILLING_SCREEN_LOCK = "STATE_BILLING_SCREEN_LOCK";
    String STATE_BILLING_INTRUDER_SELFILE = "STATE_BILLING_INTRUDER_SELFILE";
    String STATE_BILLING_PRO1 = "STATE_BILLING_PRO1";
    String STATE_BILLING_PRO2 = "STATE_BILLING_PRO2";

    String BILLING_REMOVE_ADS_NAME = "remove_ads";
    String BILLING_SCREEN_LOCK_NAME = "screen_lock";
    String BILLING_INTRUDER_SELFILE_NAME = "intruder_selfile";
    String BILLING_PRO1_NAME = "pro_1";
    String BILLING_PRO2_NAME = "pro_2";

    /**
     * Order matters: AppLockApplication reads indexes 0 to 4 as remove ads, screen lock, intruder
     * selfie, pro 1 and pro 2, so reordering or inserting here changes which flag a purchase sets.
     */
    List<String> skuList = new ArrayList<String>() {{
        add(BILLING_REMOVE_ADS_NAME);
        add(BILLING_SCREEN_LOCK_NAME);
        add(BILLING_INTRUDER_SELFILE_NAME);
        add(BILLING_PRO1_NAME);
        add(BILLING_PRO2_NAME);
    }};

    String THEME_LIST_PREVIEW = "theme_list_preview";

    /**
     * Three distinct codes for the lock methods: 0 pin, 1 fingerprint, 2 pattern.
     */
    int TYPE_PIN_CODE = 0;
    int TYPE_FINGER_PRINT = 1;
    int TYPE_PATTERN = 2;
    String POSITION_THEME_SELECTED = "theme_pos_selected";
    String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";
    String DRAW_ON_OTHER_APP_PERMISSION = "DRAW_ON_OTHER_APP_PERMISSION";
    String URL_INHOUSE_ADS = "http://studio-apps-blog.example/2020/06/inhouse-ads.html";
    String POLICY_URL = "http://studio-blog.example/2020/06/policy-applock-fingerprint.html";

    int MAX_SHOW_AD = 2;

    String TYPE_IMAGE = ".webp";
    String PACKAGE_WATERMARK_PHOTO = "com.velvolor.addwatermark";
    String PACKAGE_SPEEDTEST = "com.GDT.speedtest.internet";

    int REQ_CODE_CAMERA_PERMISSION = 1253;
    int PERMISSION_REQUEST_CODE = 1;

    /**
     * Stored in Hawk under THEME_LIST_PREVIEW on each start. Entries are not sorted by id but
     * follow the drawable order 1, 2, 3, 9 to 17, 5, 7, 18, 20 to 23, 4, 6, 8, and only the first
     * entry passes true as its third argument.
     */
    ArrayList<Theme> themePreviewList = new ArrayList<Theme>() {{
        add(new Theme(1, R.drawable.ic_theme_preview_default, true, true, true));
        add(new Theme(2, R.drawable.ic_theme_pre_1, false, true, true));
        add(new Theme(3, R.drawable.ic_theme_pre_2, false, true, true));
        add(new Theme(9, R.drawable.ic_theme_pre_9, false, true, true));
        add(new Theme(10, R.drawable.ic_theme_pre_10, false, true, true));
        add(new Theme(11, R.drawable.ic_theme_pre_11, false, true, true));
        add(new Theme(12, R.drawable.ic_theme_pre_12, false, true, true));
        add(new Theme(13, R.drawable.ic_theme_pre_13, false, true, true));
        add(new Theme(14, R.drawable.ic_theme_pre_14, false, true, true));
        add(new Theme(15, R.drawable.ic_theme_pre_15, false, true, true));
        add(new Theme(16, R.drawable.ic_theme_pre_16, false, true, true));
        add(new Theme(17, R.drawable.ic_theme_pre_17, false, true, true));
        add(new Theme(5, R.drawable.ic_theme_pre_5, false, true, true));
        add(new Theme(7, R.drawable.ic_theme_pre_7, false, true, true));
        add(new Theme(18, R.drawable.ic_theme_pre_18, false, true, true));
        add(new Theme(20, R.drawable.ic_theme_pre_20, false, true, true));
        add(new Theme(21, R.drawable.ic_theme_pre_21, false, true, true));
        add(new Theme(22, R.drawable.ic_theme_pre_22, false, true, true));
        add(new Theme(23, R.drawable.ic_theme_pre_23, false, true, true));
        add(new Theme(4, R.drawable.ic_theme_pre_4, false, true, true));
        add(new Theme(6, R.drawable.ic_theme_pre_6, false, true, true));
        add(new Theme(8, R.drawable.ic_theme_pre_8, false, true, true));
    }};

    int FINGERPRINT_AUTH_SUCCESS = 3;
    int FINGERPRINT_AUTH_ERROR = 4;

    /**
     * Holds 22 drawables in the same order as the 22 entries of themePreviewList, so position i
     * names the same theme number in both: position 3 is Theme id 9 there and ic_theme_full09
     * here, and position 0 pairs the default preview with ic_bg_start.
     */
    ArrayList<Integer> themeList = new ArrayList<Integer>() {{
        add(R.drawable.ic_bg_start);
        add(R.drawable.ic_theme_full1);
        add(R.drawable.ic_theme_full2);
        add(R.drawable.ic_theme_full09);
        add(R.drawable.ic_theme_full10);
        add(R.drawable.ic_theme_full11);
        add(R.drawable.ic_theme_full12);
        add(R.drawable.ic_theme_full13);
        add(R.drawable.ic_theme_full14);
        add(R.drawable.ic_theme_full15);
        add(R.drawable.ic_theme_full16);
        add(R.drawable.ic_theme_full17);
        add(R.drawable.ic_theme_full5);
        add(R.drawable.ic_theme_full7);
        add(R.drawable.ic_theme_full18);
        add(R.drawable.ic_theme_full20);
        add(R.drawable.ic_theme_full21);
        add(R.drawable.ic_theme_full22);
        add(R.drawable.ic_theme_full23);
        add(R.drawable.ic_theme_full4);
        add(R.drawable.ic_theme_full6);
        add(R.drawable.ic_theme_full8);
    }};
}
