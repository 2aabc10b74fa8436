package com.velvolor.applock.features.appinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.data.database.ListAppFlow;
import com.velvolor.applock.data.database.ListAppScreenLockFlow;
import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.util.AppUtils;

/**
 * Adds a newly installed launcher app to both tables, unlocked and without screen lock. Rows that
 * already exist are left as they are, so a changed package keeps its lock.
 */
public class NewAppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData().getSchemeSpecificPart();
        // Packages without a launcher activity come back with no package name.
        ItemApplication itemApplication = AppUtils.getItemApplicationByPackageName(context, packageName);
        if (itemApplication.getNamePackage() == null) {
            return;
        }
        AppLockApplication application = AppLockApplication.get(context);
        ListAppFlow listAppFlow = application.getListAppFlow();
        if (listAppFlow.getItemApplicationByPackageName(packageName) == null) {
            listAppFlow.insertApplication(itemApplication);
        }
        ListAppScreenLockFlow listAppScreenLockFlow = application.getListAppScreenLockFlow();
        if (listAppScreenLockFlow.getItemAppScreenLockByPackageName(packageName) == null) {
            listAppScreenLockFlow.insertApplication(new ItemAppScreenLock(packageName, itemApplication.getNameApp(), false));
        }
    }
}
