/*
 * Builds the lock overlay outside any activity: it inflates layout_lock_app, binds a WindowEvents
 * to it with ButterKnife and gives it a listener that records hide and unlock calls. The view is
 * then laid out at 720x1280 so its children have real sizes. Each test calls initAppLocked for a
 * package installed on the shadow package manager and checks one behaviour: the ad counter, the
 * icon, the theme background, the cross-promotion click, the toast fade, switching between PIN and
 * fingerprint, and the back key.
 */
package com.velvolor.applock.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.features.lock.otherapp.WindowEvents;
import com.velvolor.applock.features.lock.otherapp.WindowLockListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/**
 * The lock overlay as WindowLockApp builds it: ad counter, app icon, cross-promotion, wrong-PIN
 * toast, back key.
 */
@RunWith(RobolectricTestRunner.class)
public class LockOverlayTest {
    /**
     * Installed in setUp, so package-manager lookups for this name find an app.
     */
    private static final String PKG = "com.example.locked";
    private Application context;
    private View lockView;
    private WindowEvents events;
    /**
     * Holds the view passed to hideWindowManager; backKeyHidesOverlay checks it.
     */
    private View hidden;
    /**
     * Set by unlockApplication; only the fingerprint/PIN test reads it.
     */
    private boolean unlocked;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = PKG;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PKG;
        packageInfo.applicationInfo = info;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        lockView = LayoutInflater.from(context).inflate(R.layout.layout_lock_app, null);
        events = new WindowEvents(context, new WindowLockListener() {
            @Override
            public void hideWindowManager(View view) {
                hidden = view;
            }

            @Override
            public void unlockApplication() {
                unlocked = true;
            }

            @Override
            public void changeIconStateLock(int lockState) {
            }
        });
        // ButterKnife fills events' view fields and click handlers from lockView, so performClick
        // on lockView's children reaches events.
        ButterKnife.bind(events, lockView);
        events.initView();
        // Without a layout every size is zero, and the icon test sizes its bitmap from iconView's
        // measured size.
        lockView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lockView.layout(0, 0, 720, 1280);
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down stops one test's loads or cache from
        // reaching the next.
        Glide.tearDown();
    }

    @Test
    public void adShowsOnEverySecondLock() {
        View adSlot = lockView.findViewById(R.id.layout_ads_adaptive);
        events.initAppLocked(PKG);
        assertEquals(View.GONE, adSlot.getVisibility());
        assertEquals(1, AppPreference.getInstance(context).getKeyShowAds(Constants.KEY_SHOW_AD, 0));
        events.initAppLocked(PKG);
        assertEquals(View.VISIBLE, adSlot.getVisibility());
        assertEquals(0, AppPreference.getInstance(context).getKeyShowAds(Constants.KEY_SHOW_AD, 0));
        events.initAppLocked(PKG);
        assertEquals(View.GONE, adSlot.getVisibility());
    }

    @Test
    public void overlayShowsTheLockedAppsIcon() throws InterruptedException {
        ImageView iconView = lockView.findViewById(R.id.imv_ic_app);
        // Same size as the view, so Glide's fit transformation keeps the bitmap itself.
        Bitmap icon = Bitmap.createBitmap(iconView.getWidth() - iconView.getPaddingLeft() - iconView.getPaddingRight(),
                iconView.getHeight() - iconView.getPaddingTop() - iconView.getPaddingBottom(), Bitmap.Config.ARGB_8888);
        shadowOf(context.getPackageManager()).setApplicationIcon(PKG, new BitmapDrawable(context.getResources(), icon));
        events.initAppLocked(PKG);
        // Glide loads off the main thread, so this sleeps in real time and idles the looper to
        // deliver the result, up to 500 x 10 ms = 5 s, until the exact bitmap is shown.
        for (int i = 0; i < 500 && !(iconView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) iconView.getDrawable()).getBitmap() == icon); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable shown = iconView.getDrawable();
        // assertSame proves the drawable holds the installed bitmap itself, not a copy or a
        // transformed one.
        assertSame(icon, ((BitmapDrawable) shown).getBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayShowsTheAppliedTheme() throws InterruptedException {
        // Stored before initAppLocked, so that call reads theme index 3.
        context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putInt(Constants.POSITION_THEME_SELECTED, 3).commit();
        ImageView background = lockView.findViewById(R.id.img_bg_set_code_lock);
        events.initAppLocked(PKG);
        // Same 5 s poll as the icon test, ending once any drawable has been set.
        for (int i = 0; i < 500 && background.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        Bitmap theme = BitmapFactory.decodeResource(context.getResources(), Constants.themeList.get(3));
        // Only the centre pixels are compared, so a scaled copy of the theme image still passes.
        assertEquals(theme.getPixel(theme.getWidth() / 2, theme.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void crossPromotionOpensStorePage() {
        // Two calls bring the ad counter to its visible state, and idle lets the slot fill.
        events.initAppLocked(PKG);
        events.initAppLocked(PKG);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup adSlot = lockView.findViewById(R.id.layout_ads_adaptive);
        ((ViewGroup) adSlot.getChildAt(0)).getChildAt(1).performClick();
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data is PLAY_STORE_LINK with the target package appended.
        assertEquals(Constants.PLAY_STORE_LINK + Constants.PACKAGE_SPEEDTEST, intent.getDataString());
    }

    @Test
    public void wrongPinToastFadesOutOnce() {
        // Frames run only as the clock moves, so a fade that never stops stays a running animation.
        ShadowChoreographer.setPaused(true);
        // Attaching the view to a window lets its animations run on the shadow choreographer's
        // frames.
        context.getSystemService(WindowManager.class).addView(lockView, new WindowManager.LayoutParams());
        // Four presses of btn1 complete an entry, which the test expects to be rejected with the
        // toast.
        for (int i = 0; i < 4; i++) {
            events.onPinClick(lockView.findViewById(R.id.btn1));
        }
        // A frame runs at each step of the clock: about a second to fade in, one to fade out.
        for (int i = 0; i < 30; i++) {
            // 30 steps of 100 ms give 3 s, a second more than the two fades need.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Alpha exactly 0 with no animators left means the fade ended once instead of repeating.
        assertEquals(0f, ((TextView) lockView.findViewById(R.id.toast_view)).getAlpha(), 0f);
        assertEquals(0, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void digitsTypedBeforeFingerprintDoNotCountAfterIt() {
        context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString("pinCode", "1234").commit();
        ((ShadowFingerprintManager) Shadow.extract(context.getSystemService(FingerprintManager.class)))
                .setIsHardwareDetected(true);
        events.initAppLocked(PKG);
        tap(R.id.img_pattern_pin);
        tap("1", "2");
        // To the fingerprint and back to the PIN pad, whose boxes are empty again.
        tap(R.id.imgKeyBroad);
        tap(R.id.imgKeyBroad);
        // If the earlier "1", "2" still counted, the entry would read 1,2,1,2 and would not match
        // 1234.
        tap("1", "2", "3", "4");
        assertTrue(unlocked);
    }

    /** Each tap lets ButterKnife's debounce pass before the next one. */
    private void tap(Object... targets) {
        for (Object target : targets) {
            (target instanceof Integer ? lockView.findViewById((Integer) target) : lockView.findViewWithTag(target)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backKeyHidesOverlay() {
        View windowView = lockView.findViewById(R.id.window_view);
        // Only ACTION_UP of the back key is sent; the listener should receive window_view itself.
        windowView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(windowView, hidden);
    }
}
