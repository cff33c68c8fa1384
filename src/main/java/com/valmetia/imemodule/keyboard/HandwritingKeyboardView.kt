/*
 * Builds a handwriting keyboard in code and ties a drawing pad to recognition. Each finished
 * stroke makes the pad call recognize(), which turns all strokes so far into an ML Kit Ink and
 * hands it to HandWriting. Its results fill candidateRow with tappable texts; otherwise a message
 * fills it through statusText. HandWriting is created on attach and closed on detach, so
 * recognition runs only while the view is in a window. candidateRow shows either statusText or the
 * candidate views, never both, and candidates always matches what is shown.
 */
package com.valmetia.imemodule.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.mlkit.vision.digitalink.recognition.Ink
import com.valmetia.inputmethod.core.HandWriting
import com.valmetia.inputmethod.util.remainingHandwritingCompletions

/**
 * The handwriting layout: a pad that draws the strokes, the candidates HandWriting recognises from
 * them above it, and delete, punctuation, space and enter beside it. A tapped candidate is
 * committed, the pad cleared, and the longer candidates that start with it are offered next.
 */
@SuppressLint("ViewConstructor")
internal class HandwritingKeyboardView(
    context: Context,
    private val listener: KeyActionListener
) : LinearLayout(context), SkbView {
    /**
     * Holds statusText or one TextView per candidate, inside a horizontal scroll strip so a long
     * list can scroll.
     */
    private val candidateRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val statusText = TextView(context).apply {
        setTextColor(0xFF8A8F99.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(12), 0, dp(12), 0)
    }
    /**
     * The callback fires after each finished stroke, so each new stroke makes the whole pad be
     * recognised again.
     */
    private val pad = HandwritingPadView(context) { recognize() }
    private val enterKey: TextView
    /**
     * Null until the view is attached and again after it is detached; recognize() does nothing
     * while it is null.
     */
    private var handWriting: HandWriting? = null
    /**
     * The candidates on screen, kept so that follow-ups can be worked out when one is tapped;
     * empty while a status is shown.
     */
    private var candidates: List<String> = emptyList()

    init {
        orientation = VERTICAL
        val strip = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(candidateRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, dp(40)))
        // Starts with an empty status, so the strip already holds its text view before recognition
        // begins.
        candidateRow.addView(statusText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        val body = LinearLayout(context).apply { orientation = HORIZONTAL }
        // The pad takes 4 of 5 weight parts of the body's width and the side column takes 1; on a
        // 500 px body this is roughly 400 px against 100 px, before margins.
        body.addView(pad, LayoutParams(0, LayoutParams.MATCH_PARENT, 4f).apply {
            setMargins(dp(3), dp(3), dp(3), dp(3))
        })
        val side = LinearLayout(context).apply { orientation = VERTICAL }
        // Delete goes through onDeleteKey, so strokes on the pad are cleared before any text is
        // deleted.
        side.addView(sideKey("⌫") { onDeleteKey() })
        side.addView(sideKey("，") { listener.onCommitText("，") })
        side.addView(sideKey("。") { listener.onCommitText("。") })
        side.addView(sideKey("空格") { listener.onCommitText(" ") })
        // Kept in a field so that setEnterLabel can relabel it later.
        enterKey = sideKey(SkbContainer.DEFAULT_ENTER_LABEL) { listener.onEnter() }
        side.addView(enterKey)
        body.addView(side, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        // A height of 0 with weight 1 gives the body all the height left below the 40 dp strip.
        addView(body, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /**
     * For example, 12 dp at density 2.75 gives 33 px; toInt truncates any fraction.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun sideKey(label: String, onClick: () -> Unit): TextView {
        // Takes the shared function-key style, then replaces its width-weighted params with
        // height-weighted ones to fit the vertical side column.
        return KeyStyle.keyView(context, true).apply {
            text = label
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f).apply {
                setMargins(dp(3), dp(3), dp(3), dp(3))
            }
            setOnClickListener { onClick() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach; a retry tap also calls startHandWriting and reuses any existing
        // instance.
        startHandWriting()
    }

    override fun onDetachedFromWindow() {
        // Closed and dropped, so the next attach creates a fresh HandWriting.
        handWriting?.close()
        handWriting = null
        super.onDetachedFromWindow()
    }

    private fun startHandWriting() {
        val writing = handWriting ?: HandWriting().also { handWriting = it }
        // An error is checked first, then a not-ready state. Once ready, the status is cleared
        // only when no candidates are showing, so a late callback does not wipe shown candidates.
        writing.initialize { ready, error ->
            when {
                // An error makes the status tappable, and a tap retries initialisation.
                error != null -> showStatus(error, retry = true)
                !ready -> showStatus("手写识别准备中…")
                candidates.isEmpty() -> showStatus("")
            }
        }
    }

    private fun recognize() {
        val writing = handWriting ?: return
        val strokes = pad.strokes
        if (strokes.isEmpty()) return
        val ink = Ink.builder()
        for (stroke in strokes) {
            val strokeBuilder = Ink.Stroke.builder()
            for (point in stroke) {
                // Times are wall-clock milliseconds taken by the pad at each touch event.
                strokeBuilder.addPoint(Ink.Point.create(point.x, point.y, point.time))
            }
            ink.addStroke(strokeBuilder.build())
        }
        // On success the recognised texts are shown in result order; on failure the message is
        // shown with no retry.
        writing.recognize(
            ink.build(),
            { items -> showCandidates(items.map { it.text }) },
            { message -> showStatus(message) }
        )
    }

    private fun showStatus(message: String, retry: Boolean = false) {
        // Emptied so that a candidate tap or the ready callback sees no candidates.
        candidates = emptyList()
        candidateRow.removeAllViews()
        statusText.text = message
        // Null removes any earlier retry listener, so only error statuses react to taps.
        statusText.setOnClickListener(if (retry) View.OnClickListener { startHandWriting() } else null)
        candidateRow.addView(statusText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    private fun showCandidates(list: List<String>) {
        if (list.isEmpty()) {
            // An empty result shows a blank status rather than an empty row.
            showStatus("")
            return
        }
        candidates = list
        candidateRow.removeAllViews()
        for (text in list) {
            val item = TextView(context).apply {
                this.text = text
                setTextColor(0xFF1F2329.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                gravity = Gravity.CENTER
                setPadding(dp(12), 0, dp(12), 0)
                setOnClickListener { onCandidateClick(text) }
            }
            candidateRow.addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    private fun onCandidateClick(text: String) {
        // Worked out from the list still on screen, before showCandidates replaces it.
        val next = remainingHandwritingCompletions(candidates, text)
        listener.onCommitText(text)
        pad.clear()
        handWriting?.invalidatePending()
        // An empty follow-up list leaves a blank status, ready for the next character.
        showCandidates(next)
    }

    /** Delete first wipes what is written on the pad; with an empty pad it deletes text. */
    private fun onDeleteKey() {
        // With two strokes on the pad, delete erases both and the status; a second delete then
        // removes a character of text.
        if (pad.strokes.isNotEmpty()) {
            clear()
        } else {
            listener.onDelete()
        }
    }

    /**
     * Also reached through SkbContainer.cleanCandidate, when input finishes or the keyboard is
     * hidden.
     */
    fun clear() {
        pad.clear()
        handWriting?.invalidatePending()
        showStatus("")
    }

    override fun setEnterLabel(label: String) {
        enterKey.text = label
    }
}

/** The writing pad: records each stroke's points with their times and draws them. */
@SuppressLint("ViewConstructor")
internal class HandwritingPadView(
    context: Context,
    private val onStrokeFinished: () -> Unit
) : View(context) {
    /**
     * time is System.currentTimeMillis at handling, not the MotionEvent's own timestamp.
     */
    class StrokePoint(val x: Float, val y: Float, val time: Long)

    /**
     * Holds only completed strokes; this list is what strokes exposes and recognize reads.
     */
    private val finishedStrokes = ArrayList<List<StrokePoint>>()
    /**
     * The stroke under the finger; null between strokes and after a cancel.
     */
    private var currentStroke: ArrayList<StrokePoint>? = null
    /**
     * One path draws every stroke, including the one in progress.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1F2329.toInt()
        style = Paint.Style.STROKE
        // A 4 dp line, e.g. 11 px at density 2.75.
        strokeWidth = 4 * context.resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    val strokes: List<List<StrokePoint>>
        get() = finishedStrokes

    init {
        setBackgroundColor(Color.WHITE)
    }

    fun clear() {
        finishedStrokes.clear()
        currentStroke = null
        path.reset()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the first pointer's position is read; pointer-down and pointer-up events of other
        // fingers match no branch.
        val point = StrokePoint(event.x, event.y, System.currentTimeMillis())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentStroke = arrayListOf(point)
                path.moveTo(point.x, point.y)
            }
            MotionEvent.ACTION_MOVE -> {
                currentStroke?.add(point)
                path.lineTo(point.x, point.y)
            }
            MotionEvent.ACTION_UP -> {
                // An UP without a preceding DOWN is ignored.
                val stroke = currentStroke ?: return true
                stroke.add(point)
                path.lineTo(point.x, point.y)
                currentStroke = null
                finishedStrokes.add(stroke)
                // Called after the stroke is stored, so recognition includes it.
                onStrokeFinished()
            }
            MotionEvent.ACTION_CANCEL -> {
                currentStroke = null
                // Rebuilds the path from finished strokes only, dropping the cancelled stroke's
                // segments.
                redrawPath()
            }
        }
        // Redraws after every event, including those no branch handles.
        invalidate()
        // Consumes every event, so MOVE and UP keep arriving after DOWN.
        return true
    }

    private fun redrawPath() {
        path.reset()
        for (stroke in finishedStrokes) {
            // Each stroke starts with moveTo, so separate strokes are not joined by a line.
            stroke.forEachIndexed { index, p -> if (index == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
