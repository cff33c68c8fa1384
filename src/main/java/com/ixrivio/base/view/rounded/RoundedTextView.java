package com.ixrivio.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** AppCompatTextView whose content is clipped to rounded corners of {@link #getRoundedRadius()} pixels. */
public class RoundedTextView extends AppCompatTextView {

    private final RoundedClip clip = new RoundedClip(this);

    public RoundedTextView(Context context) {
        super(context);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
