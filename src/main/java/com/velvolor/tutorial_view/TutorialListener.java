/*
 * Step and finish callbacks for TutorialView, both doing nothing by default.
 */
package com.velvolor.tutorial_view;

public abstract class TutorialListener {
    public void onNext(int position) {
    }

    public void onFinish() {
    }
}
