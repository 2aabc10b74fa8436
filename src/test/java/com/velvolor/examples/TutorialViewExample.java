/*
 * Puts a row of three 200x100 TextViews under a full-size TutorialView in one activity, gives the
 * tutorial an info TextView and two targets, and makes a click on the overlay call next(). After
 * updateTutorial and each click, the clock moves on a second so posts and fades finish. The test
 * then checks which view each target's parent is and what the info text reads. At the end it
 * checks the callback order, that each target is back at its own index in the row, and that the
 * overlay is GONE.
 */
package com.velvolor.examples;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvolor.tutorial_view.TargetModel;
import com.velvolor.tutorial_view.TutorialListener;
import com.velvolor.tutorial_view.TutorialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Example of com.velvolor.tutorial_view: an overlay lifts two targets onto itself in turn, the info
 * text beside each; taps move on to onFinish. Run alone: mvn test -Dtest=TutorialViewExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialViewExample {

    @Test
    public void stepsThroughTwoTargetsToFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        row.addView(first, 200, 100);
        row.addView(second, 200, 100);
        // Never a target. It sits after the other two, so indices 0 and 1 at the end show they
        // were put back in place rather than added at the end.
        row.addView(new TextView(activity), 200, 100);
        FrameLayout root = new FrameLayout(activity);
        root.addView(row);
        final TutorialView tutorial = new TutorialView(activity);
        // Added after the row so it covers it.
        root.addView(tutorial, MATCH_PARENT, MATCH_PARENT);
        activity.setContentView(root);

        TextView info = new TextView(activity);
        info.setId(View.generateViewId());
        info.setLayoutParams(new RelativeLayout.LayoutParams(300, 120));
        tutorial.setInfoView(info, info.getId());
        tutorial.setTargetModels(Arrays.asList(new TargetModel(first, "Tap here", 0),
                new TargetModel(second, "Then here", 0)));
        final List<String> heard = new ArrayList<>();
        tutorial.setListener(new TutorialListener() {
            @Override
            public void onNext(int position) {
                heard.add("onNext " + position);
            }

            @Override
            public void onFinish() {
                heard.add("onFinish");
            }
        });
        // Without this, performClick on the overlay would not advance the steps.
        tutorial.setOnClickListener(v -> tutorial.next());

        // Starts the first step, which lifts the first target onto the overlay.
        tutorial.updateTutorial();
        letAnimationsRun();
        assertSame(tutorial, first.getParent());
        assertEquals("Tap here", info.getText().toString());

        tutorial.performClick();
        letAnimationsRun();
        // Moving on returns the first target to the row before lifting the second.
        assertSame(row, first.getParent());
        assertSame(tutorial, second.getParent());
        assertEquals("Then here", info.getText().toString());

        tutorial.performClick();
        letAnimationsRun();
        // Each click reports the step just left: onNext 0, then onNext 1, and after the last
        // target onFinish.
        assertEquals(Arrays.asList("onNext 0", "onNext 1", "onFinish"), heard);
        // Each target is back at its own place in the row.
        assertEquals(0, row.indexOfChild(first));
        assertEquals(1, row.indexOfChild(second));
        assertEquals(View.GONE, tutorial.getVisibility());
    }

    /** Paused looper: posts, layout and fades run as the clock moves. */
    private static void letAnimationsRun() {
        // Each call advances the paused clock one second and runs everything that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
