/*
 * Describes keyboards as data and builds them into views. Each layout is a list of rows of
 * KeySpec. TextKeyboardView turns each row into an equal-height horizontal LinearLayout, and each
 * key into either a weighted TextView styled by KeyStyle or a blank gap. A key's code decides its
 * click: delete, space and enter call the KeyActionListener, and a text key commits its label.
 * Enter keys are remembered, so setEnterLabel can relabel them after the rows are built.
 */
package com.valmetia.imemodule.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A layout shown by SkbContainer; the enter key's label follows the field's action. */
internal interface SkbView {
    /**
     * SkbContainer calls this both when it builds a layout and when the field's action changes.
     */
    fun setEnterLabel(label: String)
}

/** One key: [label] is shown and, for a text key, committed; [hint] is shown small beneath it. */
internal class KeySpec(
    val label: String,
    val hint: String? = null,
    val code: Int = KeySpec.CODE_TEXT,
    val weight: Float = 1f
) {
    /**
     * Text keys get the plain key colour, and every other code is drawn as a function key.
     */
    companion object {
        const val CODE_TEXT = 0
        const val CODE_DELETE = 1
        const val CODE_SPACE = 2
        const val CODE_ENTER = 3
        // Empty room that keeps a short row centred.
        const val CODE_GAP = 4

        fun text(label: String, hint: String? = null) = KeySpec(label, hint)
        /**
         * Delete and space commit nothing of their own; their labels are only shown.
         */
        fun delete(weight: Float = 1f) = KeySpec("⌫", code = CODE_DELETE, weight = weight)
        fun space(weight: Float) = KeySpec("空格", code = CODE_SPACE, weight = weight)
        /**
         * Enter's label starts empty and is filled by setEnterLabel once the view is built.
         */
        fun enter(weight: Float = 1f) = KeySpec("", code = CODE_ENTER, weight = weight)
        /**
         * A gap becomes a blank View of this weight with no click. QWERTY's middle row is 0.5 +
         * nine keys + 0.5 = 10 parts, matching the ten keys above it.
         */
        fun gap(weight: Float) = KeySpec("", code = CODE_GAP, weight = weight)
    }
}

internal object KeyStyle {
    /**
     * Also painted behind the keys by SkbContainer and InputView.
     */
    const val KEYBOARD_BACKGROUND = 0xFFEDEEF2.toInt()
    private const val KEY_COLOR = Color.WHITE
    private const val KEY_PRESSED_COLOR = 0xFFC9CCD3.toInt()
    private const val FUNCTION_KEY_COLOR = 0xFFD3D6DD.toInt()
    private const val TEXT_COLOR = 0xFF1F2329.toInt()

