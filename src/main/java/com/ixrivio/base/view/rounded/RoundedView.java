package com.ixrivio.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** View whose content is clipped to rounded corners of {@link #getRoundedRadius()} pixels. */
public class RoundedView extends View {

    private final RoundedClip clip = new RoundedClip(this);

    public RoundedView(Context context) {
        super(context);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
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
