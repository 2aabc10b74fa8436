package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement for the Lock9View pattern view: a 3x3 grid of nodes 1..9 (row by row, each
 * at the centre of its third of the view). Touching across nodes connects each one once, in order;
 * the callback gets the ids so far on each connection and all of them on release.
 */
public class Lock9View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> nodes = new ArrayList<>();
    private GestureCallback callback;
    private float touchX;
    private float touchY;

    public Lock9View(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored, and nodes and lines are always white with a fixed width, while
     * the library reads node drawables, line colour and line width from attributes.
     */
    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                nodes.clear();
                // fall through: the first touch may already be on a node
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touch(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!nodes.isEmpty() && callback != null) {
                    callback.onGestureFinished(getIds());
                }
                nodes.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                nodes.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void touch(float x, float y) {
        touchX = x;
        touchY = y;
        for (int id = 1; id <= 9; id++) {
            if (!nodes.contains(id) && Math.hypot(x - nodeX(id), y - nodeY(id)) < radius()) {
                nodes.add(id);
                if (callback != null) {
                    callback.onNodeConnected(getIds());
                }
            }
        }
    }

    private int[] getIds() {
        int[] ids = new int[nodes.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = nodes.get(i);
        }
        return ids;
    }

    private float nodeX(int id) {
        return getWidth() * ((id - 1) % 3 * 2 + 1) / 6f;
    }

    private float nodeY(int id) {
        return getHeight() * ((id - 1) / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int id = 1; id <= 9; id++) {
            paint.setStyle(nodes.contains(id) ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(nodeX(id), nodeY(id), radius() / 2, paint);
        }
        for (int i = 0; i < nodes.size(); i++) {
            int id = nodes.get(i);
            if (i + 1 < nodes.size()) {
                canvas.drawLine(nodeX(id), nodeY(id), nodeX(nodes.get(i + 1)), nodeY(nodes.get(i + 1)), paint);
            } else {
                canvas.drawLine(nodeX(id), nodeY(id), touchX, touchY, paint);
            }
        }
    }

    public interface GestureCallback {
        void onNodeConnected(int[] ids);

        void onGestureFinished(int[] ids);
    }
}
