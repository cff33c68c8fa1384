/*
 * Shows a fragment dialog with a persona's title, avatar, question and answer, plus one button
 * that reports a trace, closes the dialog and runs a caller callback. The companion show sets the
 * private fields and then adds the fragment, so every field is in place before initView and
 * onResume read them. The fragment's view lifecycle then runs in order: initView binds the content
 * and layout listeners, onStart makes the dialog window's navigation bar transparent and asks for
 * insets again, and onResume sets the button's look and click action. onDismiss puts back any
 * navigation bar values saved earlier on the host activity's window.
 */
package com.vellalix.hepaikbdjp.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Window
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.trace.TraceManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.AnswerDialogLayoutBinding as DialogAddToKeyboardBinding
import com.vellalix.hepaikbdjp.extend.urlToDrawable

class AddToKeyboardDialog : AbstractFragmentDialog<DialogAddToKeyboardBinding>(false, true) {
    private var title: String? = null
    private var hint: String? = null
    private var url: String? = null
    private var question: String? = null
    private var answer: String? = null
    /**
     * A value of 0 selects the already-added look, and any other value selects the add look, with
     * the lock state deciding which icon is shown.
     */
    private var isExist = 0
    private var isShowVipLock = false
    /**
     * Runs after the dialog is dismissed from the button, and defaults to doing nothing.
     */
    var btnSureListener: () -> Unit = {}

