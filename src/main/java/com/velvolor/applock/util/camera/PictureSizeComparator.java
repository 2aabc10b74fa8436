/*
 * Sorts camera sizes by largest area first: lhs 640x480 and rhs 320x240 give 76800 − 307200, a
 * negative value, so 640x480 comes first.
 */
package com.velvolor.applock.util.camera;

import android.hardware.Camera;

import java.util.Comparator;

class PictureSizeComparator implements Comparator<Camera.Size> {
    @Override
    public int compare(final Camera.Size lhs, final Camera.Size rhs) {
        return (rhs.height * rhs.width) - (lhs.height * lhs.width);
    }
}
