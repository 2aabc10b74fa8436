/*
 * Holds one tutorial step: the view to highlight, its caption text and a tint color.
 */
package com.velvolor.tutorial_view;

import android.view.View;

public class TargetModel {
    private View targetView;
    private String content;
    /**
     * Zero means no tint, and TutorialView applies nonzero colors only to ImageView targets.
     */
    private int filterColor;

    public TargetModel(View view, String text, int color) {
        this.targetView = view;
        content = text;
        filterColor = color;
    }

    public int getFilterColor() {
        return filterColor;
    }

    public View getTargetView() {
        return targetView;
    }

    public String getContent() {
        return content;
    }
}
