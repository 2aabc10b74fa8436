/*
 * Decides whether fingerprint unlock is usable and reports it to the attached view. Support
 * requires API 23 or later and a FingerprintManager that detects hardware and has enrolled
 * fingerprints. Every unsupported outcome sets the flag false before disabling the switch, an
 * order checkedChange relies on so the unchecking is not saved.
 */
package com.velvolor.applock.features.setting;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.zendaria.tracker.base.BasePresenter;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingListener> {

    @Inject
    public SettingPresenter() {
    }

    public void disableSwitchFingerSprint(Context context) {
        // FingerprintManager exists only from API 23; earlier releases fall to the unsupported
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (manager != null && !manager.isHardwareDetected()) { // xác định có phần cứng mở khóa vân tay không
                if (getView() != null) {
                    getView().setSupportFingerSprint(false);
                    getView().disableSwitchFingerSprint();
                }
            } else if (manager != null && !manager.hasEnrolledFingerprints()) { // đã đăng ký vân tay nào chưa
                if (getView() != null) {
                    getView().setSupportFingerSprint(false);
                    getView().disableSwitchFingerSprint();
                }
            } else if (getView() != null) {
                if (manager !=null){
                    getView().setSupportFingerSprint(true);
                }else{
                    getView().setSupportFingerSprint(false);
                    getView().disableSwitchFingerSprint();
                }
            }
        } else {
            if (getView() != null) {
                getView().setSupportFingerSprint(false);
                getView().disableSwitchFingerSprint();
            }
        }
    }
}
