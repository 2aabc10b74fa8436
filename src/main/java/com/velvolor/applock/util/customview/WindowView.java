package com.velvolor.applock.util.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.velvolor.applock.features.lock.otherapp.WindowLockListener;

/**
 * Root view of the lock overlay. The overlay window has no activity to take the back key, so
 * this view takes it and asks the listener to hide the overlay.
 */
public class WindowView extends RelativeLayout {
    private WindowLockListener listener;

    public WindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(WindowLockListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on the key release only, so one press hides the overlay once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && listener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                listener.hideWindowManager(this);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
