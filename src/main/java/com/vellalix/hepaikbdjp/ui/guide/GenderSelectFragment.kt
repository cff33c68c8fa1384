/*
 * Lets the user pick "男" or "女" on a guide step, with "女" as the choice every time the fragment
 * first becomes visible. onFragmentFirstVisible resets the state, wires the clicks and draws the
 * UI. A click that changes the choice updates selectGender and isMale together. updateGenderUi
 * then redraws both cards and the preview chat from GuideContentFactory.sessionFor and copies the
 * choice to a hosting GuideActivity. The start button hands control to that activity's
 * startExperienceFromGender.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.view.View
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseLazyFragment
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.GenderSelectBinding
import com.vellalix.hepaikbdjp.utils.BreathAnimUtils

class GenderSelectFragment : BaseLazyFragment<GenderSelectBinding, GuideViewModel>() {
    private var isMale = false
    private var isNewbieGuide = false
    /**
     * Holds only "男" or "女" and stays in step with isMale, which is true only for "男".
     */
    var selectGender = "女"

    companion object {
        fun getInstance(): Fragment = GenderSelectFragment()
    }

    override fun getLayoutId(): Int = R.layout.r_5bb454c5a1bd3490b531bc6f

    override fun onFragmentFirstVisible() {
        // Only an Int argument equal to 1 sets the flag; with no arguments the comparison is null
        // == 1, which is false.
        isNewbieGuide = arguments?.getInt("newbieGuide") == 1
        X089e143012418729c8ecb692.trace("新人流程第三步性别_分素材")
        // Reset before the first draw so the female card starts selected.
        selectGender = "女"
        isMale = false
        bindClickListeners()
        updateGenderUi()

        BreathAnimUtils.breathAnim(
            mDataBinding.ivStartFinger, scaleMultiple = 0.8f, deltaHeight = 0.8f
        )
    }

    /**
     * 更新性别选中 UI
     */
    private fun updateGenderUi() {
        // 同步到 Activity
        (activity as? GuideActivity)?.let { it.selectGender = selectGender }

        // The two cards swap between the same two drawables, so exactly one card looks selected
        // and one check mark is visible.
        if (isMale) {
            mDataBinding.clGenderMale.setBackgroundResource(R.drawable.r_ce22eb5988c041aa9a43dc4e)
            mDataBinding.clGenderFemale.setBackgroundResource(R.drawable.r_85491e7da24e676adf3afc5d)
            mDataBinding.ivGenderMaleChecked.visibility = View.VISIBLE
            mDataBinding.ivGenderFemaleChecked.visibility = View.INVISIBLE
        } else {
            mDataBinding.clGenderFemale.setBackgroundResource(R.drawable.r_ce22eb5988c041aa9a43dc4e)
            mDataBinding.clGenderMale.setBackgroundResource(R.drawable.r_85491e7da24e676adf3afc5d)
            mDataBinding.ivGenderFemaleChecked.visibility = View.VISIBLE
            mDataBinding.ivGenderMaleChecked.visibility = View.INVISIBLE
        }
        // 根据性别刷新预览聊天 UI
        val askPrompt = GuideContentFactory.sessionFor(selectGender)
        mDataBinding.tvChatName.text = askPrompt.chatName
        mDataBinding.tvPreviewMessage.text = askPrompt.previewMessage
        mDataBinding.tvAiJudgment.text = askPrompt.aiJudgment
        mDataBinding.ivPreviewAvatar.setImageResource(askPrompt.previewAvatarRes)
    }

    private fun bindClickListeners() {
        mDataBinding.clGenderMale.setOnClickListener {
            // A tap on the card that is already selected returns early and skips the redraw.
            if (selectGender == "男") return@setOnClickListener
            selectGender = "男"
            isMale = true
            updateGenderUi()
            (activity as? GuideActivity)?.selectGender = "男"
        }

        mDataBinding.clGenderFemale.setOnClickListener {
            if (selectGender == "女") return@setOnClickListener
            selectGender = "女"
            isMale = false
            updateGenderUi()
            (activity as? GuideActivity)?.selectGender = "女"
        }

        mDataBinding.tvStartExperience.setOnClickListener {
            X089e143012418729c8ecb692.trace("新人流程第三步性别_分素材", "页面按钮", true, selectGender)
            (activity as? GuideActivity)?.startExperienceFromGender()
        }
    }
}
