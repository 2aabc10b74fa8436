package com.velvolor.examples;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.velvolor.ads.DeviceId;
import com.velvolor.ads.R;
import com.velvolor.ads.admob.AdmobAdsListener;
import com.velvolor.ads.admob.AdmobBanner;
import com.velvolor.ads.admob.AdmobInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Example of com.velvolor.ads against the ad stand-in, where no ad ever fills. Run alone:
 * mvn test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsExample {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout container = new FrameLayout(context);
    /**
     * Callback names in the order they arrive, with the error code where there is one.
     */
    private final List<String> heard = new ArrayList<>();

    /** The usual caller: a banner that loads goes into the container. */
    private final AdmobAdsListener listener = new AdmobAdsListener() {
        @Override
        public void onAdLoaded(View adView) {
            heard.add("onAdLoaded");
            container.addView(adView);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            heard.add("onAdFailedToLoad " + errorCode);
        }
    };

    @Test
    public void deviceIdIsTheUppercaseMd5OfAndroidId() throws Exception {
        String androidId = "9774d56d682e549c";
        // Written before generateDeviceId so the hash has a known input.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        DeviceId.getInstance().generateDeviceId(context);

        byte[] md5 = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
        // BigInteger(1, ...) reads the digest as positive, and %032X pads it to 32 uppercase hex
        // digits, so leading zero bytes are kept.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), DeviceId.getInstance().getGoogleDeviceId());
        // The Facebook test-device hash is stored under the names the ads package's strings give.
        assertEquals(context.getString(R.string.custom_device_hash),
                context.getSharedPreferences(context.getString(R.string.facebook_pref), Context.MODE_PRIVATE)
                        .getString(context.getString(R.string.device_id_hash), null));
    }

    @Test
    public void bannerThatDoesNotFillLeavesTheContainerEmpty() {
        new AdmobBanner(context).setAdmobId("banner-unit").setListener(listener).load();
        // Nothing has been heard yet, because the failure is only posted to the looper.
        assertEquals(0, heard.size());
        idle();
        // Exactly one callback, carrying the no-fill code.
        assertEquals(List.of("onAdFailedToLoad " + AdRequest.ERROR_CODE_NO_FILL), heard);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialThatDoesNotFillReportsTheFailure() {
        new AdmobInterstitial(context).setAdmobId("interstitial-unit").setListener(listener).load();
        idle();
        assertEquals(List.of("onAdFailedToLoad " + AdRequest.ERROR_CODE_NO_FILL), heard);
    }

    /** The stand-in answers on the main looper, which is paused. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
