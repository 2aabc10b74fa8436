/*
 * Callbacks for reporting a saved picture file or a camera error.
 */
package com.velvolor.applock.util.camera;

import java.io.File;

public interface CameraCallbacks {
    void onImageCapture(File pictureFile);

    void onCameraError(int cameraId);
}
