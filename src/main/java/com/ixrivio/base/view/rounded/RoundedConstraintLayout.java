package com.ixrivio.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** ConstraintLayout whose content is clipped to rounded corners of {@link #getRoundedRadius()} pixels. */
public class RoundedConstraintLayout extends ConstraintLayout {

    private final RoundedClip clip = new RoundedClip(this);

    public RoundedConstraintLayout(Context context) {
        super(context);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
