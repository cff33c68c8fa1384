package com.vellalix.hepaikbdjp.service

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.service.view.HelpReplyToolBar
import com.vellalix.hepaikbdjp.service.view.KeyType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The keyboard as Android runs it: InputService bound to a chat app's text field and shown. */
object ImeRun {
    /** A chat app's screen: one message field whose send action posts the message. */
    class Chat(val activity: Activity, val field: EditText) {
        val sent = ArrayList<String>()
    }

    class Ime(val service: InputService, val chat: Chat) {
        /** The keyboard's view as the window shows it; finds views of the toolbar and pages by id. */
        fun <T : View> view(id: Int): T = checkNotNull(service.mInputView.findViewById<T>(id)) { "no view ${Integer.toHexString(id)}" }
        fun content(): View? = service.mInputView.flContentContainer.getChildAt(0)
    }

    fun chat(): Chat {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).apply { imeOptions = EditorInfo.IME_ACTION_SEND; isSingleLine = true }
        activity.setContentView(field)
        field.requestFocus()
        return Chat(activity, field).also { chat ->
            field.setOnEditorActionListener { v, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
                chat.sent.add(v.text.toString())
                v.text = ""
                true
            }
        }
    }

    /**
     * Binds InputService to [chat]'s field as the system does for the selected input method: the
     * service is created, the field's InputConnection and EditorInfo start the input, and the
     * soft-input window is shown (onCreateInputView, onStartInputView). [guideSeen] stands for a
     * user who went through the keyboard's newbie guide before (the flag the guide stores).
     */
    fun bind(chat: Chat = chat(), packageName: String = "com.tencent.mm", guideSeen: Boolean = true): Ime {
        if (guideSeen) MMKVUtil.setInformation("key_new_bie_experience_showed", true)
        // A new keyboard process starts on the reply page.
        HelpReplyToolBar.currentKeyType = KeyType.HELP_REPLAY
        HelpReplyToolBar.savedKeyType = KeyType.HELP_REPLAY
        val service = Robolectric.buildService(InputService::class.java).create().get()
        val info = EditorInfo()
        val connection = chat.field.onCreateInputConnection(info)
        info.packageName = packageName
        (service.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        // The window token the system hands the input method with attachToken.
        ReflectionHelpers.callInstanceMethod<Any>(service.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        service.showWindow(true)
        windowVisible(service)
        return Ime(service, chat)
    }

    /** The user leaves the chat app and comes back to its field: the keyboard window hides and shows again. */
    fun reshow(ime: Ime) {
        ime.service.hideWindow()
        idle()
        val info = EditorInfo()
        val connection = ime.chat.field.onCreateInputConnection(info)
        info.packageName = "com.tencent.mm"
        (ime.service.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        ime.service.showWindow(true)
        windowVisible(ime.service)
    }

    /** The window manager tells the shown keyboard window it is visible (its views get onWindowVisibilityChanged). */
    private fun windowVisible(service: InputService) {
        val root = service.window.window!!.decorView.rootView.parent
        ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
    }

    /** Lets the main looper run, [ms] of clock passing (taps on one view within 500 ms count once). */
    fun idle(ms: Long = 600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** A finger down on [child] and up (or [end]) after [holdMs], sent to [target] (the view whose touch listener handles it). */
    fun press(target: View, child: View = target, holdMs: Long = 50, end: Int = MotionEvent.ACTION_UP) {
        val x = if (child === target) target.width / 2f else child.left + child.width / 2f
        val y = if (child === target) target.height / 2f else child.top + child.height / 2f
        val down = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(holdMs)
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), end, x, y, 0))
        idle()
    }

    /** The views under [root] that [match], in layout order. */
    fun find(root: View, match: (View) -> Boolean): List<View> =
        (if (match(root)) listOf(root) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), match) } else emptyList()

    /** What the keyboard's window shows now: the input view or a panel set in its place. */
    fun window(ime: Ime): View = ime.service.window.window!!.decorView

    /** The view a tap on the shown [text] under [root] lands on: the text or the nearest parent listening for clicks. */
    fun item(root: View, text: String): View {
        var view = text(root, text)
        while (!view.hasOnClickListeners() && view.parent is View && view !== root) view = view.parent as View
        return view
    }

    /** The shown view under [root] whose text is [text]. */
    fun text(root: View, text: String): View = checkNotNull(AppRun.findText(root, text)) { "no \"$text\" in ${AppRun.texts(root)}" }
}
