/*
 * Reads stored purchase flags from Hawk: each method returns the boolean saved under its key, or
 * false when that key was never written.
 */
package com.velvolor.applock.util.billing;

import com.orhanobut.hawk.Hawk;

public class BillingUtils {
    public static boolean checkBillingRemoveAds() {
        if (Hawk.contains("STATE_BILLING_REMOVE_ADS")) {
            // The stored value is unboxed to boolean, so whatever writes these keys must store a
            // Boolean.
            return Hawk.get("STATE_BILLING_REMOVE_ADS");
        }
        return false;
    }

    public static boolean checkBillingPro1() {
        if (Hawk.contains("STATE_BILLING_PRO1")) {
            return Hawk.get("STATE_BILLING_PRO1");
        }
        return false;
    }
    public static boolean checkBillingPro2() {
        if (Hawk.contains("STATE_BILLING_PRO2")) {
            return Hawk.get("STATE_BILLING_PRO2");
        }
        return false;
    }
    public static boolean checkBillingIntruder() {
        if (Hawk.contains("STATE_BILLING_INTRUDER_SELFILE")) {
            return Hawk.get("STATE_BILLING_INTRUDER_SELFILE");
        }
        return false;
    }
    public static boolean checkBillingScreenLock() {
        if (Hawk.contains("STATE_BILLING_SCREEN_LOCK")) {
            return Hawk.get("STATE_BILLING_SCREEN_LOCK");
        }
        return false;
    }
}
