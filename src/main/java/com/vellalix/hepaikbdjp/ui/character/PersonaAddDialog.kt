package com.vellalix.hepaikbdjp.ui.character

import androidx.core.app.datasupply.UserConfigManager
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.dialog.AddToKeyboardDialog
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity

/** A members-only persona (isVip == 0) for a user who is not a member. */
internal fun CharacterItem.isVipLocked(): Boolean = isVip == 0 && !UserConfigManager.isVip()

/**
 * The persona's details with its add button, as the market, search and rank pages show them: an
 * added persona is refused, a locked one opens the subscribe page, otherwise [add] runs.
 */
internal fun showPersonaAddDialog(activity: FragmentActivity?, bean: CharacterItem, add: () -> Unit) {
    val isShowVipLock = bean.isVipLocked()
    AddToKeyboardDialog.show(
        activity, bean.name, bean.prompt, bean.avatar, bean.question, bean.answer, isShowVipLock, bean.isExist
    ) {
        if (checkAntiShake(bean.id)) return@show
        if (bean.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
            return@show
        }
        if (isShowVipLock) {
            TrackUtil.onEvent("vip_homepage", "mkrsvip_button")
            SubscribeActivity.start(activity, "ct_item_dialog_add")
            return@show
        }
        TrackUtil.onEventSC(true, "会员人设详情弹窗", "会员人设详情弹窗添加按钮")
        add()
    }
}
