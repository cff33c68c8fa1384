/*
 * Shows a looping carousel of five character cards, with the centre item's question in a text line
 * above them; a tap on a side card or a horizontal drag steps one item. Each card is fixed to a
 * slot offset from -2 to 2 and shows the item that far from currentIndex, wrapping around the
 * list. A swipe animates every card toward a neighbouring slot, then advances currentIndex,
 * rebinds all cards and snaps them back to their own slots, so the motion looks continuous.
 * layoutCards reads progress and pendingStep, which startSwipe drives and submitItems and
 * detachment reset.
 */
package com.vellalix.hepaikbdjp.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem
import kotlin.math.abs

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val questionView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 17f
        setTextColor(Color.rgb(134, 81, 74))
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Keys are slot offsets, not list positions: a card never changes slot, only the item it
     * shows.
     */
    private val cards = buildMap {
        for (offset in -2..2) put(offset, CarouselCard(context))
    }

    private var items: List<CharacterItem> = emptyList()
    private var currentIndex = 0
    /**
     * Direction of the running swipe: 1 moves to the next item, -1 to the previous, 0 when idle.
     */
    private var pendingStep = 0
    /**
     * Animation fraction used by lerp; it stays 0 when idle, so cards rest exactly in their own
     * slots.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    init {
        clipChildren = true
        cards.forEach { (offset, card) ->
            addView(card, LayoutParams(126f.dp().toInt(), 180f.dp().toInt()))
            // Tapping a side card swipes one step toward its side; tapping the centre card does
            // nothing here.
            card.setOnClickListener { if (offset != 0) startSwipe(if (offset < 0) -1 else 1) }
        }
        addView(questionView, LayoutParams(LayoutParams.MATCH_PARENT, 24f.dp().toInt()))
        bindCards()
    }

    fun Float.dp(): Float = this * resources.displayMetrics.density

    /**
     * Shrinks the 375dp design canvas to fit narrower views but never enlarges it: a 300dp-wide
     * view gives 0.8, a 400dp one gives 1.
     */
    private val canvasScale: Float
        get() = (width / 375f.dp()).coerceAtMost(1f)

    /**
     * For step 1, the card at offset 1 heads to slot 0 and the card at 2 to slot 1, while -2 gets
     * from = -3, coerced to -2, so it stays put and only shows its new item after the commit.
     */
    fun layoutCards() {
        val scale = canvasScale
        // Centres the scaled canvas: a 400dp view at scale 1 leaves 12.5dp on the left, and any
        // scale below 1 gives 0.
        val startX = (width - 375f.dp() * scale) / 2f
        // Each card is interpolated from its current slot toward the slot it moves to during a swipe.
        cards.forEach { (offset, card) ->
            val from = (offset - pendingStep).coerceIn(-2, 2)
            card.pivotX = 63f.dp()
            card.pivotY = 90f.dp()
            // Scaling pivots on the card centre (63dp, 90dp of a 126x180dp card), so subtracting
            // the pivot distance times (1 - scale) offsets that centre-based scaling.
            card.translationX = startX + (lerp(xFor(offset), xFor(from)).dp() * scale) - (63f.dp() * (1f - scale))
            card.translationY = (17f + lerp(yOffsetFor(offset), yOffsetFor(from))).dp() * scale - (90f.dp() * (1f - scale))
            card.scaleX = lerp(scaleFor(offset), scaleFor(from)) * scale
            card.scaleY = card.scaleX
            card.rotation = lerp(rotationFor(offset), rotationFor(from))
            card.alpha = lerp(alphaFor(offset), alphaFor(from))
            // The card moving into the centre is raised above the outgoing centre card so it draws
            // on top during the swipe.
            card.translationZ = when {
                from == 0 && pendingStep != 0 -> 3f.dp()
                offset == 0 -> 2f.dp()
                else -> 1f.dp()
            }
        }
        questionView.translationZ = 4f.dp()
    }

    private fun lerp(a: Float, b: Float): Float = a + (b - a) * progress

    fun submitItems(value: List<CharacterItem>) {
        val currentId = items.getOrNull(currentIndex)?.id
        animator?.cancel()
        animator = null
        items = value.toList()
        // Keeps the previously centred item in the middle if its id is still present; otherwise
        // indexOfFirst gives -1 and the carousel restarts at index 0, also for an empty list.
        currentIndex = items.indexOfFirst { currentId != null && it.id == currentId }.coerceAtLeast(0)
        pendingStep = 0
        progress = 0f
        bindCards()
        layoutCards()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        layoutCards()
    }

    /**
     * Touches reach the cards until the finger moves more than 12dp horizontally and more
     * horizontally than vertically; then the view claims the gesture, blocks parent interception
     * and gets the remaining events in onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                if (dx > 12f.dp() && dx > dy) {
                    isDragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true for every event so it keeps receiving the stream; the drag check repeats here
     * for gestures that start on this view rather than on a card.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                if (!isDragging && dx > 12f.dp() && dx > abs(event.y - downY)) {
                    isDragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging && abs(event.x - downX) > 24f.dp()) {
                    // Dragging right shows the previous item (step -1), dragging left the next; a
                    // release within 24dp triggers no swipe.
                    val swipeStep = if (event.x > downX) -1 else 1
                    startSwipe(swipeStep)
                }
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun startSwipe(step: Int) {
        // Swipes are not queued: a request while one is animating, or with fewer than two items,
        // is ignored.
        if (items.size < 2 || animator != null) return
        pendingStep = step
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 380
            addUpdateListener {
                progress = it.animatedValue as Float
                layoutCards()
                // On the final frame the step is committed: currentIndex wraps with floorMod, e.g.
                // 0 with step -1 over 5 items becomes 4. Clearing animator last re-enables
                // startSwipe.
                if (progress == 1f) {
                    currentIndex = Math.floorMod(currentIndex + step, items.size)
                    pendingStep = 0
                    progress = 0f
                    bindCards()
                    layoutCards()
                    animator = null
                }
            }
            start()
        }
    }

    /**
     * Wraps both ways: with 3 items and currentIndex 0, offset -2 gives floorMod(-2, 3) = 1, the
     * same item as offset 1, and a single item fills all five cards.
     */
    fun itemAt(offset: Int): CharacterItem? {
        if (items.isEmpty()) return null
        return items[Math.floorMod(currentIndex + offset, items.size)]
    }

    fun bindCards() {
        questionView.text = itemAt(0)?.question?.takeIf { it.isNotBlank() } ?: "你今天在干嘛啊"
        cards.forEach { (offset, card) -> card.bind(itemAt(offset)) }
    }

    /**
     * Drops any running swipe without advancing currentIndex and returns the cards to their
     * resting slots.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        pendingStep = 0
        progress = 0f
        layoutCards()
        super.onDetachedFromWindow()
    }

    /**
     * A 126x180dp card: a square avatar, a white strip below it holding the answer, and a name
     * pill overlapping the avatar's bottom edge at 114dp.
     */
    class CarouselCard(context: Context) : FrameLayout(context) {
        private val avatarView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_END
        }
        private val nameView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(-48259, -28738)).apply {
                cornerRadius = 23.dp().toFloat()
            }
        }
        private val answerView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 12.4f
            setTextColor(-7399914)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
        }

        init {
            background = GradientDrawable().apply {
                setColor(-16424)
                cornerRadius = 12.dp().toFloat()
            }
            clipToOutline = true
            elevation = 3.dp().toFloat()
            addView(avatarView, LayoutParams(126.dp(), 126.dp()))
            addView(View(context).apply { setBackgroundColor(Color.WHITE) }, LayoutParams(126.dp(), 54.dp()).apply {
                topMargin = 126.dp()
            })
            addView(nameView, LayoutParams(85.dp(), 24.dp()).apply {
                leftMargin = 20.dp()
                topMargin = 114.dp()
            })
            addView(answerView, LayoutParams(100.dp(), 33.dp()).apply {
                leftMargin = 13.dp()
                topMargin = 139.dp()
            })
        }

        /**
         * Null items and blank fields fall back to built-in texts; a blank avatar reaches Glide as
         * null, and one drawable serves as both placeholder and error image.
         */
        fun bind(item: CharacterItem?) {
            nameView.text = item?.name?.takeIf { it.isNotBlank() } ?: "暧昧拉扯"
            answerView.text = item?.answer?.takeIf { it.isNotBlank() } ?: "我在想你有没有在想我呢"
            Glide.with(this)
                .load(item?.avatar?.takeIf { it.isNotBlank() })
                .placeholder(R.mipmap.r_58a30366a7cf3a3957528fd4)
                .error(R.mipmap.r_58a30366a7cf3a3957528fd4)
                .into(avatarView)
            contentDescription = "${nameView.text}，${answerView.text}"
        }

        fun Int.dp(): Int = (this * resources.displayMetrics.density).toInt()
    }

    /**
     * Offsets beyond ±1 fall to the outer slot values, where alphaFor makes cards invisible.
     */
    companion object {
        // Slot geometry in dp for a 375dp-wide canvas, indexed by offset from the centre card.
        private fun xFor(offset: Int): Float = when (offset) {
            -2 -> -158f
            -1 -> -17f
            0 -> 121f
            1 -> 279f
            else -> 405f
        }

        /**
         * Side cards sit 14dp lower than the centre card and, per scaleFor, at 80% size.
         */
        private fun yOffsetFor(offset: Int): Float = if (offset == 0) 19f else 33f

        private fun scaleFor(offset: Int): Float = if (offset == 0) 1f else 0.8f

        /**
         * Gives -12, 0 and 12 degrees for offsets -1 to 1 and ±18 for the outer slots.
         */
        private fun rotationFor(offset: Int): Float = when {
            offset < -1 -> -18f
            offset > 1 -> 18f
            else -> offset * 12f
        }

        private fun alphaFor(offset: Int): Float = when (offset) {
            0 -> 1f
            -1, 1 -> 0.65f
            else -> 0f
        }
    }
}
