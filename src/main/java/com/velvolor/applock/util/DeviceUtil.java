/*
 * Classifies fingerprint readiness into one of three int codes using the platform
 * FingerprintManager.
 */
package com.velvolor.applock.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class DeviceUtil {
    /**
     * Status codes returned by getFingerprintStatus; callers compare against these values.
     */
    public static final int DEVICE_NOT_SUPPORT_FINGERPRINT            = 0;
    public static final int DEVICE_SUPPORTED_FINGERPRINT              = 1;
    public static final int DEVICE_NOT_SETUP_FINGERPRINT              = 2;

    /**
     * Below Android M, or when the fingerprint service is unavailable, reports not supported.
     * Otherwise missing hardware gives 0, hardware without enrolled fingerprints gives 2, and both
     * present give 1.
     */
    public static int getFingerprintStatus(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager)mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    return DEVICE_NOT_SUPPORT_FINGERPRINT;
                }

                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    return DEVICE_NOT_SETUP_FINGERPRINT;
                }

                return DEVICE_SUPPORTED_FINGERPRINT;
            }
        }

        return DEVICE_NOT_SUPPORT_FINGERPRINT;
    }


}
