package com.velvolor.applock.features.fingerprint;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvolor.applock.Constants;
import com.velvolor.applock.data.model.CloseEvent;
import com.velvolor.applock.data.model.FingerprintEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen without views behind the lock overlay: the system only reads the sensor for an app in
 * the foreground. It reports each finger to LockAppService with the APPLOCK_ACTION broadcast and
 * then finishes; the service opens it again when the overlay asks for the fingerprint.
 */
public class FingerprintActivity extends AppCompatActivity {
    /**
     * The instance on screen, or null. WindowEvents finishes it when PIN or pattern takes over.
     */
    public static FingerprintActivity activity;
    private FingerPrint fingerPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        fingerPrint = new FingerPrint(this, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The sensor has stopped listening.
                finish();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                sendResult(Constants.FINGERPRINT_AUTH_SUCCESS);
            }

            @Override
            public void onAuthenticationFailed() {
                sendResult(Constants.FINGERPRINT_AUTH_ERROR);
            }
        });
        // The sensor is listening now: LockAppService shows the fingerprint alert on the overlay.
        EventBus.getDefault().postSticky(new FingerprintEvent());
        EventBus.getDefault().register(this);
    }

    private void sendResult(int result) {
        Intent intent = new Intent(Constants.APPLOCK_ACTION);
        // The service's receiver is not exported, so the broadcast must name this package.
        intent.setPackage(getPackageName());
        intent.putExtra(Constants.FINGERPRINT_KEY, result);
        sendBroadcast(intent);
        finish();
    }

    /**
     * The overlay was closed. The sticky event is removed so it does not close the next screen.
     */
    @Subscribe(sticky = true)
    public void onCloseEvent(CloseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fingerPrint.stopListening();
        EventBus.getDefault().unregister(this);
        if (activity == this) {
            activity = null;
        }
    }
}
