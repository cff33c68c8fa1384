/*
 * Context and Activity helpers: a permission-explanation card laid over the activity's content
 * frame, a package-installed check, plain-text clipboard read and write, hiding the soft keyboard,
 * launching WeChat, and loading an image URL into a Drawable through Glide. Several helpers exist
 * twice, as a top-level function that takes a Context and as a Context extension that forwards to
 * it; the extension carries a distinct @JvmName so Java callers see two different names. No helper
 * keeps state. The install check, the clipboard read, the WeChat launch and the image load report
 * failure as false, an empty string, a toast or a null drawable rather than throwing.
 */
package com.vellalix.hepaikbdjp.extend

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px

/**
 * Package ids looked up through PackageManager: the first by checkAliPayInstalled, the second by
 * openWeChat.
 */
private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
private const val WECHAT_PACKAGE = "com.tencent.mm"

/** The activity's content frame (android.R.id.content). */
fun windowContentView(activity: Activity): ViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup

/**
 * Shows why a permission is asked, as a card over the top of the activity's content; the caller
 * removes the returned view from [windowContentView] once the request is answered.
 */
fun addPermissionExplain(activity: Activity, title: String, desc: String): View {
    val card = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp2px(12f)
        }
        elevation = dp2px(4f)
        addView(TextView(activity).apply {
            text = title
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        })
        addView(TextView(activity).apply {
            text = desc
            setTextColor(Color.DKGRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        })
    }
    // The card spans the width less 12dp on each side, wraps its text, and sits 40dp below the top
    // of the frame. It is added after the activity's own views, so it draws over whatever is shown
    // there.
    val params = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
    ).apply { setMargins(dp2px(12), dp2px(40), dp2px(12), 0) }
    // Nothing here removes the card, so the caller must keep this returned view and pass it to
    // removeView.
    windowContentView(activity).addView(card, params)
    return card
}

/**
 * getPackageInfo throws NameNotFoundException for a package that is missing or not visible to this
 * app, so reaching the next line is what makes the result true.
 */
fun checkAppInstalled(context: Context, pkg: String): Boolean = try {
    context.packageManager.getPackageInfo(pkg, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun Context.checkAliPayInstalled(): Boolean = checkAppInstalled(this, ALIPAY_PACKAGE)

/** Puts [content] on the clipboard; [showToast] says so. */
@JvmName("copyContentToClipBoardExt")
fun Context.copyContentToClipBoard(content: String?, showToast: Boolean = true) =
    copyContentToClipBoard(this, content, showToast)

/**
 * A null content is stored as an empty string, so every call overwrites the clipboard; "content"
 * is only the clip's label.
 */
fun copyContentToClipBoard(context: Context, content: String?, showToast: Boolean) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("content", content.orEmpty()))
    if (showToast) ToastUtils.showShort("复制成功")
}

/** The clipboard's text, or "" when it holds none. */
fun getClipBoardContent(context: Context): String {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // No clip and a clip with zero items both give "". coerceToText also turns a URI or intent
    // item into text, and a null result becomes "" as well.
    val clip = clipboard.primaryClip ?: return ""
    if (clip.itemCount == 0) return ""
    return clip.getItemAt(0).coerceToText(context)?.toString().orEmpty()
}

@JvmName("getClipBoardContentExt")
fun Context.getClipBoardContent(): String = getClipBoardContent(this)

fun hideKeyBoard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun openWeChat(context: Context) {
    // getLaunchIntentForPackage gives null when the app is absent or has no launch entry. That
    // case and a failed start show the same install toast.
    val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
    if (intent == null) {
        ToastUtils.showShort("请先安装微信")
        return
    }
    // NEW_TASK lets the launch work from a non-activity Context such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.showShort("请先安装微信")
    }
}

/** Loads [url] as a drawable for [cb]; null when it cannot be loaded. */
fun urlToDrawable(context: Context?, url: String?, cb: (Drawable?) -> Unit) {
    // A null context still answers the callback, with null, so the caller is not left waiting.
    if (context == null) {
        cb(null)
        return
    }
    // The CustomTarget passes on the loaded drawable, or null when loading fails. onLoadCleared is
    // empty, so cb is not told when Glide later clears the resource.
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            cb(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            cb(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

@JvmName("urlToDrawableExt")
fun Context.urlToDrawable(url: String?, cb: (Drawable?) -> Unit) = urlToDrawable(this, url, cb)
