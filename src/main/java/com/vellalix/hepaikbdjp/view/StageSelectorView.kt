/*
 * Shows up to six named stage orbs at fixed dp coordinates and moves, scales and cross-fades them
 * as one becomes selected. setStages rebuilds every child view, maps each orb to a coordinate slot
 * through orbOrder, and on the first non-empty call slides the orbs in one by one before animating
 * the selection. Each orb's progress runs from 0 (idle) to 1 (selected), and layoutOrb turns it
 * into position, image and label sizes and a hit area. While the entrance runs, clicks are ignored
 * and setStages calls are held in pendingStages; onEntranceComplete or reset then applies the
 * latest one.
 */
package com.vellalix.hepaikbdjp.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vellalix.hepaikbdjp.R
import kotlin.math.roundToInt

/**
 * 阶段选择器：最多显示六个阶段圆，点击切换选中阶段并播放过渡动画，首次设置阶段时播放进场动画。
 */
class StageSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * progress is the orb's last laid-out blend (0 idle, 1 selected); selectStage reads it as the
     * start value, so an interrupted transition continues from where it stopped.
     */
    private data class Orb(
        val visual: FrameLayout,
        val idle: ImageView,
        val active: ImageView,
        val check: ImageView,
        val label: TextView,
        val activeLabel: TextView,
        val hit: View,
        var progress: Float = 0f
    )

    /**
     * Invoked only from a click, after selectStage has started, not for programmatic selection.
     */
    var onStageSelected: ((Int) -> Unit)? = null
    // 进场动画播放过一次后置为 true，之后 setStages 不再重复播放进场
    private var entering = false
    /**
     * Invoked when the entrance finishes, or from reset when the entrance is interrupted.
     */
    var onEntranceFinished: (() -> Unit)? = null
    private var selectedIndex = 0
    private val orbs = mutableListOf<Orb>()
    /**
     * Holds only the selection animator; the entrance uses each orb's ViewPropertyAnimator
     * instead.
     */
    private var animator: ValueAnimator? = null
    /**
     * True only from the start of playEntrance until onEntranceComplete or reset; a click-driven
     * selection does not set it.
     */
    private var animating = false
    /**
     * Only the most recent deferred setStages call is kept.
     */
    private var pendingStages: Pair<List<String>, Int>? = null
    /**
     * Maps orb index to a slot in orbXs/orbYs; setStages restores the defaults and then swaps the
     * selected orb into slot 0's position.
     */
    private val orbOrder = intArrayOf(5, 3, 0, 2, 1, 4)
    /**
     * Orb centres in dp; 128 (half of the 256 dp orb box) is subtracted to get the box's top-left
     * translation.
     */
    private val orbXs = floatArrayOf(216.5f, 117f, 341f, 130f, 256f, 345f)
    private val orbYs = floatArrayOf(422.5f, 322f, 376f, 518f, 581f, 542f)

    init { clipChildren = true }

    private fun dpToPx(value: Float): Int = (value * resources.displayMetrics.density).roundToInt()

    fun setStages(names: List<String>, selected: Int) {
        // The names are copied so the deferred call does not see later changes to the caller's
        // list.
        if (animating) { pendingStages = names.toList() to selected; return }
        animator?.cancel()
        // Each orb's entrance end action is removed along with its animation, so it cannot start a
        // selection on orbs about to be removed.
        orbs.forEach { it.visual.animate().withEndAction(null).cancel() }
        removeAllViews()
        orbs.clear()

        addDecoration(41f, 218f, 284f, R.mipmap.r_04a484074e628c42e2cf3298)
        addDecoration(55f, 290f, 438f, R.mipmap.r_7dd38921fe1bfe582b6c6ff6)
        addDecoration(28f, 287f, 435f, R.mipmap.r_b08d54bd8fadae0d884722d1)

        // orbOrder is reset first because an earlier call may have swapped entries.
        orbOrder[0] = 5
        orbOrder[1] = 3
        orbOrder[2] = 0
        orbOrder[3] = 2
        orbOrder[4] = 1
        orbOrder[5] = 4
        // Example: selected = 4 swaps orbOrder[2] (slot 0) with orbOrder[4] (slot 1), so orb 4
        // sits at (216.5, 422.5) dp; an out-of-range index leaves the defaults.
        if (selected in 0 until orbOrder.size) {
            val tmp2 = orbOrder[2]
            orbOrder[2] = orbOrder[selected]
            orbOrder[selected] = tmp2
        }

        // At most six orbs, matching the six entries of orbOrder, orbXs, orbYs and spread.
        names.take(6).forEachIndexed { index, name ->
            val layout = FrameLayout(context)
            // The 256 dp box starts at the top-left corner; only translation moves it.
            addView(layout, LayoutParams(dpToPx(256f), dpToPx(256f)))
            val idle = addCenteredImage(layout, R.mipmap.r_48469f180bd280dde4218f63, 120f, 120f)
            val active = addCenteredImage(layout, R.mipmap.r_2b08c0b995ec7ca3ae119d1f, 256f, 256f)
            val check = addCenteredImage(layout, R.mipmap.r_93a35d79227f08e685523cee, 27f, 18f)
            check.translationY = -dpToPx(20f).toFloat()
            // 未选中时显示的文字
            val label = TextView(context).apply {
                text = name; gravity = Gravity.CENTER; maxLines = 1
                ellipsize = TextUtils.TruncateAt.END; includeFontPadding = false
            }
            layout.addView(label, LayoutParams(dpToPx(150f), dpToPx(40f), Gravity.CENTER))
            // 选中时显示的粗体文字
            val activeLabel = TextView(context).apply {
                text = name; gravity = Gravity.CENTER; maxLines = 1
                ellipsize = TextUtils.TruncateAt.END; includeFontPadding = false; textSize = 22f
                setTextColor(Color.parseColor("#333333")); setTypeface(null, Typeface.BOLD)
            }
            layout.addView(activeLabel, LayoutParams(dpToPx(150f), dpToPx(40f), Gravity.CENTER))
            val hit = View(context).apply {
                contentDescription = name; isFocusable = true
                setOnClickListener {
                    // Ignored while the view is disabled or the entrance is running.
                    if (this@StageSelectorView.isEnabled && !animating) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        selectStage(index, true, null)
                        onStageSelected?.invoke(index)
                    }
                }
            }
            label.textSize = 17f; label.setTextColor(Color.parseColor("#666666"))
            // The hit view is a sibling of the orb box, so its size and margins can track the
            // drawn orb instead of the 256 dp box.
            addView(hit, LayoutParams(dpToPx(120f), dpToPx(120f)))
            orbs.add(Orb(visual = layout, idle = idle, active = active, check = check,
                label = label, activeLabel = activeLabel, hit = hit))
        }
        // 首次有 orb 时播放进场动画，否则直接定位
        if (entering && orbs.isNotEmpty()) {
            // 已播放过进场：不动画，直接定位
            selectStage(selected, false, null)
        } else if (orbs.isNotEmpty()) {
            // 进场动画开始前先全部定位为未选中状态
            selectStage(-1, false, null)
            // selectStage(-1) cleared selectedIndex; it is restored so reset and the final
            // selection use the requested stage.
            selectedIndex = selected
            playEntrance(names, selected)
        } else {
            // With no orbs this only records the selected index.
            selectStage(selected, false, null)
        }
    }

    private fun addDecoration(size: Float, left: Float, top: Float, imageRes: Int) {
        addView(ImageView(context).apply {
            setImageResource(imageRes); scaleType = ImageView.ScaleType.FIT_CENTER
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }, LayoutParams(dpToPx(size), dpToPx(size)).apply {
            leftMargin = dpToPx(left); topMargin = dpToPx(top)
        })
    }

    private fun addCenteredImage(
        layout: FrameLayout,
        imageRes: Int,
        width: Float,
        height: Float
    ): ImageView = ImageView(context).also { img ->
        img.setImageResource(imageRes)
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        img.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        layout.addView(img, LayoutParams(dpToPx(width), dpToPx(height), Gravity.CENTER))
    }

    /**
     * Entrance order is chosen by name first, then by default slots, with the selected orb last.
     */
    private fun playEntrance(names: List<String>, selected: Int) {
        entering = true
        animating = true
        // 名称未找到时使用的默认进场顺序
        val entranceSlots = listOf(4, 3, 1, 0, 5, 2)
        val intendedSlots = listOf("热恋期", "确定关系", "了解接触", "陌生人", "灵魂伴侣")
        val candidateIndices = intendedSlots.mapIndexed { i, name ->
            names.indexOf(name).takeIf { it >= 0 } ?: entranceSlots[i]
        }
        // distinct keeps first occurrences and the filter drops out-of-range indices, so each orb
        // appears once; e.g. three unmatched names give [4,3,1,0,5,2,0,1,2] → [1,0,2].
        val entranceOrder = (candidateIndices + entranceSlots + orbs.indices)
            .distinct().filter { it in 0 until orbs.size}
        // An out-of-range selected index is simply left out of the order.
        val order = (entranceOrder.filter { it != selected } + listOf(selected).filter { it in 0 until orbs.size })
        val spread = floatArrayOf(-14f, 10f, -9f, 13f, -11f, 8f)
        order.forEachIndexed { entranceIndex, index ->
            val orb = orbs[index]
            // The targets are the idle positions set by selectStage(-1) just before.
            val targetX = orb.visual.translationX
            val targetY = orb.visual.translationY
            orb.hit.isEnabled = false
            // 每个 orb 有独立的横向散落偏移
            val slotIndex = orbOrder[index]
            // The offset is indexed by orb, not by slot; e.g. orb 1 in slot 3 starts at 130 − 6.5
            // − 128 = −4.5 dp.
            val spreadOffset = spread[index]
            orb.visual.translationX = dpToPx(orbXs[slotIndex] - spreadOffset * 0.65f - 128f).toFloat()
            // A box top at −264 dp or higher puts the whole 256 dp box above the view, where
            // clipChildren hides it.
            orb.visual.translationY = dpToPx(-264f - index * 4f).toFloat()
            orb.visual.scaleX = 0.9f; orb.visual.scaleY = 0.9f; orb.visual.alpha = 0f
            orb.visual.animate()
                .translationX(targetX).translationY(targetY)
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setStartDelay(entranceIndex * 110L).setDuration(650L + entranceIndex % 3 * 20L)
                .setInterpolator(PathInterpolator(0.14f, 0.72f, 0.22f, 1f))
                .withEndAction {
                    // The last orb starts 110 ms after the previous one, while durations differ by
                    // at most 40 ms, so it is scheduled to end last.
                    if (entranceIndex == order.lastIndex) {
                        selectStage(selected, true) { onEntranceComplete() }
                    }
                }
                .start()
        }
    }

    private fun onEntranceComplete() {
        // animating is cleared before the pending setStages, which would otherwise just be
        // deferred again.
        animating = false
        orbs.forEach { it.hit.isEnabled = true }
        pendingStages?.let { pendingStages = null; setStages(it.first, it.second) }
        onEntranceFinished?.invoke()
    }

    fun selectStage(
        selected: Int,
        animate: Boolean,
        onFinished: (() -> Unit)? = null
    ) {
        // Cancelling marks the old listener as cancelled, so its onFinished (e.g.
        // onEntranceComplete) is dropped.
        animator?.cancel()
        selectedIndex = selected
        val starts = orbs.map { it.progress }
        if (animate) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 380L
                interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
                addUpdateListener { updateOrbs(selected, starts, it) }
                addListener(SelectStageEndListener(onFinished))
                start()
            }
        } else {
            // A selected value of −1 lays every orb out idle.
            orbs.forEachIndexed { index, orb -> layoutOrb(index, orb, if (index == selected) 1f else 0f) }
            onFinished?.invoke()
        }
    }

    private fun updateOrbs(selected: Int, starts: List<Float>, animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        orbs.forEachIndexed { index, orb ->
            val target = if (index == selected) 1f else 0f
            // Example: start 0.4, target 0, fraction 0.5 gives 0.2.
            layoutOrb(index, orb, starts[index] + (target - starts[index]) * fraction)
        }
    }

    private fun layoutOrb(index: Int, orb: Orb, progress: Float) {
        orb.progress = progress
        // Z-order follows selectedIndex immediately, while the visuals follow progress.
        val selected = index == selectedIndex
        val originalSlot = orbOrder[index]
        val isLoveSlot = originalSlot == 1 || originalSlot == 3
        val edgeSlot = originalSlot == 5
        val xLimits = 95.45f..279.55f
        // At progress 1, x is clamped into 95.45..279.55 and slots 1 and 3 move 27.45 right; e.g.
        // slot 2's 341 becomes 279.55 and slot 3's 130 becomes 157.45.
        var targetX = orbXs[originalSlot].coerceIn(xLimits).let { if (isLoveSlot) it + 27.45f else it }
        // y rises 3, slot 3 another 27.45 and slot 5 another 50; e.g. slot 5 goes from 542 to 489.
        var targetY = (orbYs[originalSlot] - 3f)
            .let { if (originalSlot == 3) it - 27.45f else it }
            .let { if (edgeSlot) it - 50f else it }
        targetX = orbXs[originalSlot] + (targetX - orbXs[originalSlot]) * progress
        targetY = orbYs[originalSlot] + (targetY - orbYs[originalSlot]) * progress
        // Unlike dpToPx, this conversion is not rounded.
        orb.visual.translationX = (targetX - 128f) * resources.displayMetrics.density
        orb.visual.translationY = (targetY - 128f) * resources.displayMetrics.density
        orb.visual.translationZ = if (selected) 2f else 0f

        // Diameter grows from 120 to 159 dp; the 256 dp active image scales from about 0.75 up to
        // 1.
        val size = 120f + 39f * progress
        orb.idle.alpha = 1f - progress; orb.idle.scaleX = size / 120f; orb.idle.scaleY = size / 120f
        orb.active.alpha = progress; orb.active.scaleX = size / 159f; orb.active.scaleY = size / 159f
        orb.check.alpha = progress; orb.check.scaleX = size / 159f; orb.check.scaleY = size / 159f

        // The 17 sp and 22 sp labels are scaled to the same visual size so their cross-fade lines
        // up, and both move 13 dp down at progress 1.
        val labelSize = 17f + 5f * progress
        orb.label.alpha = 1f - progress
        orb.activeLabel.alpha = progress
        orb.label.scaleX = labelSize / 17f; orb.label.scaleY = labelSize / 17f
        orb.activeLabel.scaleX = labelSize / 22f; orb.activeLabel.scaleY = labelSize / 22f
        orb.label.translationY = 13f * progress * resources.displayMetrics.density
        orb.activeLabel.translationY = orb.label.translationY

        // A square of the current diameter centred on the orb; new layout params are set on every
        // frame.
        val hitLayout = LayoutParams(dpToPx(size), dpToPx(size))
        hitLayout.leftMargin = dpToPx(targetX - size / 2)
        hitLayout.topMargin = dpToPx(targetY - size / 2)
        orb.hit.layoutParams = hitLayout
        orb.hit.isSelected = selected
        // Hit views sit above every orb box (Z 0 or 2), with the selected one on top.
        orb.hit.translationZ = if (selected) 201f else 200f
    }

    override fun onDetachedFromWindow() { reset(); super.onDetachedFromWindow() }
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only the entrance is reset here; a click-driven selection keeps running.
        if (visibility != View.VISIBLE && animating) reset()
    }
    /**
     * Cancelling the selection animator drops onEntranceComplete, so the cleanup it would do
     * happens here.
     */
    private fun reset() {
        animator?.cancel()
        orbs.forEach {
            it.visual.animate().withEndAction(null).cancel()
            // The entrance may have left boxes mid-flight at reduced scale and alpha; the
            // selectStage below restores their translation.
            it.visual.alpha = 1f; it.visual.scaleX = 1f; it.visual.scaleY = 1f
            it.hit.isEnabled = true
        }
        val wasAnimating = animating
        animating = false
        selectStage(selectedIndex, false, null)
        // Because entering stays true, the deferred setStages lays the orbs out directly without
        // replaying the entrance.
        pendingStages?.let { pendingStages = null; setStages(it.first, it.second) }
        // 进场被中断时通知进场结束
        if (entering && wasAnimating) onEntranceFinished?.invoke()
    }
}
