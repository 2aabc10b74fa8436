/*
 * Overlays a step-by-step tutorial on top of other views. For each TargetModel it lifts the target
 * view out of its parent into this layout and may tint it. It then fades in a caption beside the
 * target, with an arrow drawn on this view's canvas. setInfoView, setTargetModels and setListener
 * must be called before updateTutorial starts the first step, and next() advances. Steps chain
 * through hideInfoView and showInfoView, which share currentPosition, currentTarget, the caption
 * size and viewInfoStatus, while viewCycle stops next() from running during a transition.
 */
package com.velvolor.tutorial_view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class TutorialView extends RelativeLayout {
    private View infoView;
    private View currentTarget;
    /**
     * Paint used only for the arrow bitmaps. Its alpha follows the caption's fade, so the arrow
     * and caption appear and vanish together.
     */
    private Paint alphaPaint;
    /**
     * Parent that currentTarget was taken from, kept so the target can be put back there.
     */
    private ViewGroup parentTargetView;
    private List<TargetModel> targetModels;

    /**
     * Caption size, read again after each text change because new text can resize it. showInfoView
     * uses it to place the caption.
     */
    private int infoLayoutWidth;
    private int infoLayoutHeight;
    private TutorialListener listener;
    private Bitmap arrowBottom;
    private Bitmap arrowTop;
    private int currentPosition = 0;
    /**
     * Id of the TextView inside the caption that receives each model's text.
     */
    private int contentId;
    private boolean drawArrow = true;
    /**
     * True when the caption sits below the target, so onDraw draws the upward arrow instead of the
     * downward one.
     */
    private boolean drawTopArrow = true;
    /**
     * Top-left corner of the arrow in this view's coordinates, set by showInfoView and read by
     * onDraw.
     */
    private float arrowX;
    private float arrowY;
    /**
     * This view's own size from onSizeChanged. It clamps the caption horizontally and decides
     * which half of the screen the target is in.
     */
    private int screenWidth;
    private int screenHeight;
    private int padding;
    /**
     * The current target's index in its own parent, where setTargetViewToBehind puts it back.
     */
    private int targetIndex;
    /**
     * Gate for next(). It closes when a step's transition begins and reopens when the caption's
     * fade-in ends, so taps during an animation are ignored.
     */
    private boolean viewCycle = true;

    // -1 - not shown yet, 0 - shown, 1 - hiding
    private int viewInfoStatus = -1;

    public TutorialView(Context context) {
        super(context);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(TutorialListener listener) {
        this.listener = listener;
    }

    /**
     * The paint starts fully transparent, so no arrow shows before the first caption fades in.
     * Arrows are decoded at full size here and scaled once the caption has been laid out.
     */
    private void init() {
        alphaPaint = new Paint();
        alphaPaint.setAlpha(0);
        padding = getResources().getDimensionPixelSize(R.dimen.info_padding);
        arrowBottom = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_bottom);
        arrowTop = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_top);
    }

    /**
     * Adds the caption invisibly so it can be measured. Each layout pass records its size and
     * scales both arrows to a quarter of its height, using the bottom arrow's aspect ratio. For
     * example, a 200 px caption and a 40 x 80 px arrow give a height of 50 and a width of 40 * 50
     * / 80 = 25.
     */
    public void setInfoView(final View view, int contentId) {
        this.contentId = contentId;
        view.setAlpha(0);
        addView(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                infoLayoutWidth = view.getWidth();
                infoLayoutHeight = view.getHeight();

                Log.i("AIKO", "onGlobalLayout: " + infoLayoutWidth);

                int newHeight = (int) (view.getHeight() / 4f);
                int newWidth = arrowBottom.getWidth() * newHeight / arrowBottom.getHeight();

                arrowBottom = Bitmap.createScaledBitmap(arrowBottom, newWidth, newHeight, false);
                arrowTop = Bitmap.createScaledBitmap(arrowTop, newWidth, newHeight, false);
            }
        });
        infoView = view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
        screenHeight = h;
    }

    public void setTargetModels(List<TargetModel> models) {
        this.targetModels = models;
    }

    /**
     * On the first call (status -1) this loads the model at currentPosition itself. Later calls
     * leave the loading to hideInfoView's fade-out. The step is posted on the target's queue so it
     * runs after pending work such as reading the caption size. Past the last model it only
     * reports onFinish.
     */
    public void updateTutorial() {
        if (currentPosition < targetModels.size()) {
            if (viewInfoStatus == -1) {
                TargetModel targetModel = targetModels.get(currentPosition);
                currentTarget = targetModel.getTargetView();
                // A filter color of 0 means no tint, and only ImageView targets can be tinted.
                if (targetModel.getFilterColor() != 0 && currentTarget instanceof ImageView) {
                    ((ImageView) currentTarget).setColorFilter(targetModel.getFilterColor());
                }
                parentTargetView = (ViewGroup) currentTarget.getParent();
                ((TextView) infoView.findViewById(contentId)).setText(targetModel.getContent());
                // Posted so the size is read on a later pass of the queue, after the new text has
                // had a chance to be laid out.
                infoView.post(new Runnable() {
                    @Override
                    public void run() {
                        infoLayoutWidth = infoView.getWidth();
                        infoLayoutHeight = infoView.getHeight();

                        Log.i("AIKO", "" + infoLayoutWidth + " - " + infoLayoutHeight);
                    }
                });
            }
            currentTarget.post(new Runnable() {
                @Override
                public void run() {
                    // Closes next() until the caption has faded in. The listener gets the index
                    // before showInfoView increments it.
                    viewCycle = false;
                    listener.onNext(currentPosition);
                    hideInfoView();
                }
            });
        } else {
            listener.onFinish();
        }
    }

    /**
     * Centers the caption on the target, clamped so it keeps padding from both side edges. With
     * the target at x 10, width 40 and a 200 px caption, 10 + (40 - 200) / 2 = -70, which is
     * clamped to padding.
     */
    private void showInfoView() {
        viewInfoStatus = 0;
        float infoX = currentTarget.getX() + (currentTarget.getWidth() - infoLayoutWidth) / 2f;
        if (infoX < padding) {
            infoX = padding;
        } else if (infoX > screenWidth - (infoLayoutWidth + padding)) {
            infoX = screenWidth - (infoLayoutWidth + padding);
        }
        float infoY;
        // If the target is in the upper half, the caption goes below it, a quarter of its own
        // height away, so the arrow scaled to that height fills the gap. The upward arrow's right
        // edge sits on the target's center. Otherwise the caption goes above, and the downward
        // arrow's left edge sits on that center. The 1 px shifts overlap arrow and caption so no
        // seam shows.
        if (currentTarget.getY() < screenHeight / 2f) {
            drawTopArrow = true;
            infoY = currentTarget.getY() + currentTarget.getHeight() + infoLayoutHeight / 4f;
            arrowX = currentTarget.getX() + currentTarget.getWidth() / 2f - arrowBottom.getWidth();
            arrowY = infoY - arrowBottom.getHeight() + 1f;
        } else {
            drawTopArrow = false;
            infoY = currentTarget.getY() - infoLayoutHeight - infoLayoutHeight / 4f;
            arrowX = currentTarget.getX() + currentTarget.getWidth() / 2f;
            arrowY = infoY + infoLayoutHeight - 1f;
        }

        infoView.setX(infoX);
        infoView.setY(infoY);
        // Added after the lifted target so the caption draws above it. Callers remove the caption
        // first, because it must not already be a child.
        addView(infoView);

        // No view property is set on this animation. The interpolator applies the fade itself from
        // its input and redraws so the arrow fades too, while the animation acts as a 500 ms
        // timer.
        infoView.animate().setDuration(500)
                .setInterpolator(new Interpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        infoView.setAlpha(input);
                        alphaPaint.setAlpha((int) (input * 255f));
                        invalidate();
                        return 0;
                    }
                })
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only now can next() start another step.
                        viewCycle = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
        // Advances after placing, so currentPosition now points at the next model, which
        // hideInfoView loads.
        currentPosition++;
    }

    /**
     * Does nothing while viewCycle is false. With models left it runs the next step. After the
     * last model it returns the target to its parent, reports finish, and fades the overlay out
     * over 500 ms before hiding it. Closing viewCycle makes later calls do nothing.
     */
    public void next() {
        if (currentPosition < targetModels.size()) {
            if (viewCycle) {
                updateTutorial();
            }
        } else {
            if (viewCycle) {
                setTargetViewToBehind();
                listener.onFinish();
                animate().setDuration(500)
                        .setInterpolator(new TimeInterpolator() {
                            @Override
                            public float getInterpolation(float input) {
                                setAlpha(1f - input);
                                return 0;
                            }
                        })
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        }).start();
                viewCycle = false;
            }
        }
    }

    /**
     * On the first step (status -1) it lifts the target and shows the caption at once. Otherwise
     * it fades the caption and arrow out over 300 ms, then switches to the model at
     * currentPosition.
     */
    private void hideInfoView() {
        if (viewInfoStatus == -1) {
            setTargetViewOnTop();
            removeView(infoView);
            showInfoView();
        } else {
            viewInfoStatus = 1;
            infoView.animate()
                    .setDuration(300)
                    .setInterpolator(new Interpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            infoView.setAlpha(1f - input);
                            alphaPaint.setAlpha((int) ((1f - input) * 255f));
                            invalidate();
                            return 0;
                        }
                    })
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view's animator keeps its listener between runs, so it is
                            // cleared here before the next animation starts.
                            infoView.animate().setListener(null);
                            // The old target returns to its parent before the next one is lifted,
                            // so only one target is moved at a time.
                            if (viewInfoStatus == 1) {
                                setTargetViewToBehind();
                                TargetModel targetModel = targetModels.get(currentPosition);
                                currentTarget = targetModel.getTargetView();
                                if (targetModel.getFilterColor() != 0 && currentTarget instanceof ImageView) {
                                    ((ImageView) currentTarget).setColorFilter(targetModel.getFilterColor());
                                }
                                parentTargetView = (ViewGroup) currentTarget.getParent();
                                ((TextView) infoView.findViewById(contentId)).setText(targetModel.getContent());
                                // The size is read after the new text is laid out. Only then is
                                // the new target lifted and the caption re-added above it.
                                infoView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        infoLayoutWidth = infoView.getWidth();
                                        infoLayoutHeight = infoView.getHeight();

                                        Log.i("AIKO", "" + infoLayoutWidth + " - " + infoLayoutHeight);
                                        setTargetViewOnTop();
                                        removeView(infoView);
                                        showInfoView();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
    }

    /**
     * Moves the target from its parent into this overlay so it draws above the tutorial layer, and
     * saves its index for the way back. The disabled state marks the target as moved, so a
     * repeated call changes nothing.
     */
    private void setTargetViewOnTop() {
        if (currentTarget.isEnabled()) {
            targetIndex = parentTargetView.indexOfChild(currentTarget);
            parentTargetView.removeView(currentTarget);
            currentTarget.setEnabled(false);
            addView(currentTarget);

            Log.i("AIKO", "disable view");
        }
    }

    /**
     * Works only on a moved (disabled) target. It clears the tint, enables the target again and
     * reinserts it at its saved index in its original parent.
     */
    private void setTargetViewToBehind() {
        if (!currentTarget.isEnabled()) {
            removeView(currentTarget);
            if (currentTarget instanceof ImageView) {
                ((ImageView) currentTarget).setColorFilter(null);
            }
            Log.i("AIKO", "enable view");
            currentTarget.setEnabled(true);
            parentTargetView.addView(currentTarget, targetIndex);
        }
    }

    /**
     * Draws only the arrow, whose alpha comes from alphaPaint, which the caption animations update
     * before each invalidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowBottom != null && drawArrow) {
            if (drawTopArrow) {
                canvas.drawBitmap(arrowTop, arrowX, arrowY, alphaPaint);
            } else {
                canvas.drawBitmap(arrowBottom, arrowX, arrowY, alphaPaint);
            }
        }
    }
}
