/*
 * Robolectric test for the intruder-selfie gallery, run under AppJobsTest.TestApp. Three
 * ImageSecurity rows are saved with newCapture set, then MainActivity is started and its
 * intruder-selfie row is tapped. The gallery must list all three names in descending order and
 * clear newCapture on every stored row.
 */
package com.velvolor.applock.features.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvolor.applock.AppJobsTest;
import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ImageSecurity;
import com.velvolor.applock.features.main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

// The All apps tab needs installed apps to show.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppJobsTest.TestApp.class)
public class ImageIntruderSelfieActivityTest {
    /**
     * The cast only works while the app under test runs as AppLockApplication or a subclass of it.
     */
    private final AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();

    @Test
    public void proTabOpensGalleryNewestFirstAndMarksSeen() {
        // Saved out of order, so the order in the gallery comes from its own sorting and not from
        // insertion.
        for (String name : new String[]{"20240101_080000", "20240301_080000", "20240201_080000"}) {
            ImageSecurity image = new ImageSecurity();
            // The path follows the stored-file form: name plus .webp under the files directory.
            image.setPath(app.getFilesDir() + "/" + name + ".webp");
            image.setName(name);
            // Starts each row as unseen, so the test can see the gallery clear the flag.
            image.setNewCapture(true);
            image.save();
        }
        // Stored in Hawk before MainActivity is built, so the value is already in place when setup
        // runs.
        Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets delayed main-looper work from MainActivity's setup run, up to two seconds, before
        // the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.layout_intruder_selfie).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageIntruderSelfieActivity.class.getName(), next.getComponent().getClassName());

        ImageIntruderSelfieActivity gallery = Robolectric.buildActivity(ImageIntruderSelfieActivity.class, next).setup().get();
        // Runs the queued work, so the list has its items and view holders before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = gallery.findViewById(R.id.rcv_image);
        assertEquals(3, list.getAdapter().getItemCount());
        // The same names in descending order; each row's name text must match this position.
        String[] expected = {"20240301_080000", "20240201_080000", "20240101_080000"};
        for (int i = 0; i < 3; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_name);
            assertEquals(expected[i], name.getText().toString());
        }
        // Opening the gallery marks every stored row as seen.
        for (ImageSecurity image : SQLite.select().from(ImageSecurity.class).queryList()) {
            assertFalse(image.isNewCapture());
        }
        controller.destroy();
    }
}
