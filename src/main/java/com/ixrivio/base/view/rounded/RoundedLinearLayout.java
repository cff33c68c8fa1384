package com.ixrivio.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** LinearLayout whose content is clipped to rounded corners of {@link #getRoundedRadius()} pixels. */
public class RoundedLinearLayout extends LinearLayout {

    private final RoundedClip clip = new RoundedClip(this);

    public RoundedLinearLayout(Context context) {
        super(context);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRoundedRadius() {
        return clip.getRadius();
    }

    public void setRoundedRadius(float radius) {
        clip.setRadius(radius);
    }

    public void setRoundedRadius(int radius) {
        clip.setRadius(radius);
    }
}
