/*
 * Runs as a background service that polls the foreground app about ten times per second on its own
 * thread. It checks that app against the application's lists. A locked app causes a lock window to
 * be shown or hidden through a main-thread Handler. An app with screen-lock handling causes the
 * system screen-off timeout to be rewritten. Fingerprint results come in two ways: through a
 * broadcast registered in onCreate and through a sticky EventBus event, and both act on the same
 * WindowLockApp. onCreate must finish setting up the handler, managers and window before
 * startChecking starts the polling thread.
 */
package com.velvolor.applock.util.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.FingerprintEvent;
import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.features.camera.CameraActivity;
import com.velvolor.applock.features.lock.otherapp.WindowLockApp;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.util.AppUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LockAppService extends Service {

    private AppLockApplication application;
    /**
     * The same id is used for the notification builder and for the channel created in
     * initNotification, so the notification is posted to that channel.
     */
    private final String CHANNEL_ID = "AppLock Chanel";
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private final int NOTIFY_ID = 12;
    private ItemApplication topApplication;
    private ItemAppScreenLock itemAppScreenLock;
    private WindowLockApp windowLockApp;
    private ActivityManager activityManager;
    private UsageStatsManager usageStatsManager;
    private Thread thread;
    private Handler handler;
    /**
     * Last foreground package handled by checkAppLocked. Starting at "" means the first poll
     * always differs and gets handled.
     */
    private String lockedPackage = "";
    /**
     * Last foreground package handled by checkAppScreenLock. Like lockedPackage, it suppresses
     * repeated writes while the same app stays in front.
     */
    private String screenLockPackage = "";
    /**
     * Timeout in milliseconds restored for apps without screen lock and for the launcher. It is
     * reread from Hawk on every poll.
     */
    private int mSystemScreenOffTimeOut;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Nếu phiên bản Android từ 8.0 trở lên
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotification(); // Tạo thông báo để chạy foreground service
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("APPLOCK_ACTION");
        // The receiver is registered as not exported, so broadcasts from other apps with this
        // action are not delivered to eventReceiver.
        ContextCompat.registerReceiver(this, eventReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Below API 22, usageStatsManager stays null and only activityManager is passed to
        // getTopTask with a real value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        }
        application = (AppLockApplication) getApplication();
        windowLockApp = new WindowLockApp(this);
        // Registered once the window exists: a pending sticky FingerprintEvent is delivered here.
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // With no Looper argument, this Handler binds to the thread running onCreate. Any message
        // sent to it, whatever its content, ends in showLockScreen on that thread and not on the
        // polling thread.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                showLockScreen();
            }
        };
        // Called last because the polling loop immediately uses handler, application and
        // windowLockApp.
        startChecking();
    }

    /**
     * Kiểm tra ứng dụng đang mở và đặt thời gian tắt màn hình tương ứng
     */
    private void checkAppScreenLock() {
        // If the key is missing, or holds no value, 15000 ms is used.
        if (Hawk.contains("SCREEN_TIME_OUT_MILISS")) {
            mSystemScreenOffTimeOut = Hawk.get("SCREEN_TIME_OUT_MILISS", 15000);
        } else {
            mSystemScreenOffTimeOut = 15000;
        }
        String pkg = AppUtils.getTopTask(activityManager, usageStatsManager);

        // The lookup runs before the skip check, so itemAppScreenLock is refreshed even when
        // nothing is written.
        itemAppScreenLock = application.getListAppScreenLockFlow().getItemAppScreenLockByPackageName(pkg);
        // Writes happen only when the foreground package changes. Polls seeing A, A, B write once
        // for A and once for B, while this app's own package is never recorded.
        if (pkg.equals(getPackageName()) || screenLockPackage.equals(pkg)) {
            return;
        }
        screenLockPackage = pkg;
        // From API 23, writing system settings needs the user's grant. Without it nothing is
        // written, but screenLockPackage has already changed, so the same app is not retried until
        // another app comes to front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Nếu phiên bản Android từ 6.0 trở lên
            if (Settings.System.canWrite(getApplicationContext())) {
                writeSetting(itemAppScreenLock, pkg);
            }
        } else {
            writeSetting(itemAppScreenLock, pkg);
        }
    }

    /**
     * Set thời gian khoá màn hình
     */
    private void writeSetting(ItemAppScreenLock itemAppScreenLock, String pkg) {
        // A listed app with screen lock gets 86400000 ms, which is 24 hours. A listed app without
        // it, or the launcher, gets the restored timeout. Any other unlisted app leaves the
        // current setting as it is.
        if (itemAppScreenLock != null) {
            if (itemAppScreenLock.isScreenLock()) {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 86400000);
            } else {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, mSystemScreenOffTimeOut);
            }
        } else if (AppUtils.checkLauncher(getApplicationContext(), pkg)) {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, mSystemScreenOffTimeOut);
        }
    }

    /**
     * Bắt đầu kiểm tra đang mở ứng dụng gì
     */
    private void startChecking() {
        // Each pass asks for the top task twice, once per check, then sleeps 100 ms.
        // SystemClock.sleep keeps the interrupt flag set, so an interrupt from onDestroy ends the
        // loop at the next while test.
        thread = new Thread(() -> {
            while (!thread.isInterrupted()) {
                checkAppLocked();
                checkAppScreenLock();
                SystemClock.sleep(100);
            }
        });
        thread.start();
    }

    /**
     * Tạo notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initNotification() {
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setOngoing(true);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        Intent notifyIntent = new Intent(this, MainActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT makes a
        // repeated call with request code 100 reuse the existing PendingIntent and replace its
        // extras.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 100, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContent(remoteViews);
        notificationBuilder.setContentIntent(notifyPendingIntent);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // The channel has to exist before startForeground posts a notification that uses
            // CHANNEL_ID.
            notificationManager.createNotificationChannel(notificationChannel);

            try {
                // Any failure to enter the foreground is swallowed, and the service keeps running
                // without the foreground notification.
                startForeground(NOTIFY_ID, notificationBuilder.build());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * kiểm tra ứng dụng bị khoá
     */
    private synchronized void checkAppLocked() {
        String pkg = AppUtils.getTopTask(activityManager, usageStatsManager);
        topApplication = application.getListAppFlow().getItemApplicationByPackageName(pkg);
        // Same change-only rule as checkAppScreenLock. A locked app triggers the lock window once
        // when it reaches the front, and again only after another package has been in front.
        if (pkg.equals(getPackageName()) || lockedPackage.equals(pkg)) {
            return;
        }
        lockedPackage = pkg;
        if (topApplication != null) {
            if (topApplication.isLock()) {
                // The package is recorded before the message is sent. showLockScreen then reads
                // lockedPackage on the handler's thread when the message is processed.
                AppUtils.setLockPackage(lockedPackage);
                handler.sendEmptyMessage(0);
            } else {
                // Hiding is posted rather than called directly, so the window is changed on the
                // handler's thread like showWindowLock.
                handler.post(windowLockApp::hideWindowLock);
            }
        } else if (AppUtils.checkLauncher(getApplicationContext(), pkg)) {
            // Nếu đang mở launcher thì ẩn màn hình khoá
            handler.post(windowLockApp::hideWindowLock);
        }
    }

    /**
     * Hiển thị màn hình khoá
     */
    private void showLockScreen() {
        windowLockApp.showWindowLock(lockedPackage);
    }

    /**
     * Being sticky, an event posted before registration is delivered as soon as onCreate
     * registers. removeAllStickyEvents then clears every sticky event of any type, so it is not
     * delivered again on a later registration.
     */
    @Subscribe(sticky = true)
    public void fingerprintAlert(FingerprintEvent event) {
        windowLockApp.showFingerprintAuthAlert();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop, then detaches from EventBus and the broadcast, which were both
        // registered in onCreate.
        thread.interrupt();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(eventReceiver);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound and only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // ignored, so a null intent on restart does no harm.
        return START_STICKY;
    }

    /**
     * Bắt các sự kiện từ fingerprint
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // An absent extra reads as 0 and is then compared against the two constants like
                // any other value. A value matching neither of them shows the fingerprint screen.
                int fingerprintResult = intent.getIntExtra("FINGERPRINT_KEY", 0);
                // Nếu quét vân tay thành công
                if (fingerprintResult == Constants.FINGERPRINT_AUTH_SUCCESS) {
                    windowLockApp.hideWindowLock();
                } else if (fingerprintResult == Constants.FINGERPRINT_AUTH_ERROR) {
                    // Nếu xác thực vân tay thất bại
                    String message = getString(R.string.authentication_fail);
                    windowLockApp.showFingerAuthErrorToast(message);
                    // Chuyển sang màn hình camera
                    Intent cameraIntent = new Intent(context, CameraActivity.class);
                    // NEW_TASK is required to start an activity from this non-activity context.
                    // CLEAR_TOP reuses an existing CameraActivity in that task.
                    cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cameraIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(cameraIntent);
                } else {
                    windowLockApp.showFingerprintScreen();
                }
            }
        }
    };
}