    /**
     * The pressed state is added first because a StateListDrawable uses the first state that
     * matches; the empty set matches any state.
     */
    fun keyBackground(context: Context, functional: Boolean): StateListDrawable {
        // 5 dp corners, e.g. 15 px at density 3.
        val radius = 5 * context.resources.displayMetrics.density
        fun shape(color: Int) = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(KEY_PRESSED_COLOR))
            addState(intArrayOf(), shape(if (functional) FUNCTION_KEY_COLOR else KEY_COLOR))
        }
    }

    fun keyView(context: Context, functional: Boolean): TextView {
        // A 3 dp margin on each side, so neighbouring keys sit 6 dp apart.
        val margin = (3 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(TEXT_COLOR)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            background = keyBackground(context, functional)
            isClickable = true
            // A width of 0 with weight 1 shares the row's width; callers change the weight or
            // replace these params.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                setMargins(margin, margin, margin, margin)
            }
        }
    }

    /** The label with its hint beneath at a smaller size, e.g. "2" over "ABC". */
    fun keyText(label: String, hint: String?): CharSequence {
        // Without a hint the bare label is returned, e.g. "q".
        if (hint.isNullOrEmpty()) return label
        return SpannableString("$label\n$hint").apply {
            // The span covers the hint after the newline: "2" with "ABC" gives "2\nABC", and the
            // span runs from 2 to 5 at 0.55 of the size.
            setSpan(RelativeSizeSpan(0.55f), label.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** A keyboard of rows of keys; text keys commit their label. */
@SuppressLint("ViewConstructor")
internal class TextKeyboardView(
    context: Context,
    rows: List<List<KeySpec>>,
    private val listener: KeyActionListener
) : LinearLayout(context), SkbView {
    /**
     * Every enter key in the layout; each layout defined here has one.
     */
    private val enterKeys = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        // 3 dp of padding around the whole keyboard, added to each key's own 3 dp margin.
        val padding = (3 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        for (row in rows) {
            val rowView = LinearLayout(context).apply { orientation = HORIZONTAL }
            for (key in row) {
                rowView.addView(keyView(key))
            }
            // A height of 0 with weight 1 gives each row an equal share, e.g. four rows take a
            // quarter each.
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun keyView(key: KeySpec): View {
        // A gap returns early, so it never gets the key style or a click listener.
        if (key.code == KeySpec.CODE_GAP) {
            return View(context).apply { layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, key.weight) }
        }
        val view = KeyStyle.keyView(context, key.code != KeySpec.CODE_TEXT)
        (view.layoutParams as LayoutParams).weight = key.weight
        view.text = KeyStyle.keyText(key.label, key.hint)
        // Collected so that labels set later reach this key.
        if (key.code == KeySpec.CODE_ENTER) enterKeys.add(view)
        view.setOnClickListener {
            when (key.code) {
                KeySpec.CODE_DELETE -> listener.onDelete()
                // Space commits a single " ", the same as the handwriting space key.
                KeySpec.CODE_SPACE -> listener.onCommitText(" ")
                KeySpec.CODE_ENTER -> listener.onEnter()
                else -> listener.onCommitText(key.label)
            }
        }
        return view
    }

    override fun setEnterLabel(label: String) {
        // With no enter key in the list this does nothing.
        enterKeys.forEach { it.text = label }
    }

    companion object {
        /**
         * Each character becomes its own text key, e.g. "asd" gives keys a, s and d.
         */
        private fun letters(keys: String) = keys.map { KeySpec.text(it.toString()) }

        /** 全拼: the 26 letters, with punctuation, space and enter on the bottom row. */
        val QWERTY_ROWS: List<List<KeySpec>> = listOf(
            letters("qwertyuiop"),
            listOf(KeySpec.gap(0.5f)) + letters("asdfghjkl") + KeySpec.gap(0.5f),
            letters("zxcvbnm") + KeySpec.delete(2f),
            listOf(KeySpec.text("，"), KeySpec.text("。"), KeySpec.space(4f), KeySpec.text("？"), KeySpec.enter(2f)),
        )

        /** 九宫格: the phone pad; a key commits its digit, its letters shown beneath. */
        val T9_ROWS: List<List<KeySpec>> = listOf(
            listOf(KeySpec.text("，"), KeySpec.text("1", "@/."), KeySpec.text("2", "ABC"), KeySpec.text("3", "DEF"), KeySpec.delete()),
            listOf(KeySpec.text("。"), KeySpec.text("4", "GHI"), KeySpec.text("5", "JKL"), KeySpec.text("6", "MNO"), KeySpec.text("0")),
            listOf(KeySpec.text("？"), KeySpec.text("7", "PQRS"), KeySpec.text("8", "TUV"), KeySpec.text("9", "WXYZ"), KeySpec.text("！")),
            listOf(KeySpec.space(4f), KeySpec.enter()),
        )

        /** 笔画: the five strokes, named beneath, with punctuation. */
        val STROKE_ROWS: List<List<KeySpec>> = listOf(
            listOf(KeySpec.text("一", "横"), KeySpec.text("丨", "竖"), KeySpec.text("丿", "撇"), KeySpec.delete()),
            listOf(KeySpec.text("丶", "点"), KeySpec.text("乛", "折"), KeySpec.text("，"), KeySpec.text("。")),
            listOf(KeySpec.text("？"), KeySpec.text("！"), KeySpec.text("、"), KeySpec.text("：")),
            listOf(KeySpec.space(3f), KeySpec.enter()),
        )
    }
}
