/*
 * Hosts an embedded keyboard inside a FrameLayout on an activity screen and swaps that container
 * between the keyboard and two panel views. addKeyboardView builds an InputService and InputView
 * pair, sizes the container, creates a HelpReplyToolBar and wires two callbacks: the input view's
 * height-update listener resizes the container and the view, and the service's switch listener
 * replaces the container content by code. The fields activity, inputService and guideView are set
 * by addKeyboardView and cleared by detach. While they are null, cancelGuide and copyContentToKb
 * do nothing and isHelpReplyMainViewVisible returns false.
 */
package com.vellalix.hepaikbdjp.service.virtual

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.expand.containId
import com.ixrivio.base.expand.setSize
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.view.HelpReplyToolBar
import com.vellalix.hepaikbdjp.service.view.VipDetainmentPanelView as PinView
import com.vellalix.hepaikbdjp.service.view.KbVipView as VipPanelView
import com.vellalix.hepaikbdjp.ui.guide.NewbieGuideManager
import com.valmetia.imemodule.R
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.viatual.EditorInfoConverter
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * 键盘容器管理器——负责两个职责：
 *   1. **挂载 / 销毁键盘**：替换 FrameLayout 内容，创建 InputView + InputService，
 *      设置 kbHeightUpdateListener 以及 KbViewSwitchListener（面板切换时调整容器高度）。
 *   2. **引导流程**：显示 / 取消 [HelpReplyToolBar] 引导视图、刷新引导状态，
 *      向键盘视图写入解析内容（copyContentToKb）。
 *
 * 关键 APIs：
 *   - [addKeyboardView] —— 挂载键盘
 *   - [detach] —— 销毁键盘
 *   - [cancelGuide] —— 取消引导视图
 *   - [showGuide] —— 显示引导
 *   - [copyContentToKb] —— 写入解析内容到键盘视图
 *   - [isHelpReplyMainViewVisible] —— 查询主帮助回复面板是否可见
 */
class KeyboardContainerManager {
    /**
     * 当前宿主 Activity 引用——用于 [detach] 时移除拼音容器。
     */
    private var activity: FragmentActivity? = null

    /**
     * 挂载键盘时创建的 [InputService] 实例。
     */
    private var inputService: InputService? = null

    /**
     * 帮助回复工具栏，用于引导视图的显示、刷新与取消。
     */
    private var guideView: HelpReplyToolBar? = null

    /**
     * 将 R.id.pin_yin_container 视图从其父布局中移除。
     */
    private fun removePinYinContainer(activity: FragmentActivity?) {
        // The ?. chain skips removal when activity is null, when no view with that id exists, or
        // when its parent is not a ViewGroup.
        activity?.findViewById<View>(R.id.pin_yin_container)?.let { viewById ->
            (viewById.parent as? ViewGroup)?.removeView(viewById)
        }
    }

    /**
     * 键盘内容区域高度 = 键盘面板高度 - 候选栏高度。
     */
    private fun adjustPanelHeight(inputView: InputView) {
        // Assigning layoutParams back, rather than only mutating them, makes the new height take
        // effect on the next layout; for example, a 900px panel with 120px of candidates gives a
        // 780px content area.
        inputView.flContentContainer.layoutParams = inputView.flContentContainer.layoutParams.apply {
            height = inputView.keyboardPanelHeight - EnvironmentSingleton.getInstance().heightForCandidates
        }
    }

    /**
     * 面板视图所需的容器高度。
     */
    private fun candidatePanelHeight(): Int = VipPanelView.panelHeightFor()

    /**
     * 键盘面板高度加系统导航栏高度。
     */
    private fun computeKeyboardHeight(inputView: InputView): Int {
        // Example: a 900px panel plus a 48px navigation-bar inset gives 948px, the height used for
        // both the container and the InputView in keyboard mode.
        return inputView.keyboardPanelHeight + EnvironmentSingleton.getInstance().systemNavbarWindowsBottom
    }

