package com.valmetia.imemodule.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valmetia.imemodule.R
import com.valmetia.imemodule.keyboard.viatual.EditTextEvent
import com.valmetia.imemodule.service.ImeService
import com.valmetia.imemodule.singleton.EnvironmentSingleton
import com.valmetia.imemodule.utils.StringUtils

/**
 * The keyboard window's view. [mSkbRoot] stacks the candidate bar (where the app puts its toolbar),
 * the typing keyboard and [flContentContainer] (the app's pages, over the keyboard) below it, and
 * the navigation bar strip at the bottom. Overlays and [flGuideContainer] lie over [mSkbRoot].
 *
 * With an [EditText] the view types into that in-app field; without one it types through the
 * input connection of the [ImeService] that made it.
 */
@SuppressLint("ViewConstructor")
class InputView(context: Context, attrs: AttributeSet?, editText: EditText?) :
    RelativeLayout(context, attrs) {

    private val mEditText: EditText? = editText

    /** The service typing goes through when there is no in-app field. */
    internal var imeService: ImeService? = null

    val mSkbRoot: RelativeLayout
    val flContentContainer: FrameLayout
    val flGuideContainer: FrameLayout
    private val mCandidateBar: LinearLayout
    private val mSkbContainer: SkbContainer
    private val mKeyboardHolder: ImageView
    private val mToastView: TextView
    private val keyActionListener = object : KeyActionListener {
        override fun onCommitText(text: String) = commitText(text)
        override fun onDelete() = deleteText()
        override fun onEnter() = sendEnter()
    }
    private val hideToast = Runnable { mToastView.visibility = View.GONE }

    /** Called when the keyboard's height changes, so a host can resize around it. */
    var kbHeightUpdateListener: (() -> Unit)? = null

    /** Height of the candidate bar and the keyboard area, without the navigation bar strip. */
    val keyboardPanelHeight: Int
        get() = EnvironmentSingleton.instance.skbHeight + EnvironmentSingleton.instance.heightForCandidates

    @get:JvmName("editTextOrNull")
    val editText: EditText?
        get() = mEditText

    fun getEditText(): EditText? = mEditText

    init {
        EnvironmentSingleton.instance.initData(context)
        val env = EnvironmentSingleton.instance

        mSkbRoot = RelativeLayout(context).apply {
            id = R.id.ll_input_keyboard_container
            setBackgroundColor(KeyStyle.KEYBOARD_BACKGROUND)
        }
        mCandidateBar = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
        }
        mSkbRoot.addView(mCandidateBar, LayoutParams(LayoutParams.MATCH_PARENT, env.heightForCandidates).apply {
            addRule(ALIGN_PARENT_TOP)
        })
        mSkbContainer = SkbContainer(context, keyActionListener)
        mSkbRoot.addView(mSkbContainer, LayoutParams(LayoutParams.MATCH_PARENT, env.skbHeight).apply {
            addRule(BELOW, mCandidateBar.id)
        })
        flContentContainer = FrameLayout(context)
        mSkbRoot.addView(flContentContainer, LayoutParams(LayoutParams.MATCH_PARENT, env.skbHeight).apply {
            addRule(BELOW, mCandidateBar.id)
        })
        mKeyboardHolder = ImageView(context).apply { id = R.id.iv_keyboard_holder }
        mSkbRoot.addView(mKeyboardHolder, LayoutParams(LayoutParams.MATCH_PARENT, env.systemNavbarWindowsBottom).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
        addView(mSkbRoot, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        flGuideContainer = FrameLayout(context).apply { visibility = View.GONE }
        addView(flGuideContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val density = resources.displayMetrics.density
        mToastView = TextView(context).apply {
            visibility = View.GONE
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(0xCC000000.toInt())
            }
        }
        addView(mToastView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        mSkbContainer.updateSkbLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Follows the current sizes, including a navigation bar inset set after the view was made.
        applySizes()
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec
        } else {
            MeasureSpec.makeMeasureSpec(
                keyboardPanelHeight + EnvironmentSingleton.instance.systemNavbarWindowsBottom,
                MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun applySizes() {
        val env = EnvironmentSingleton.instance
        mCandidateBar.layoutParams.height = env.heightForCandidates
        mSkbContainer.layoutParams.height = env.skbHeight
        flContentContainer.layoutParams.height = keyboardPanelHeight - env.heightForCandidates
        mKeyboardHolder.layoutParams.height = env.systemNavbarWindowsBottom
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val oldHeight = keyboardPanelHeight
        EnvironmentSingleton.instance.initData(context)
        requestLayout()
        if (keyboardPanelHeight != oldHeight) kbHeightUpdateListener?.invoke()
    }

    /** Puts [view] in the candidate bar, in place of what was there. */
    fun addCandidateToolBarView(view: View) {
        mCandidateBar.removeAllViews()
        mCandidateBar.addView(view, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Lays [view] over the keyboard, under the guide layer; by default over the whole view. */
    @JvmOverloads
    fun addKeyboardOverlay(
        view: View,
        layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    ) {
        addView(view, indexOfChild(flGuideContainer), layoutParams)
    }

    fun showInputMethodView() {
        mSkbContainer.updateSkbLayout()
        mSkbContainer.visibility = View.VISIBLE
    }

    fun hideInputMethodView() {
        mSkbContainer.visibility = View.GONE
        mSkbContainer.cleanCandidate()
    }

    /** Colours the strip below the content, over the navigation bar; null leaves it clear. */
    fun setContentBottomBackgroundColor(color: Int?) {
        mKeyboardHolder.setBackgroundColor(color ?: Color.TRANSPARENT)
    }

    /** Shows [content] over the keyboard for a moment; [callback] runs [delay] ms later. */
    fun showToast(content: String, delay: Long, callback: (() -> Unit)?) {
        mToastView.text = content
        mToastView.visibility = View.VISIBLE
        removeCallbacks(hideToast)
        postDelayed(hideToast, TOAST_DURATION)
        if (callback != null) postDelayed({ callback() }, delay)
    }

    /** Sets the keyboard up for the field being started: its enter key names the field's action. */
    internal fun onStartInput(info: EditorInfo) {
        val noEnterAction = info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0
        val label = when {
            noEnterAction -> SkbContainer.DEFAULT_ENTER_LABEL
            !info.actionLabel.isNullOrEmpty() -> info.actionLabel.toString()
            else -> when (info.imeOptions and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_SEND -> "发送"
                EditorInfo.IME_ACTION_SEARCH -> "搜索"
                EditorInfo.IME_ACTION_GO -> "前往"
                EditorInfo.IME_ACTION_DONE -> "完成"
                EditorInfo.IME_ACTION_NEXT -> "下一项"
                else -> SkbContainer.DEFAULT_ENTER_LABEL
            }
        }
        mSkbContainer.setEnterLabel(label)
    }

    internal fun onFinishInput() {
        mSkbContainer.cleanCandidate()
    }

    private fun commitText(text: String) {
        val field = mEditText
        if (field != null) {
            EditTextEvent(field).commitText(text)
        } else {
            imeService?.currentInputConnection?.commitText(StringUtils.converted2FlowerTypeface(text), 1)
        }
    }

    private fun deleteText() {
        val field = mEditText
        if (field != null) {
            EditTextEvent(field).textDel()
        } else {
            val connection = imeService?.currentInputConnection ?: return
            // A selection is deleted whole; otherwise the character before the cursor goes.
            if (!connection.getSelectedText(0).isNullOrEmpty()) {
                connection.commitText("", 1)
            } else {
                connection.deleteSurroundingTextInCodePoints(1, 0)
            }
        }
    }

    private fun sendEnter() {
        val field = mEditText
        if (field != null) {
            EditTextEvent(field).sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
        } else {
            val service = imeService ?: return
            // Runs the field's editor action when it has one, else types a newline.
            if (!service.sendDefaultEditorAction(true)) {
                service.currentInputConnection?.commitText("\n", 1)
            }
        }
    }

    companion object {
        private const val TOAST_DURATION = 2000L
    }
}
