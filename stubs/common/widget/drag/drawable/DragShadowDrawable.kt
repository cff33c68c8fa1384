/*
 * Stand-in for the drag-shadow drawable of an outside drag-and-drop widget library
 * (common.widget.drag), which is not in the repository nor served by any registry here: a snapshot
 * of the dragged view that follows the finger.
 */
package common.widget.drag.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View

/**
 * Drawn at the view's own bounds first; [updatePosition] moves it by the finger's travel from
 * ([downX], [downY]), the touch point when the drag started (callers pass y first).
 */
class DragShadowDrawable(
    private val view: View,
    private val downY: Float,
    private val downX: Float
) : BitmapDrawable(view.resources, createBitmap(view)) {

    init {
        setBounds(view.left, view.top, view.right, view.bottom)
    }

    fun updatePosition(event: MotionEvent) {
        val left = view.left + (event.x - downX).toInt()
        val top = view.top + (event.y - downY).toInt()
        setBounds(left, top, left + view.width, top + view.height)
    }

    companion object {
        /** A bitmap of [view] as it is drawn now. */
        @JvmStatic
        fun createBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
