package com.vellalix.hepaikbdjp.view.dragflow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * 可拖动排序的流式标签布局：标签按行排布（TagLayoutUtils），每个标签右上角一个删除图标；
 * 拖动由 TagDragHelper 处理，松手位置改变 tagInfos 的顺序，布局随之重排。
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private val tagInfos = ArrayList<TagInfo>()
    private var rowSparseArray = SparseArray<ArrayList<TagInfo>>()

    /** 与子 View 同序的删除图标 */
    @JvmField
    val deleteIconImageViews = ArrayList<ImageView>()

    private val textSizePx = dp(14)
    private val tagHeight = dp(32)
    private val gapX = dp(8)
    private val gapY = dp(10)
    private val tagPadding = dp(24)
    private val iconSize = dp(14)
    private val dragHelper = TagDragHelper(this)

    var deleteIconRes: Int = android.R.drawable.ic_menu_close_clear_cancel
    var onTagDeleted: ((TagInfo) -> Unit)? = null

    fun getTagInfos(): MutableList<TagInfo> = tagInfos

    fun getRowSparseArray(): SparseArray<ArrayList<TagInfo>> = rowSparseArray

    fun setTags(tags: List<TagInfo>) {
        tagInfos.clear()
        tagInfos.addAll(tags)
        rebuildChildren()
    }

    // The delete icon sits on the tag's top-right corner, half outside it.
    fun getDeleteIconL(tagRight: Int): Int = tagRight - iconSize / 2
    fun getDeleteIconT(tagTop: Int): Int = tagTop - iconSize / 2
    fun getDeleteIconR(tagRight: Int): Int = tagRight + iconSize / 2
    fun getDeleteIconB(tagTop: Int): Int = tagTop + iconSize / 2

    /**
     * Called by the drag helper after the dragged tag moved in tagInfos: children follow the new
     * order, keeping the dragged one hidden until the finger lifts.
     */
    fun startAnimation(tagInfo: TagInfo) {
        val hidden = dragHelper.draggingView?.tag
        rebuildChildren()
        if (hidden != null) {
            val index = tagInfos.indexOf(hidden)
            if (index >= 0) {
                dragHelper.draggingView = getChildAt(index)
                dragHelper.draggingView?.visibility = View.INVISIBLE
                if (deleteIconImageViews.size > index) {
                    dragHelper.deleteIconView = deleteIconImageViews[index]
                    dragHelper.deleteIconView.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun rebuildChildren() {
        removeAllViews()
        deleteIconImageViews.clear()
        tagInfos.forEachIndexed { index, info ->
            info.childPosition = index
            addView(TextView(context).apply {
                text = info.tagName
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
                tag = info
            })
        }
        // Icons come after all tags, so child index i is always tag i.
        tagInfos.forEach { info ->
            val icon = ImageView(context).apply {
                setImageResource(deleteIconRes)
                visibility = if (info.type == TagInfo.TYPE_TAG_USER) View.VISIBLE else View.GONE
                setOnClickListener {
                    tagInfos.remove(info)
                    rebuildChildren()
                    onTagDeleted?.invoke(info)
                }
            }
            deleteIconImageViews.add(icon)
            addView(icon)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val available = width - paddingLeft - paddingRight
        rowSparseArray = TagLayoutUtils.getTagRects(
            tagInfos, iconSize / 2, available, textSizePx, tagHeight, gapX, gapY, tagPadding, null
        )
        tagInfos.forEach { it.bounds.offset(paddingLeft, paddingTop) }
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        }
        val rows = rowSparseArray.size()
        val height = paddingTop + paddingBottom + iconSize / 2 + rows * tagHeight + (rows - 1).coerceAtLeast(0) * gapY
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        tagInfos.forEachIndexed { index, info ->
            val rect = info.bounds
            getChildAt(index)?.layout(rect.left, rect.top, rect.right, rect.bottom)
            deleteIconImageViews.getOrNull(index)?.layout(
                getDeleteIconL(rect.right), getDeleteIconT(rect.top), getDeleteIconR(rect.right), getDeleteIconB(rect.top)
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = dragHelper.onTouchEvent(event) || super.onTouchEvent(event)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        dragHelper.dispatchDraw(canvas)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
