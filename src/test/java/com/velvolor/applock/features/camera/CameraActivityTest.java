/*
 * Robolectric tests for the intruder-selfie capture. The successful path runs end to end: the lock
 * service gets a failed-fingerprint broadcast, starts CameraActivity, and the activity takes a
 * picture with the front camera. It then saves an ImageSecurity row with a .webp file and posts a
 * TakePicture event before it finishes. The other two tests check that with no front camera, or
 * with the camera permission denied, the activity finishes and nothing is saved. Camera info is
 * reset to a single back camera before each test, and sticky events are cleared after each one.
 */
package com.velvolor.applock.features.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;


import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.data.model.ImageSecurity;
import com.velvolor.applock.data.model.TakePicture;
import com.velvolor.applock.util.service.LockAppService;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * The cast only works while the app under test runs as AppLockApplication.
     */
    private final AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();
    /**
     * Counts TakePicture events delivered to this test while it is registered on the default
     * EventBus.
     */
    private int pictures;

    @Subscribe
    public void onTakePicture(TakePicture event) {
        pictures++;
    }

    @Before
    public void setUp() {
        // Starts each test with a single back camera at id 0; tests that need a front camera add
        // it at id 1.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        // Clears sticky events so a TakePicture left by one test cannot make the null check in
        // noFrontCameraStoresNothing fail.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void failedFingerprintBroadcastStoresSelfie() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The service is created so its receiver for "APPLOCK_ACTION" is registered before the
        // broadcast is sent.
        ServiceController<LockAppService> service = Robolectric.buildService(LockAppService.class).create();
        // Registered before the broadcast, so the TakePicture posted during capture is counted.
        EventBus.getDefault().register(this);
        try {
            // Extra value 4 is the one FingerprintActivityTest shows the fingerprint screen
            // sending on a failed read.
            app.sendBroadcast(new Intent("APPLOCK_ACTION").setPackage(app.getPackageName()).putExtra("FINGERPRINT_KEY", 4));
            // Runs the broadcast delivery, which starts the camera screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
            CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, next).setup().get();

            // Id 1 is the front camera added above, so the back camera at id 0 was passed over.
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
            List<ImageSecurity> rows = SQLite.select().from(ImageSecurity.class).queryList();
            assertEquals(1, rows.size());
            assertTrue(rows.get(0).isNewCapture());
            assertTrue(new File(rows.get(0).getPath()).exists());
            // The stored file is named after the row's name with a .webp extension.
            assertTrue(rows.get(0).getPath().endsWith(rows.get(0).getName() + ".webp"));
            assertEquals(1, pictures);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
            service.destroy();
        }
    }

    @Test
    public void noFrontCameraStoresNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Only the back camera from setUp exists, so the activity finishes without capturing.
        assertTrue(Robolectric.buildActivity(CameraActivity.class).setup().get().isFinishing());
        assertEquals(0, SQLite.select().from(ImageSecurity.class).queryList().size());
        assertNull(EventBus.getDefault().getStickyEvent(TakePicture.class));
    }

    @Test
    public void noPermissionStoresNothing() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // A front camera is present here, so the denied permission alone stops the capture.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertTrue(Robolectric.buildActivity(CameraActivity.class).setup().get().isFinishing());
        assertEquals(0, SQLite.select().from(ImageSecurity.class).queryList().size());
    }
}
