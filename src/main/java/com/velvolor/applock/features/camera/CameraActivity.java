package com.velvolor.applock.features.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ImageSecurity;
import com.velvolor.applock.data.model.TakePicture;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.camera.CameraCallbacks;
import com.velvolor.applock.util.camera.CameraHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by LockAppService after a failed fingerprint: takes an intruder selfie with the front
 * camera, stores it as a new ImageSecurity row and finishes. Without the camera permission, or on
 * a camera error, it finishes with nothing stored.
 */
public class CameraActivity extends BaseActivity implements CameraCallbacks {
    private CameraHelper cameraHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }
        cameraHelper = new CameraHelper(this);
        cameraHelper.takePicture();
    }

    @Override
    public void onImageCapture(File pictureFile) {
        ImageSecurity imageSecurity = new ImageSecurity();
        imageSecurity.setPath(pictureFile.getPath());
        imageSecurity.setName(pictureFile.getName().replace(Constants.TYPE_IMAGE, ""));
        imageSecurity.setNewCapture(true);
        imageSecurity.save();
        // Sticky, as MainActivity subscribes to it that way.
        EventBus.getDefault().postSticky(new TakePicture());
        finish();
    }

    @Override
    public void onCameraError(int cameraId) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraHelper != null) {
            cameraHelper.release();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }
}
