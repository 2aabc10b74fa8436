/*
 * Robolectric tests for FingerprintActivity and its link to the app's lock overlay and lock
 * service. The first test turns on fingerprint in the shadowed system services and in preferences,
 * then shows the lock overlay and taps its fingerprint icon to open the screen. It checks that the
 * screen posts a sticky FingerprintEvent, publishes itself in a static field and, on success,
 * broadcasts "APPLOCK_ACTION" with FINGERPRINT_KEY 3 before finishing. A failed read broadcasts
 * the same action with key 4, scoped to the app's package. When LockAppService is created while
 * the screen is up, it consumes the sticky event.
 */
package com.velvolor.applock.features.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.FingerprintEvent;
import com.velvolor.applock.features.lock.otherapp.WindowLockApp;
import com.velvolor.applock.util.service.LockAppService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {
    private final AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();
    /**
     * The FINGERPRINT_KEY from the last "APPLOCK_ACTION" broadcast; 0 until one arrives.
     */
    private int received;

    @After
    public void tearDown() {
        // Sticky FingerprintEvents would otherwise outlive a test and break the null check in the
        // service test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void overlayFingerprintSuccessSendsBroadcast3() {
        // The shadow lets the test set the hardware and enrollment state and choose the result of
        // an authentication.
        ShadowFingerprintManager fingerprintManager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Detected hardware, one enrolled finger, a secure keyguard and the "finger_print"
        // preference set to true give a device with fingerprint unlock on.
        fingerprintManager.setIsHardwareDetected(true);
        fingerprintManager.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        app.getSharedPreferences("applock_pref_file", Context.MODE_PRIVATE).edit().putBoolean("finger_print", true).commit();
        // Not exported, so only broadcasts from inside the app reach it.
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received = intent.getIntExtra("FINGERPRINT_KEY", 0);
            }
        }, new IntentFilter("APPLOCK_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The overlay over a locked app: the user picks the fingerprint.
        new WindowLockApp(app).showWindowLock(app.getPackageName());
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(WindowManager.class));
        // The last view added to the window manager is the overlay just shown.
        View overlay = windowManager.getViews().get(windowManager.getViews().size() - 1);
        overlay.findViewById(R.id.img_finger).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FingerprintActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FingerprintActivity> controller = Robolectric.buildActivity(FingerprintActivity.class, next).setup();
        // The static field points at the live screen while it exists and is null after destroy, as
        // checked below.
        assertEquals(controller.get(), FingerprintActivity.activity);
        assertTrue(EventBus.getDefault().getStickyEvent(FingerprintEvent.class) != null);

        // Drives the success callback; idling delivers the broadcast to the receiver above.
        fingerprintManager.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, received);
        assertTrue(controller.get().isFinishing());
        // Destroy is what clears the static field checked next.
        controller.destroy();
        assertNull(FingerprintActivity.activity);
    }

    @Test
    public void serviceCreatedWhileFingerprintScreenIsUpTakesItsAlert() {
        // Here the screen starts first, so its sticky event is already posted when the service is
        // created.
        ActivityController<FingerprintActivity> screen = Robolectric.buildActivity(FingerprintActivity.class).setup();
        ServiceController<LockAppService> service = Robolectric.buildService(LockAppService.class).create();
        // Null means the service took and removed the sticky event during create.
        assertNull(EventBus.getDefault().getStickyEvent(FingerprintEvent.class));
        // Service first, then screen, so each is torn down before the next test.
        service.destroy();
        screen.destroy();
    }

    @Test
    public void failedFingerSendsBroadcast4() {
        ShadowFingerprintManager fingerprintManager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        FingerprintActivity activity = Robolectric.buildActivity(FingerprintActivity.class).setup().get();
        // Drives the failure callback of the authentication the screen started during setup.
        fingerprintManager.authenticationFails();
        // The last sent broadcast is checked: its action, its package scope and a key of 4.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("APPLOCK_ACTION", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals(4, sent.getIntExtra("FINGERPRINT_KEY", 0));
        assertTrue(activity.isFinishing());
    }
}
