/*
 * Computes a device identifier as the uppercase MD5 hex of the Android ID, keeps it in a
 * process-wide singleton for the ad loaders, and registers a hash read from resources with
 * Facebook's ad settings. generateDeviceId must run before any loader calls getGoogleDeviceId,
 * which returns the empty string until then.
 */
package com.velvolor.ads;

import android.content.Context;
import android.provider.Settings;

import com.facebook.ads.AdSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceId {

    private static final DeviceId instance = new DeviceId();
    /**
     * Holds the empty string until generateDeviceId runs, and again if MD5 is unavailable.
     */
    private String googleDeviceId = "";

    public static DeviceId getInstance() {
        return instance;
    }

    public String getGoogleDeviceId() {
        return googleDeviceId;
    }

    public void generateDeviceId(Context context) {
        // A null Android ID would throw NullPointerException at getBytes inside MD5.
        googleDeviceId = MD5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
        String fbPref = context.getString(R.string.facebook_pref);
        String deviceHash = context.getString(R.string.device_id_hash);
        String customDeviceId = context.getString(R.string.custom_device_hash);

        // Stores the hash from resources under a key named in resources, in a private preferences
        // file, then hands the same value to AdSettings.
        context.getSharedPreferences(fbPref, Context.MODE_PRIVATE).edit().putString(deviceHash, customDeviceId).apply();
        AdSettings.addTestDevice(customDeviceId);
    }


    private String MD5(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(md5.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                // OR-ing 0x100 forces three hex digits so substring keeps two with any leading
                // zero: byte 0x0A gives "10a", then "0a". Sixteen digest bytes make 32 characters.
                sb.append(Integer.toHexString((anArray & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }
}
