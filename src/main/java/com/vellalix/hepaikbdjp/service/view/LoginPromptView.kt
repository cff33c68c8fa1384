/*
 * Shows a login hint with a button that opens the app through JumpUtils.launcherApp; the view
 * holds no state beyond its inflated layout.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.databinding.LoginHintBinding
import com.vellalix.hepaikbdjp.utils.JumpUtils

/**
 * 键盘内登录提示：还没有用户信息时代替帮回、帮开场、截图回复页面，点击打开应用完成登录。
 */
@SuppressLint("ViewConstructor")
class LoginPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout, so the binding's views exist when init sets their text and
     * listener.
     */
    private val binding = LoginHintBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 防止点击穿透到下面的键盘
        setOnClickListener { }
        binding.tvLoginHint.text = "登录后即可使用帮回、帮开场和截图回复"
        binding.tvLogin.setOnClickListener {
            // A true result from checkAntiShake for the button's id drops the tap, so quick
            // repeats open the app once.
            if (it.id.checkAntiShake()) return@setOnClickListener
            // The user info is made when the app starts, as for the other keyboard pages without it.
            JumpUtils.launcherApp(context)
        }
    }
}
