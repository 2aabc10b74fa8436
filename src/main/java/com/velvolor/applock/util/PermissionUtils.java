/*
 * Checks and requests two special permissions: usage-stats access and drawing over other apps.
 * Each check returns true on SDK levels where the permission does not apply. Each request method
 * posts a sticky KeepScreenEvent on the default EventBus, then shows a dialog from a shared layout
 * whose agree button opens the matching system settings screen. Both dialogs are stored in one
 * static field that the button handlers read when clicked.
 */
package com.velvolor.applock.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.KeepScreenEvent;

import org.greenrobot.eventbus.EventBus;

public class PermissionUtils {
    /**
     * Most recent dialog built by either show method; button handlers dismiss whatever this holds
     * at click time.
     */
    private static AlertDialog alertDialog;

    /**
     * Above KitKat, reads the GET_USAGE_STATS app op for this app's uid. MODE_DEFAULT means no
     * explicit choice, so the manifest permission check decides. Any other mode counts as granted
     * only when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED give false. KitKat and below
     * return true.
     */
    public static boolean isGragUsageAccess(Context mContext) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), mContext.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                granted = (mContext.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
            } else {
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
        } else {
            granted = true;
        }
        return granted;
    }


    public static void showDialogRequestPermission(Context context) {
        // Posted sticky before the dialog appears, so a subscriber registered later still receives
        // it.
        EventBus.getDefault().postSticky(new KeepScreenEvent());
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_data_access, null);
        TextView txtBodyPermission = mView.findViewById(R.id.txt_body_permission);
        txtBodyPermission.setText(Html.fromHtml(context.getResources().getString(R.string.body_request_permission)));
        mView.findViewById(R.id.btn_disagree).setOnClickListener(v -> alertDialog.dismiss());
        // Opens the usage-access settings list. If starting it throws for any reason, a toast is
        // shown and the dialog stays open.
        mView.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            }

            try {
                context.startActivity(intent);
                alertDialog.dismiss();
            } catch (Exception ex) {
                Toast.makeText(context, context.getString(R.string.can_not_open_permission_setting), Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The overlay permission exists from Android M; earlier versions always report true.
     */
    public static boolean checkDrawOnOtherApp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    /**
     * Takes an Activity rather than a Context because the overlay settings screen is launched with
     * startActivityForResult. Uses the same dialog layout, with the overlay explanation text as
     * its body.
     */
    public static void showDialogSettingDrawOnOtherApp(Activity context) {
        EventBus.getDefault().postSticky(new KeepScreenEvent());
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_data_access, null);
        TextView txtBodyPermission = mView.findViewById(R.id.txt_body_permission);
        txtBodyPermission.setText(Html.fromHtml(context.getResources().getString(R.string.appear_on_top_permission)));
        mView.findViewById(R.id.btn_disagree).setOnClickListener(v -> alertDialog.dismiss());
        mView.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Opens this app's own overlay settings entry. PERMISSION_REQUEST_CODE comes back in
            // the activity's onActivityResult.
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(myIntent, Constants.PERMISSION_REQUEST_CODE);
            alertDialog.dismiss();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        alertDialog = builder.create();
        alertDialog.show();
    }
}
