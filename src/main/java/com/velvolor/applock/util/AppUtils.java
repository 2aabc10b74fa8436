/*
 * Static helpers that find which package is in the foreground and build lists of launchable apps
 * as ItemApplication or ItemAppScreenLock items. They also supply default package names, test for
 * home-screen apps and network access, and create folders under public DCIM storage. Each listing
 * method queries the package manager afresh for ACTION_MAIN plus CATEGORY_LAUNCHER activities.
 * State lives in static fields shared by every caller: the loading-dots counter, the package
 * stored by setLockPackage, and the launcher-package list that getListLauncherPackage rebuilds in
 * place on each call.
 */
package com.velvolor.applock.util;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.data.model.ItemApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    private static AlertDialog alertDialog;
    /**
     * Reused list, cleared and refilled by each getListLauncherPackage call, so any reference a
     * caller kept changes under it.
     */
    private static List<String> launcherPackages = new ArrayList<>();
    /**
     * Holds the value given to setLockPackage and read back by getCachePackage; starts empty.
     */
    private static String cachePackage = "";
    private static String currentPackage = "";

    /**
     * Cycles through four strings on successive calls, sharing pointAmount across all callers.
     * From -1 the counter goes to 0, 1 and 2, giving blank, one dot and two dots. The fourth call
     * hits 3, resets to -1 and returns three dots, so the fifth call starts over with blank.
     */
    public static String getPointLoading() {
        pointAmount += 1;
        switch (pointAmount) {
            case 0:
                return "   ";
            case 1:
                return ".  ";
            case 2:
                return ".. ";
            default:
                pointAmount = -1;
                break;
        }
        return "...";
    }

    /**
     * Declared after its use, which is legal for static fields; -1 makes the first increment land
     * on case 0.
     */
    private static int pointAmount = -1;

    public static String getCachePackage() {
        return cachePackage;
    }

    public static void setLockPackage(String cachePackage) {
        AppUtils.cachePackage = cachePackage;
    }

    /**
     * Returns the foreground package name, or an empty string when nothing is found. The source
     * depends on the SDK level: below Lollipop, the top activity of the first running task; at
     * Lollipop, the first running process name; above Lollipop, that process name overridden by
     * usage events.
     */
    public static String getTopTask(ActivityManager activityManager, UsageStatsManager usageStatsManager) {
        String topPackage = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
                topPackage = runningTaskInfoList.get(0).topActivity.getPackageName();

            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> tasks = activityManager.getRunningAppProcesses();
            if (tasks != null && tasks.size() != 0) {
                topPackage = tasks.get(0).processName;
            }
        } else {
            List<ActivityManager.RunningAppProcessInfo> tasks = activityManager.getRunningAppProcesses();
            if (tasks != null && tasks.size() != 0) {
                topPackage = tasks.get(0).processName;

                // Scans the last ten seconds (10,000 ms) of usage events, and each
                // MOVE_TO_FOREGROUND overwrites the result, so the latest such event wins. If none
                // occurred, the first process name stays. These events are read only when the
                // process list is non-empty.
                long currentTime = System.currentTimeMillis();
                UsageEvents.Event event = new UsageEvents.Event();
                UsageEvents stats = usageStatsManager.queryEvents(currentTime - 1000 * 10, currentTime);
                while (stats.hasNextEvent()) {
                    stats.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        topPackage = event.getPackageName();

                    }
                }
            }
        }
        return topPackage;
    }


    /**
     * Builds one unlocked item per launcher activity, skipping this app's own package, so a
     * package with two launcher activities yields two items. Labels come from loadLabel on each
     * ResolveInfo.
     */
    public static ArrayList<ItemApplication> getAllListApp(Context mContext) {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager mPackageManager = mContext.getPackageManager();
        List<ResolveInfo> listMayHaveApp = mPackageManager.queryIntentActivities(mainIntent, 0);
        ArrayList<ItemApplication> listResult = new ArrayList<>();
        for (ResolveInfo item : listMayHaveApp) {
            if (!mContext.getPackageName().equals(item.activityInfo.packageName)) {
                ItemApplication temp = new ItemApplication();
                temp.setNamePackage(item.activityInfo.packageName);
                temp.setNameApp(item.loadLabel(mPackageManager).toString());
                temp.setLock(false);
                temp.setRecommand(0);
                listResult.add(temp);
            }

        }
        return listResult;
    }

    /**
     * Same query and filtering as getAllListApp, but produces screen-lock items with the
     * screen-lock flag cleared.
     */
    public static ArrayList<ItemAppScreenLock> getAllListAppScreenLock(Context mContext) {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager mPackageManager = mContext.getPackageManager();
        List<ResolveInfo> listMayHaveApp = mPackageManager.queryIntentActivities(mainIntent, 0);
        ArrayList<ItemAppScreenLock> listResult = new ArrayList<>();
        for (ResolveInfo item : listMayHaveApp) {
            if (!mContext.getPackageName().equals(item.activityInfo.packageName)) {
                ItemAppScreenLock temp = new ItemAppScreenLock();
                temp.setNamePackage(item.activityInfo.packageName);
                temp.setNameApp(item.loadLabel(mPackageManager).toString());
                temp.setScreenLock(false);
                listResult.add(temp);
            }
        }
        return listResult;
    }

    /**
     * Returns an item for the first launcher activity matching packName, named through
     * getAppNameFromPkgName. If no launcher activity belongs to that package, the new
     * ItemApplication comes back with no setter called, so callers cannot rely on its fields.
     */
    public static ItemApplication getItemApplicationByPackageName(Context mContext, String packName) {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager mPackageManager = mContext.getPackageManager();
        List<ResolveInfo> listMayHaveApp = mPackageManager.queryIntentActivities(mainIntent, 0);
        ItemApplication temp = new ItemApplication();
        for (ResolveInfo item : listMayHaveApp) {
            if (packName.equals(item.activityInfo.packageName)) {
                temp.setNamePackage(item.activityInfo.packageName);
                temp.setNameApp(AppUtils.getAppNameFromPkgName(mContext, item.activityInfo.packageName));
                temp.setLock(false);
                temp.setRecommand(0);
                break;
            }
        }
        return temp;
    }

    /**
     * Looks up the application label. When the package is not installed, the exception is printed
     * and an empty string is returned.
     */
    public static String getAppNameFromPkgName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a new list of ten fixed package names on each call, so callers may change it freely.
     */
    public static ArrayList<String> getPackageLockByDefault() {
        ArrayList<String> listPack = new ArrayList<>();
        listPack.add("com.facebook.katana");
        listPack.add("com.facebook.orca");
        listPack.add("com.android.contacts");
        listPack.add("com.google.android.apps.messaging");
        listPack.add("com.android.chrome");
        listPack.add("com.android.settings");
        listPack.add("com.instagram.android");
        listPack.add("com.twitter.android");
        listPack.add("org.mozilla.firefox");
        listPack.add("com.android.dialer");
        return listPack;
    }

    /**
     * Collects the package of every activity answering ACTION_MAIN with CATEGORY_HOME, that is,
     * the installed home-screen apps. With a null context the list is left empty.
     */
    private static List<String> getListLauncherPackage(Context context) {
        launcherPackages.clear();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        if (context != null) {
            final PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
            if (!resolves.isEmpty()) {
                for (ResolveInfo res : resolves) {
                    launcherPackages.add(res.activityInfo.packageName);
                }
            }
        }
        return launcherPackages;
    }

    /**
     * True when packageName belongs to a home-screen app; rebuilds the shared launcher list on
     * every call.
     */
    public static boolean checkLauncher(Context mContext, String packageName) {
        List<String> currentPackages = getListLauncherPackage(mContext);
        return currentPackages.contains(packageName);
    }

    /**
     * False when the connectivity service is unavailable or there is no active network; otherwise
     * reports whether the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Returns the path of folderName inside the public DCIM directory, creating it and any missing
     * parents first if it is absent. The same path string comes back whether the folder already
     * existed or was just created.
     */
    public static String makeAppFolder(String folderName) {
        File folder;
        String strFolderName;
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + folderName);
        if (!folder.exists()) {
            folder.mkdirs();
            strFolderName = folder.getPath();
        } else {
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + folderName;
            strFolderName = new File(folderPath).getPath();
        }
        return strFolderName;
    }

    /**
     * Same as makeAppFolder, but for a full path given by the caller.
     */
    public static String makeSubAppFolder(String folderPath) {
        File folder;
        String strFolderName;
        folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
            strFolderName = folder.getPath();
        } else {
            strFolderName = new File(folderPath).getPath();
        }
        return strFolderName;
    }


}
