/*
 * Wraps tags into rows greedily, measuring each tag's text width plus padding against the layout
 * width, and keys the rows by number from 0 upward. getRow only groups the tags. getTagRects does
 * the same wrapping, also writes each tag's bounds in place, and reports the tag to an optional
 * listener after its bounds are set. An empty list gives an empty result.
 */
package com.vellalix.hepaikbdjp.view.dragflow;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局工具
 */
public class TagLayoutUtils {

    public static SparseArray<ArrayList<TagInfo>> getRow(List<TagInfo> tagList, int layoutWidth, int textSize, int gap, int padding) {
        Paint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);

        int width = 0;
        int column = 0;
        SparseArray<ArrayList<TagInfo>> rowArray = new SparseArray<>();
        for (int i = 0; i < tagList.size(); i++) {
            TagInfo tagInfo = tagList.get(i);
            String tag = tagInfo.tagName;
            float textWidth = textPaint.measureText(tag);
            int tagWidth = (int) (textWidth + padding);
            // No gap before a row's first tag; gap is added between tags.
            if (width == 0) {
                width += tagWidth;
            } else {
                width += tagWidth + gap;
            }

            // A tag that starts a row stays on that row even when it is wider than the layout, so
            // no empty row is made. With layout width 100 and gap 10, tags of 60 and 50 reach 120,
            // so the second tag starts row 1 at width 50.
            if (width > layoutWidth && width != tagWidth) {
                column++;
                width = tagWidth;
            }

            ArrayList<TagInfo> row = rowArray.get(column);
            if (row == null) {
                row = new ArrayList<>();
                rowArray.put(column, row);
            }
            row.add(tagList.get(i));
        }
        return rowArray;
    }

    public static SparseArray<ArrayList<TagInfo>> getTagRects(List<TagInfo> tagList, int startY, int layoutWidth, int textSize, int tagHeight, int gapX, int gapY, int padding, onGetTagListener listener) {
        Paint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);

        int width = 0;
        int column = 0;
        SparseArray<ArrayList<TagInfo>> rowArray = new SparseArray<>();
        for (int i = 0; i < tagList.size(); i++) {
            TagInfo tagInfo = tagList.get(i);
            String tag = tagInfo.tagName;
            float textWidth = textPaint.measureText(tag);
            int tagWidth = (int) (textWidth + padding);
            if (width == 0) {
                width += tagWidth;
            } else {
                width += tagWidth + gapX;
            }

            if (width > layoutWidth && width != tagWidth) {
                column++;
                width = tagWidth;
            }

            Rect rect = tagInfo.bounds;
            // x restarts at 0 on each row, and right is the running row width including gaps.
            rect.left = width - tagWidth;
            // Row 2, height 30, gap 10, startY 5 gives top 85, bottom 115.
            rect.top = startY + (tagHeight + gapY) * column;
            rect.right = width;
            rect.bottom = rect.top + tagHeight;

            ArrayList<TagInfo> row = rowArray.get(column);
            if (row == null) {
                row = new ArrayList<>();
                rowArray.put(column, row);
            }
            row.add(tagList.get(i));

            if (listener != null) {
                // index is the tag's position in tagList, not its position within its row.
                listener.onGetTag(i, tagInfo);
            }
        }
        return rowArray;
    }

    public interface onGetTagListener {
        void onGetTag(int index, TagInfo tagInfo);
    }
}
