/*
 * Broadcast receiver whose onReceive does nothing with the context or intent it is handed.
 */
package com.velvolor.applock.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
