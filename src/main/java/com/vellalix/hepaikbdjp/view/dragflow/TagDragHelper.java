/*
 * Drives drag-to-reorder of tags inside a TagFlowLayout. onTouchEvent routes down, move, up and
 * cancel events. handleMove starts a drag once the finger passes the touch slop, moves a
 * DragShadowDrawable, and asks findTargetTagInfo for the tag under the finger; that method
 * hit-tests the layout's rows and reorders the layout's tag list in place. Each qualifying move
 * schedules a switch animation for the next pre-draw, and dispatchDraw paints the shadow plus a
 * bitmap copy of the tag's delete icon. finishDrag and cancelDrag make the hidden views visible
 * again and clear the drag state.
 */
package com.vellalix.hepaikbdjp.view.dragflow;

import common.widget.drag.drawable.DragShadowDrawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TagDragHelper {
    public final TagFlowLayout flowLayout;
    /**
     * Scaled touch slop in pixels. handleMove compares squared distances against it, so with a
     * slop of 8 the move must give diffX²+diffY² above 64; a 6,6 move (72) passes.
     */
    public final int touchSlop;
    public boolean dragging;
    public View draggingView;
    public DragShadowDrawable dragDrawable;
    public ImageView deleteIconView;
    public BitmapDrawable deleteIconDrawable;
    /**
     * Last touch point in view coordinates, passed to the shadow by startDrag; touchY is reset to
     * -1 after up or cancel.
     */
    public float touchY;
    public float touchX;

    /**
     * Down point in screen coordinates, so the slop distance does not depend on the view's own
     * offset.
     */
    public float downRawX;
    public float downRawY;

    public TagInfo draggedTagInfo;
    public int tagIndex;

    /**
     * Starts as an empty TagInfo rather than null, so the first target seen in handleMove counts
     * as a change. Afterwards it holds the previous move's target, which may be null.
     */
    public TagInfo lastTagInfo = new TagInfo();

    public TagDragHelper(TagFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
        touchSlop = ViewConfiguration.get(flowLayout.getContext()).getScaledTouchSlop();
        switchViewAnimator = new LSwitchViewAnimator();
    }


    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean isConsumed = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                touchX = event.getX();
                isConsumed = handleDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events reach handleMove only while dragging is already set; otherwise they
                // are not consumed.
                if (dragging) {
                    touchY = event.getY();
                    touchX = event.getX();
                    isConsumed = handleMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cleared before finishDrag, so isDragging reports false even when no view was
                // being dragged.
                dragging = false;
                isConsumed = finishDrag();
                touchY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                isConsumed = cancelDrag();
                touchY = -1;
                break;
        }
        return isConsumed;
    }

    public final boolean handleDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        return true;
    }

    public final boolean handleMove(MotionEvent event) {
        boolean isConsumed = false;

        float diffX = event.getRawX() - downRawX;
        float diffY = event.getRawY() - downRawY;
        TagInfo targetTagInfo = findTargetTagInfo((int) event.getX(), (int) event.getY());
        // Start dragging once the finger has moved beyond the touch slop
        if (dragDrawable == null && (diffX * diffX + diffY * diffY > touchSlop * touchSlop)) {
            if (targetTagInfo != null) {
                int tagPosition = targetTagInfo.dataPosition;
                startDrag(tagPosition);
                isConsumed = true;
                lastTagInfo = targetTagInfo;
                return isConsumed;
            }
        }
        // Once a shadow exists, every move is consumed, even when no target is found.
        if (dragDrawable != null) {
            isConsumed = true;

            dragDrawable.updatePosition(event);

            if (targetTagInfo != null && targetTagInfo.type == TagInfo.TYPE_TAG_USER) {
                // A switch is animated when the target changes, or when the same target's bounds
                // do not contain the dragged tag's bounds.
                if (targetTagInfo != lastTagInfo || !targetTagInfo.bounds.contains(draggedTagInfo.bounds)) {
                    animateSwitchTo(targetTagInfo);
                }
            }

            flowLayout.invalidate();
        }

        // Recorded on every move, including null when the finger is over no tag or over the
        // dragged tag itself.
        lastTagInfo = targetTagInfo;
        return isConsumed;
    }

    public final boolean finishDrag() {
        // Returns false when no view was hidden, which leaves the up or cancel event unconsumed.
        if (draggingView == null) {
            return false;
        }
        draggingView.setVisibility(View.VISIBLE);
        if (deleteIconView != null) {
            deleteIconView.setVisibility(View.VISIBLE);
        }
        deleteIconView = null;
        deleteIconDrawable = null;
        dragDrawable = null;
        draggingView = null;
        return true;
    }



    /**
     * Returns null while nothing is dragged, or while the point lies inside the dragged tag's own
     * bounds, so hovering over the tag's old spot never reorders.
     */
    public final TagInfo findTargetTagInfo(int x, int y) {
        if (draggingView == null) {
            return null;
        }

        if (draggedTagInfo.bounds.contains(x, y)) {
            return null;
        }
        int position = 0;
        int rowIndex;
        List<TagInfo> tagInfos = null;
        // A row is matched by its first tag's top and bottom, and position adds up the sizes of
        // the rows above it. With rows of 3 and 4 tags, a hit in the third row starts at global
        // index 7.
        for (rowIndex = 0; rowIndex < flowLayout.getRowSparseArray().size(); rowIndex++) {
            if (y >= flowLayout.getRowSparseArray().get(rowIndex).get(0).bounds.top && y <= flowLayout.getRowSparseArray().get(rowIndex).get(0).bounds.bottom) {
                tagInfos = flowLayout.getRowSparseArray().get(rowIndex);
                break;
            }
            position += flowLayout.getRowSparseArray().get(rowIndex).size();
        }
        TagInfo targetTagInfo = null;
        // Index of the dragged tag before any reordering done in this call.
        int draggedTagInfoPosition = flowLayout.getTagInfos().indexOf(draggedTagInfo);

        if (tagInfos != null) {
            // Past a row's last tag: on the final row the target is that last tag at its own
            // global index. Otherwise it is the next row's first tag, at position plus this row's
            // size. dataPosition is written into the shared TagInfo objects, so the value stays on
            // them.
            if (x > tagInfos.get(tagInfos.size() - 1).bounds.right) {
                if (rowIndex == flowLayout.getRowSparseArray().size() - 1) {
                    targetTagInfo = tagInfos.get(tagInfos.size() - 1);
                    targetTagInfo.dataPosition = tagInfos.size() + position - 1;
                } else {
                    targetTagInfo = flowLayout.getRowSparseArray().get(rowIndex + 1).get(0);
                    targetTagInfo.dataPosition = position + flowLayout.getRowSparseArray().get(rowIndex).size();
                }
            } else {
                for (int i = 0; i < tagInfos.size(); i++) {
                    TagInfo tagInfo = tagInfos.get(i);
                    if (tagInfo.bounds.contains(x, y)) {
                        // The left half of a tag means insert before it (position + i) and the
                        // right half means insert after it. For example, the right half of the tag
                        // at global index 2 gives 3.
                        if (x <= (tagInfo.bounds.left + tagInfo.bounds.right) / 2) {
                            tagInfo.dataPosition = position + i;
                        } else {
                            tagInfo.dataPosition = position + i + 1;
                        }
                        targetTagInfo = tagInfo;
                        break;
                    }
                }
            }
        }

        // Move the dragged tag to the target position in the data list
        if (targetTagInfo != null) {
            // Only user tags cause a move; a service-type target is still returned but leaves the
            // list unchanged.
            if (targetTagInfo.type == TagInfo.TYPE_TAG_USER) {
                int targetPosition = targetTagInfo.dataPosition;
                if (targetPosition != draggedTagInfoPosition) {
                    // A target at the last index appends the dragged tag to the end instead of
                    // inserting it.
                    if (targetPosition == flowLayout.getTagInfos().size() - 1) {
                        flowLayout.getTagInfos().remove(draggedTagInfo);
                        flowLayout.getTagInfos().add(draggedTagInfo);
                    } else {
                        // Inserting before the old index shifts the original one place right, so
                        // it is removed at old index + 1. Moving D from 3 to 1 in A,B,C,D,E gives
                        // A,D,B,C,D,E, and removing index 4 leaves A,D,B,C,E.
                        if (targetTagInfo.dataPosition < draggedTagInfoPosition) {
                            flowLayout.getTagInfos().add(targetTagInfo.dataPosition, draggedTagInfo);
                            flowLayout.getTagInfos().remove(draggedTagInfoPosition + 1);
                        } else {
                            // Inserting after the old index leaves the original in place. Moving B
                            // from 1 to 3 in A,B,C,D,E gives A,B,C,B,D,E, and removing index 1
                            // leaves A,C,B,D,E.
                            flowLayout.getTagInfos().add(targetTagInfo.dataPosition, draggedTagInfo);
                            flowLayout.getTagInfos().remove(draggedTagInfoPosition);
                        }
                    }
                }
            }
        }

        return targetTagInfo;
    }

    public final boolean cancelDrag() {
        return finishDrag();
    }

    public final TagDragHelper.LSwitchViewAnimator switchViewAnimator;

    public class LSwitchViewAnimator {

        public LSwitchViewAnimator() {}

        public void animateSwitchView(TagInfo tagInfo) {
            // Defers the animation to the next pre-draw pass, which runs after layout and just
            // before the frame is drawn.
            flowLayout.getViewTreeObserver().addOnPreDrawListener(new TagDragHelper.LSwitchViewAnimator.AnimateSwitchViewOnPreDrawListener(tagInfo));
        }

        public class AnimateSwitchViewOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            public TagInfo tagInfo;

            public AnimateSwitchViewOnPreDrawListener(TagInfo tagInfo) {
                this.tagInfo = tagInfo;
            }

            @Override
            public boolean onPreDraw() {
                // Removed first so the listener fires only once; returning true lets that frame
                // draw.
                flowLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                flowLayout.startAnimation(tagInfo);
                return true;
            }
        }
    }

    public final void animateSwitchTo(TagInfo targetTagInfo) {
        switchViewAnimator.animateSwitchView(targetTagInfo);
    }

    public void dispatchDraw(@NonNull  Canvas canvas) {
        if (dragDrawable != null) {
            dragDrawable.draw(canvas);
            // Placed from the shadow's current bounds so the icon follows it; skipped when
            // there is no deleteIconDrawable.
            if (deleteIconDrawable != null) {
                deleteIconDrawable.setBounds(flowLayout.getDeleteIconL(dragDrawable.getBounds().right),
                        flowLayout.getDeleteIconT(dragDrawable.getBounds().top),
                        flowLayout.getDeleteIconR(dragDrawable.getBounds().right),
                        flowLayout.getDeleteIconB(dragDrawable.getBounds().top));
                deleteIconDrawable.draw(canvas);
            }
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * The delete icon list is indexed by the same position as the children and is used only when
     * it is non-empty.
     */
    public void startDrag(int position) {
        dragging = true;
        draggingView = flowLayout.getChildAt(position);
        if (flowLayout.deleteIconImageViews.size() > 0) {
            deleteIconView = flowLayout.deleteIconImageViews.get(position);
            deleteIconView.setVisibility(View.INVISIBLE);
            deleteIconDrawable = new BitmapDrawable(flowLayout.getResources(), DragShadowDrawable.createBitmap(deleteIconView));
        }

        if (draggingView != null) {
            // The shadow is built from the view before the view is hidden, using the recorded
            // touch point.
            dragDrawable = new DragShadowDrawable(draggingView, touchY, touchX);
            draggingView.setVisibility(View.INVISIBLE);
        }
        draggedTagInfo = (TagInfo) draggingView.getTag();
        // Index of the dragged tag in the layout's list when the drag starts.
        tagIndex = flowLayout.getTagInfos().indexOf(draggedTagInfo);
    }

    public TagInfo getLastTagInfo() {
        return lastTagInfo;
    }
}
