package com.velvolor.applock.util.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.velvolor.applock.Constants;
import com.velvolor.applock.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Takes one picture with the front camera without showing a preview, and saves it in the app
 * folder. The result goes to the callbacks; the camera is released either way.
 */
public class CameraHelper {
    private static final String FOLDER_NAME = ".IntruderSelfie";
    private CameraCallbacks callbacks;
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private int cameraId = -1;

    public CameraHelper(CameraCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void takePicture() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            callbacks.onCameraError(cameraId);
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            if (sizes != null && !sizes.isEmpty()) {
                // Largest size first.
                Collections.sort(sizes, new PictureSizeComparator());
                parameters.setPictureSize(sizes.get(0).width, sizes.get(0).height);
                camera.setParameters(parameters);
            }
            // The camera needs a preview target before it takes a picture; this texture is never
            // drawn.
            surfaceTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            camera.takePicture(null, null, (data, cam) -> savePicture(data));
        } catch (Exception e) {
            release();
            callbacks.onCameraError(cameraId);
        }
    }

    private void savePicture(byte[] data) {
        release();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File pictureFile = new File(AppUtils.makeAppFolder(FOLDER_NAME), name + Constants.TYPE_IMAGE);
        // The JPEG data is written as it is; Glide reads the format from the content.
        try (FileOutputStream outputStream = new FileOutputStream(pictureFile)) {
            outputStream.write(data);
        } catch (IOException e) {
            callbacks.onCameraError(cameraId);
            return;
        }
        callbacks.onImageCapture(pictureFile);
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