    override val layoutId: Int = R.layout.dialog_add_to_keyboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyKeyboardSortDialogStyle)
    }

    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.FADE_IN

    /**
     * These three fields hold the host window's navigation bar values while they are non-null, and
     * restoreActivityNavigationBar sets them back to null.
     */
    private var previousActivityNavColor: Int? = null
    private var previousActivityNavContrast: Boolean? = null
    private var previousActivityNavDividerColor: Int? = null

    private fun applyTransparentNavigationBar(
        window: Window,
        saveCurrentActivityState: Boolean,
    ) {
        // Values are saved only while previousActivityNavColor is null, so a second call cannot
        // replace the first saved values with transparent ones. The divider and contrast values
        // are read only on API levels that support them.
        if (saveCurrentActivityState && previousActivityNavColor == null) {
            previousActivityNavColor = window.navigationBarColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                previousActivityNavContrast = window.isNavigationBarContrastEnforced
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                previousActivityNavDividerColor = window.navigationBarDividerColor
            }
        }

        // Content now draws behind the system bars, and the inset listener set in initView adds
        // padding to make up for this.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    private fun restoreActivityNavigationBar() {
        // If the fragment is detached or has no window, the method returns and the saved fields
        // are not cleared.
        val hostActivity = activity ?: return
        val window = hostActivity.window ?: return
        previousActivityNavColor?.let { window.navigationBarColor = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            previousActivityNavDividerColor?.let { window.navigationBarDividerColor = it }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            previousActivityNavContrast?.let { window.isNavigationBarContrastEnforced = it }
        }
        // Clearing the fields lets a later apply call save the window's values again.
        previousActivityNavColor = null
        previousActivityNavContrast = null
        previousActivityNavDividerColor = null
    }

    /**
     * Sets the icon, the button text and the opacity of the whole button row together, so the two
     * states stay consistent.
     */
    private fun setData(btnText: String, alpha: Float, statusIcon: Int) {
        mDataBinding?.run {
            ivStatusIcon.setImageResource(statusIcon)
            tvAddToKeyboard.text = btnText
            llAddToKeyboard.alpha = alpha
        }
    }

    private fun updateTvStatus() {
        mDataBinding?.run {
            if (isExist == 0) {//当前已添加
                setData("已添加", 0.75f, R.mipmap.ic_keyboard_added)
            } else {
                if (isShowVipLock) {
                    setData("添加到键盘", 1f, R.mipmap.ic_add_to_keyboard_vip)
                } else {
                    setData("添加到键盘", 1f, R.mipmap.ic_add_to_keyboard)
                }
            }
            // The click listener is set again on each resume and replaces the one set before. The
            // dialog is dismissed before the callback runs.
            llAddToKeyboard.setOnClickListener {
                TraceManager.trace("人设市场各人设弹窗", "人设弹窗添加按钮", true, title)
                disMissDialog();
                btnSureListener.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            applyTransparentNavigationBar(window, saveCurrentActivityState = false)
        }
        // Asks for insets again after onStart changed the window flags, so the padding listener
        // runs with the new system bar sizes.
        mDataBinding?.root?.let { root ->
            ViewCompat.requestApplyInsets(root)
        }
    }

    override fun onResume() {
        super.onResume()
        updateTvStatus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        restoreActivityNavigationBar()
    }

    override fun initView() {
        //当弹出页面弹出时上报功能：人设市场_各人设弹窗_主体
        TraceManager.trace("人设市场各人设弹窗", null, false, title)
        mDataBinding?.run {
            ivAvatar.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        ivAvatar.context,
                        if (UserConfigManager.isMale()) R.color.persona_avatar_background_male else R.color.persona_avatar_background_female
                    )
                )
            // Only the brackets are colored. For the title "Ann" the text is "「 Ann 」", which has
            // length 7, so the spans cover 0..1 and 6..7. A null title gives "「  」".
            val titleText = SpannableString("「 ${title.orEmpty()} 」")
            titleText.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF598A")),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleText.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF598A")),
                titleText.length - 1,
                titleText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = titleText
            // Pads the root by the larger of the system bar and display cutout insets on each
            // side, not the IME insets, and returns the insets without consuming them.
            val baseInsetsListener = androidx.core.view.OnApplyWindowInsetsListener { view, insets ->
                val imeInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
                )
                view.setPadding(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)
                insets
            }
            ViewCompat.setOnApplyWindowInsetsListener(root, baseInsetsListener)
            // 按可用宽度等比缩放弹窗内容
            root.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                val horizontalPadding = view.paddingLeft + view.paddingRight
                // Worked example with density 2, a root 700px wide and no padding: the usable
                // width is 700 - 0 - 64 = 636 and the maximum is 668, so the scale is about 0.952.
                // Wider roots are capped at a scale of 1.
                val maxWidthPx = 334f * resources.displayMetrics.density
                val paddingPx = 32f * resources.displayMetrics.density
                val usableWidth = view.width - horizontalPadding - paddingPx
                // The coerceIn call keeps the scale at 0 or above when the usable width becomes
                // negative.
                val scale = (usableWidth / maxWidthPx).coerceIn(0f, 1f)
                clDialogContainer.scaleX = scale
                clDialogContainer.scaleY = scale
            }
            // 关闭
            val contentRoot = root.getChildAt(0)
            // A tap on the root's first child, outside the content, closes the dialog.
            contentRoot.setOnClickListener {
                disMissDialog()
            }
            // A null or empty url skips loading. A null drawable from the loader leaves the
            // current avatar in place.
            url?.takeIf { it.isNotEmpty() }?.let {
                urlToDrawable(context, it) { drawable ->
                    drawable?.let {
                        ivAvatar.setImageDrawable(it)
                    }
                }
            }
            tvQuestion.text = question
            tvAnswer.text = answer
            ivClose.setOnClickListener {
                disMissDialog();
            }
        }
    }


    companion object {
        /**
         * 显示弹窗
         * @param activity FragmentActivity 为空或已结束时不弹窗
         * @param title 弹窗标题
         * @param btnSureListener 点击事件
         */
        fun show(
            activity: FragmentActivity?,
            title: String? = null,
            hint: String? = null,
            url: String? = null,
            question: String? = null,
            answer: String? = null,
            isShowVipLock: Boolean = false,
            isExist: Int = 0,
            btnSureListener: () -> Unit
        ) {
            // A null or finishing activity means no dialog is shown and the callback is never set
            // up.
            activity ?: return
            if (activity.isFinishing) return
            val dialog = AddToKeyboardDialog()
            dialog.btnSureListener = btnSureListener
            dialog.title = title
            dialog.hint = hint
            dialog.url = url
            dialog.answer = answer
            dialog.question = question
            dialog.isShowVipLock = isShowVipLock
            dialog.isExist = isExist
            val fm = activity.supportFragmentManager
            // After the fragment manager has saved its state, commit would throw
            // IllegalStateException, so the dialog is skipped without any error.
            if (!fm.isStateSaved) {
                fm.beginTransaction().add(dialog, "addKbDialog").commit()
            }
        }
    }
}
