package com.velvolor.applock.features.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

/**
 * Listens for a finger from construction until stopListening(); results go to the callback.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerPrint {
    private CancellationSignal cancellationSignal;

    public FingerPrint(Context context, FingerprintManager.AuthenticationCallback callback) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        cancellationSignal = new CancellationSignal();
        if (fingerprintManager != null) {
            // No crypto object: only the finger is checked. A null handler delivers the results
            // on the main looper.
            fingerprintManager.authenticate(null, cancellationSignal, 0, callback, null);
        }
    }

    public void stopListening() {
        cancellationSignal.cancel();
    }
}
