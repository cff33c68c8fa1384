/*
 * Places a guide view so that a chosen point of the highlighted area, given as fractions of its
 * width and height, lands at a fixed pixel offset from the guide's top-left corner. offsetMargin
 * sets the gravity itself, so the gravity passed to the superclass is replaced.
 */
package com.vellalix.hepaikbdjp.view;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.RelativeGuide;

public class AlignedRelativeGuide extends RelativeGuide {

    public final int offsetX;
    public final int offsetY;
    public final float ratioX;
    public final float ratioY;

    public AlignedRelativeGuide(int id, int offsetX, int offsetY) {
        this(id, offsetX, offsetY, 0.5f, 0.5f);
    }

    public AlignedRelativeGuide(int id, int offsetX, int offsetY, float ratioX, float ratioY) {
        super(id, Gravity.TOP);

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    @Override
    public void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View targetView) {
        RectF rectF = highLight.getRectF(parent);
        marginInfo.gravity = Gravity.TOP | Gravity.START;
        // Left 100, width 200, ratioX 0.5 and offsetX 30 give 100 + 100 - 30 = 170.
        marginInfo.leftMargin = Math.round(rectF.left + (rectF.width() * ratioX)) - offsetX;
        marginInfo.topMargin = Math.round(rectF.top + (rectF.height() * ratioY)) - offsetY;
        marginInfo.rightMargin = 0;
        marginInfo.bottomMargin = 0;
    }
}