    /**
     * 挂载键盘到 [kbContainer]。
     *
     * 流程：
     *   1. 移除拼音容器
     *   2. 创建 InputService + InputView，使用 [EditorInfoConverter] 构造 EditorInfo
     *   3. 设置键盘尺寸
     *   4. 创建 [HelpReplyToolBar] 引导栏并重置按键状态
     *   5. 设置 EditText 交互属性，300ms 后对其模拟一次点击（[simulateRealClick]）
     *   6. 注册 kbHeightUpdateListener（键盘高度变化时同步容器尺寸）
     *   7. 注册 kbViewSwitchListener（面板切换时调用 [showKbSwitchView]）
     *   8. addView 到 kbContainer
     */
    fun addKeyboardView(activity: FragmentActivity, kbContainer: FrameLayout, editText: EditText) {
        this.activity = activity
        // Any pinyin container left from an earlier attach is removed before the new keyboard is
        // built.
        removePinYinContainer(activity)
        try {
            // The service is stored in the field at once, so if a later step throws, the catch
            // block still clears it.
            val mIME = InputService().apply { inputService = this }
            val inputView = InputView(activity, null, editText).apply {
                // Sizing is done inside apply because keyboardPanelHeight is read from the view
                // that was just constructed.
                val kbHeight = computeKeyboardHeight(this)
                kbContainer.setSize(width = ScreenUtils.getScreenWidth(), height = kbHeight)
                mIME.mInputView = this
                // mInputView is assigned before onStartInputView so the service already holds the
                // view when input starts; the EditorInfo is built from the EditText rather than
                // from a system input connection.
                mIME.onStartInputView(EditorInfoConverter.convertToEditorInfo(editText), false)
                adjustPanelHeight(this)
            }
            // The toolbar is built on the same service and view, but it is not added to
            // kbContainer here; it is only kept as guideView.
            HelpReplyToolBar(activity, null, 0, mIME, inputView).apply {
                resetKeyType()
                guideView = this
            }
            // The EditText can take focus and show a cursor, while showSoftInputOnFocus = false
            // stops the system keyboard from opening over the embedded one.
            editText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isCursorVisible = true
                showSoftInputOnFocus = false
            }
            // This runs on the EditText's queue 300ms later. If the EditText has not been laid out
            // by then, its width and height are 0 and the simulated touch lands at (0,0).
            editText.postDelayed({ simulateRealClick(editText) }, 300)
            // 最近一次面板切换码：1、2 为面板视图，其余为键盘视图
            var kbSwitchCode = 0
            // The lambda captures kbSwitchCode as a variable, so each call uses the code from the
            // latest switch. With code 1 or 2, the container takes the panel height while the
            // InputView keeps the full keyboard height. With any other code, both get the keyboard
            // height.
            val updateKbHeight = {
                val systemKbHeight = computeKeyboardHeight(inputView)
                val containerHeight = when (kbSwitchCode) {
                    1 -> candidatePanelHeight()
                    2 -> candidatePanelHeight()
                    else -> systemKbHeight
                }
                kbContainer.setSize(width = ScreenUtils.getScreenWidth(), height = containerHeight)
                inputView.setSize(width = ScreenUtils.getScreenWidth(), height = systemKbHeight)
                adjustPanelHeight(inputView)
            }
            inputView.kbHeightUpdateListener = updateKbHeight
            // The code is recorded before the container content is replaced, so later height
            // updates size the container to match the view that is shown.
            mIME.kbViewSwitchListener = { code, isLike ->
                kbSwitchCode = code
                showKbSwitchView(kbContainer, inputView, code, isLike)
            }
            val keyboardHeight = computeKeyboardHeight(inputView)
            // The container is sized before addView so that the first layout already uses the
            // computed height.
            kbContainer.setSize(width = ScreenUtils.getScreenWidth(), height = keyboardHeight)
            kbContainer.addView(inputView, FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), keyboardHeight))
            // A single invoke runs the same sizing path as later height changes, with kbSwitchCode
            // still 0, so the content area is adjusted as well.
            inputView.kbHeightUpdateListener?.invoke()
        } catch (e: Exception) {
            // On any failure, the container is emptied and the service and guide references are
            // dropped, so no half-built keyboard is kept; the activity field stays set.
            e.printStackTrace()
            kbContainer.removeAllViews()
            removePinYinContainer(activity)
            guideView = null
            inputService = null
        }
    }

    /**
     * 解除监听并释放持有的引用。
     */
    fun detach() {
        // The listeners are cleared first so their closures, which hold kbContainer and inputView,
        // are no longer called after detach; runCatching swallows any exception raised while
        // reaching mInputView.
        inputService?.kbViewSwitchListener = null
        runCatching { inputService?.mInputView?.kbHeightUpdateListener = null }
        removePinYinContainer(activity)
        activity = null
        guideView = null
        inputService = null
    }

    /**
     * 取消引导流程——工具栏引导与输入服务的体验引导均取消。
     */
    fun cancelGuide() {
        // Both calls are skipped when no keyboard is attached.
        guideView?.cancelGuideView()
        inputService?.cancelExperienceGuide()
    }

    /**
     * 若键盘视图中存在 tv_replay_parse_content，则将文本写入其中。
     */
    fun copyContentToKb(text: String) {
        try {
            val inputView = inputService?.mInputView
            // containId is checked first so findViewById is only used when the id is present; any
            // exception is caught and printed.
            if (inputView != null && inputView.containId(com.vellalix.hepaikbdjp.R.id.tv_replay_parse_content)) {
                inputView.findViewById<TextView>(com.vellalix.hepaikbdjp.R.id.tv_replay_parse_content).text = text
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当前是否处于帮助回复主面板可见状态。
     */
    fun isHelpReplyMainViewVisible(): Boolean = guideView?.isHelpReplyMainViewVisible() == true

    /**
     * 按切换码替换容器内容：
     * - 1：容器 = 面板高度，显示 [VipPanelView]
     * - 2：容器 = 面板高度，显示 [PinView]
     * - 其他：容器与 inputView 均恢复为键盘高度，重新放入 inputView
     */
    private fun showKbSwitchView(kbContainer: FrameLayout, inputView: InputView, kbType: Int, isLike: Boolean) {
        // Clearing first leaves exactly one child afterwards; the default branch re-adds the same
        // InputView instance that was removed, not a new one.
        kbContainer.removeAllViews()
        when (kbType) {
            2 -> {
                kbContainer.setSize(ScreenUtils.getScreenWidth(), candidatePanelHeight())
                kbContainer.addView(PinView(kbContainer.context, null, 0, inputService!!, inputView))
            }
            1 -> {
                // needCheckout is read from the service at the moment of the switch and passed to
                // the panel along with isLike.
                val needCheckout = inputService!!.vipViewShowsAiResult
                kbContainer.setSize(ScreenUtils.getScreenWidth(), candidatePanelHeight())
                kbContainer.addView(VipPanelView(kbContainer.context, null, 0, isLike, needCheckout, inputService!!, inputView))
            }
            else -> {
                val keyboardHeight = computeKeyboardHeight(inputView)
                kbContainer.setSize(ScreenUtils.getScreenWidth(), keyboardHeight)
                inputView.setSize(ScreenUtils.getScreenWidth(), keyboardHeight)
                kbContainer.addView(inputView)
            }
        }
    }

    /**
     * 显示帮助回复引导——72ms 后移除 [newbieGuide]，立即刷新 guideView，并记录引导已展示。
     */
    fun showGuide(newbieGuide: NewbieGuideManager?) {
        // The removal is posted on guideView, so with no guide view the newbie guide is never
        // removed, while the MMKV flag is written in either case.
        guideView?.postDelayed({ newbieGuide?.remove() }, 72)
        guideView?.refreshGuideView()
        MMKVUtil.setInformation("key_new_bie_experience_showed", true)
    }

    /**
     * 向 view 中心依次派发 ACTION_DOWN / ACTION_UP，模拟一次点击。
     */
    fun simulateRealClick(view: View) {
        // Down and up share the view's centre in view-local coordinates, because the events are
        // dispatched to the view directly; both are recycled afterwards to return them to the
        // MotionEvent pool.
        val downTime = System.currentTimeMillis()
        val eventTime = System.currentTimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        val downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0)
        view.dispatchTouchEvent(downEvent)
        val upEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
            MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(upEvent)
        downEvent.recycle()
        upEvent.recycle()
    }
}
