/*
 * Adds Kotlin extension functions on View, ImageView, ViewGroup, Dialog and Activity for resizing,
 * setting margins, reading window position, measuring unattached views, tinting images and finding
 * root views. The measuring pair calls measure with unspecified specs, which overwrites the view's
 * measured size as a side effect. The tree dump walks a ViewGroup depth first, building indented
 * description strings per container and child, with private helpers turning ids and visibility
 * into readable names.
 */
package com.ixrivio.base.expand

import android.app.Activity
import android.app.Dialog
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 是否包含某个view
 * */
fun View.containId(@IdRes id: Int): Boolean {
    return findViewById<View?>(id) != null
}

fun View.setSize(width: Int, height: Int) {
    // Requires the view to already have layout params; the same object is mutated and reassigned
    // so the new size is applied.
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    setLayoutParams(layoutParams)
}

fun View.setMargin(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0
) {
    // The cast throws ClassCastException unless the parent gave the view margin-capable params.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // A zero argument means leave that margin unchanged, so this function cannot reset a margin to
    // zero.
    if (start != 0) {
        params.leftMargin = start
    }
    if (top != 0) {
        params.topMargin = top
    }
    if (end != 0) {
        params.rightMargin = end
    }
    if (bottom != 0) {
        params.bottomMargin = bottom
    }
    layoutParams = params
}

fun View.locationInWindow(): IntArray {
    val location = IntArray(2)
    this.getLocationInWindow(location)
    return location
}

/**
 * A view at window position (10, 20) sized 100 by 50 gives left 10, top 20, right 110, bottom 70.
 */
fun View.rectF(): RectF {
    val rectf = RectF()
    val location = locationInWindow()
    rectf.left = location[0].toFloat()
    rectf.right = rectf.left + this.width
    rectf.top = location[1].toFloat()
    rectf.bottom = rectf.top + this.height
    return rectf
}

fun View.unDisplayWidth(): Int {
    // Unspecified specs let the view report its desired size without parent constraints, which
    // works before the view is laid out.
    val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    this.measure(measureSpecWidth, measureSpecHeight)
    return this.measuredWidth
}

fun View.unDisplayHeight(): Int {
    val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    this.measure(measureSpecWidth, measureSpecHeight)
    return this.measuredHeight
}

fun ImageView?.drawableTint(drawable: Drawable, color: Int) {
    if (this == null) return
    // The drawable is wrapped before tinting so DrawableCompat can apply the tint.
    var wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrappedDrawable, color)
    this.setImageDrawable(wrappedDrawable)
}


/**
 * 遍历整个View Tree，生成描述文本
 */
fun ViewGroup?.printAllChildren(tag: String = "fk_ViewHierarchy") {
    if (this == null) {
        return
    }
    val className = this.javaClass.simpleName
    val title = "=== View Tree for: $className ==="
    dumpViewTree(this, 0, tag)
}

/**
 * 递归遍历View树结构
 */
private fun dumpViewTree(viewGroup: ViewGroup, depth: Int, logTag: String) {
    // Four spaces per nesting level, so a child group at depth 2 is indented by eight spaces.
    val indent = "    ".repeat(depth)
    val className = viewGroup.javaClass.simpleName
    val viewId = viewGroup.getViewIdName()
    val childCount = viewGroup.childCount

    // 当前ViewGroup信息
    val containerInfo = "$indent Container: $className [id: $viewId, children: $childCount]"

    // 所有子View信息
    for (i in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(i)
        val childClass = child.javaClass.simpleName
        val childId = child.getViewIdName()

        val childInfo = "$indent  └─ ${i + 1}. $childClass" +
            " [id: $childId" +
            ", width: ${child.width}" +
            ", height: ${child.height}" +
            ", visibility: ${child.getVisibilityName()}]"

        // 如果子View也是ViewGroup，递归遍历
        if (child is ViewGroup) {
            // Recursion descends depth first, finishing a child's subtree before moving on to the
            // next sibling.
            dumpViewTree(child, depth + 1, logTag)
        }
    }
}

/**
 * 获取View的ID名称
 */
private fun View.getViewIdName(): String {
    return if (id == View.NO_ID) {
        "NO_ID"
    } else {
        try {
            // getResourceName throws for ids not found in resources, which falls back to hex, so
            // id 255 becomes 0xff.
            resources.getResourceName(id)
        } catch (e: Exception) {
            "0x${Integer.toHexString(id)}"
        }
    }
}

/**
 * 获取View的可见性名称
 */
private fun View.getVisibilityName(): String {
    return when (visibility) {
        View.VISIBLE -> "VISIBLE"
        View.INVISIBLE -> "INVISIBLE"
        View.GONE -> "GONE"
        else -> "UNKNOWN"
    }
}

/**
 * dialog 根view
 */
fun Dialog?.rootView(): ViewGroup? {
    if (this == null) return null
    return try {
        // If window or decorView is null, casting null to ViewGroup throws, and the catch turns
        // that into a null result.
        window?.decorView as ViewGroup
    } catch (e: Exception) {
        null
    }
}

/**
 * activity 根view
 */
fun Activity?.rootView(): FrameLayout? {
    if (this == null) return null
    val decorView: View = this.getWindow().getDecorView()
    // The nullable cast yields null when no content view is found, but a content view that is not
    // a FrameLayout would still throw.
    return decorView.findViewById<View>(android.R.id.content) as FrameLayout?
}
