/*
 * Record for one tag: its id, name, on-screen bounds and positions. dataPosition starts at -1 and
 * is rewritten during drag hit-testing.
 */
package com.vellalix.hepaikbdjp.view.dragflow;

import android.graphics.Rect;

public class TagInfo {
    public static final int TYPE_TAG_USER = 0;
    public static final int TYPE_TAG_SERVICE = 1;
    public String tagId;
    public String tagName;
    public Rect bounds;
    public int dataPosition;
    public int childPosition;
    public int type;


    public TagInfo() {
        bounds = new Rect();
        this.dataPosition = -1;
    }
}
