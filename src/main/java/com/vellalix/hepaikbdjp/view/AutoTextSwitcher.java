/*
 * Shows a list of HTML strings one at a time in a single-line text switcher, switching every three
 * seconds with a 3D roll between entries. setDataList copies the strings and starts the cycle
 * through scheduleSwitch, whose posted runnable calls setText and then reposts itself.
 * currentIndex is shared by these runs and holds the next entry to show, wrapped back to 0 once it
 * passes the end. next and previous choose the animation pair that the following setText plays.
 * Each Rotate3dAnimation reads the switcher's current size when it starts.
 */
package com.vellalix.hepaikbdjp.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class AutoTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public float textSize = 10;
    public List dataList = new ArrayList<>();
    public int currentIndex = 0;
    private Runnable switchTask;
    public Animation forwardInAnimation;
    public Animation forwardOutAnimation;
    public Animation backwardInAnimation;
    public Animation backwardOutAnimation;

    public AutoTextSwitcher(Context context) {
        this(context, null);
    }

    public AutoTextSwitcher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must be set before setupAnimations, because setFactory there calls makeView, which
        // builds the TextViews with this context.
        this.context = context;
        setupAnimations();
    }
    public Context context;
    /**
     * start and end are rotateX angles in degrees; turnIn selects the incoming-view slide, and
     * turnUp selects the sign of the movement (+1 forward, -1 backward).
     */
    public final Animation createAnimation(float start, float end, boolean turnIn, boolean turnUp) {
        Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, turnIn, turnUp);
        rotation.setDuration(1000);//动画时间
        rotation.setFillAfter(false);//结束后是否保持动画最终状态
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }
    /**
     * Shows dataList[currentIndex] after delay, then reposts itself every 3000 ms. Each call
     * replaces the pending switch, so one repeating chain runs.
     */
    public final void scheduleSwitch(long delay) {
        removeCallbacks(switchTask);
        this.postDelayed(switchTask = new Runnable() {
            @Override
            public void run() {
                // Nothing to show; stop the cycle until new data arrives
                if (dataList.isEmpty()) {
                    return;
                }
                // Also covers a newer, shorter list from setDataList, since currentIndex is not
                // reset there.
                if (currentIndex >= dataList.size()) {
                    currentIndex = 0;
                }
                setText(Html.fromHtml((String) dataList.get(currentIndex)));
                // The next tick is queued before the index advances, so currentIndex names the
                // entry that tick will show.
                scheduleSwitch(3000L);
                ++currentIndex;
            }
        }, delay);
    }
    public final void setupAnimations() {
        setFactory(this);
        // The forward pair rotates from 0 to 0 and only slides, while the backward pair also rolls
        // through 90 degrees.
        forwardInAnimation = createAnimation(0, 0, true, true);
        forwardOutAnimation = createAnimation(0, 0, false, true);
        backwardInAnimation = createAnimation(90, 0, true, false);
        backwardOutAnimation = createAnimation(0, -90, false, false);
        setInAnimation(forwardInAnimation);
        setOutAnimation(forwardOutAnimation);
    }
    @Override
    public View makeView() {
        TextView result = new TextView(context);
        result.setGravity(Gravity.CENTER_VERTICAL);
        result.setTextSize(textSize);
        result.setEllipsize(TextUtils.TruncateAt.END);
        result.setMaxLines(1);
        return result;
    }
    /**
     * Only restores the forward animation pair for the next setText and changes neither the text
     * nor currentIndex.
     */
    public void next() {
        if (getOutAnimation() != forwardOutAnimation) {
            setOutAnimation(forwardOutAnimation);
        }
        if (getInAnimation() != forwardInAnimation) {
            setInAnimation(forwardInAnimation);
        }
    }
    public void previous() {
        if (getInAnimation() != backwardInAnimation) {
            setInAnimation(backwardInAnimation);
        }
        if (getOutAnimation() != backwardOutAnimation) {
            setOutAnimation(backwardOutAnimation);
        }
    }
    public void setDataList(List<String> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(12);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getCurrentView().getLayoutParams();
            params.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(params);
        }
        // A delay of 0 shows the entry at currentIndex right away and replaces any pending cycle.
        scheduleSwitch(0);
    }
    public class Rotate3dAnimation extends Animation {
        public final float fromDegrees;
        public final float toDegrees;
        public final boolean isForward;
        public final boolean isIn;
        public Camera camera;
        public float viewHeight;
        public float centerX;

        public Rotate3dAnimation(float fromDegrees, float toDegrees,
                                  boolean inMode, boolean isForward) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.isIn = inMode;
            this.isForward = isForward;
        }
        @Override
        public void applyTransformation(float interpolatedTime,
                                           Transformation outTransformation) {
            float fromDegree = fromDegrees;
            // Linear blend: from 90 to 0 at interpolatedTime 0.5 gives 45 degrees.
            float degrees = fromDegree + (toDegrees - fromDegree) * interpolatedTime;
            float centerX = this.centerX;
            float centerY = viewHeight;
            Camera camera = this.camera;
            int direction = isForward ? 1 : -1;
            final Matrix matrix = outTransformation.getMatrix();
            camera.save();
            // The incoming view slides from one view height away to 0, and the outgoing view
            // slides from 0 to one height with the same sign, so the two move together. With
            // height 40 going forward at t = 0.25, the offsets are -30 and 10.
            if (isIn) {
                camera.translate(0, direction * viewHeight * (interpolatedTime - 1.0f), 0);
            } else {
                camera.translate(0, direction * viewHeight * interpolatedTime, 0);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // Puts the pivot at the horizontal centre of the bottom edge, because centerY is the
            // full view height.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // The size comes from the switcher, not from the animated child, and is read again
            // each time the animation starts.
            viewHeight = AutoTextSwitcher.this.getHeight();
            centerX = AutoTextSwitcher.this.getWidth() / 2;
        }
    }
}
