package com.ixrivio.base.view.rounded;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout whose content is clipped to rounded corners of {@link #getRoundedRadius()} pixels. */
public class RoundedRelativeLayout extends RelativeLayout {

    private final RoundedClip clip = new RoundedClip(this);

    public RoundedRelativeLayout(Context context) {
        super(context);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** Draws a border of the given width and colour over the content and rounds the corners by radius. */
    public void setBorder(int borderWidth, int borderColor, float radius) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(radius);
        border.setStroke(borderWidth, borderColor);
        setForeground(border);
        setRoundedRadius(radius);
    }
}
