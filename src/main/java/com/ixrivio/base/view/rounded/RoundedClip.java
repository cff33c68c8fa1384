package com.ixrivio.base.view.rounded;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view to a rounded rectangle through its outline. */
final class RoundedClip extends ViewOutlineProvider {

    private final View view;
    private float radius;

    RoundedClip(View view) {
        this.view = view;
    }

    float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
        view.setOutlineProvider(radius > 0 ? this : ViewOutlineProvider.BACKGROUND);
        view.setClipToOutline(radius > 0);
        view.invalidateOutline();
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
