/*
 * Screen for editing the user's gender and birthday. initView records the stored gender, wires the
 * clicks, paints the gender options and sets up the date picker, then after a short delay turns on
 * birthday change tracking. The picker listener keeps year, month, day, age and star sign current,
 * while gender taps update male and selectGender. Save sends these values through the view model;
 * on a zero result it shows a toast, posts the new gender to genderChangeLiveData if it differs
 * from the stored one, and closes.
 */
package com.vellalix.hepaikbdjp.ui.userinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.genderChangeLiveData
import androidx.core.app.datasupply.trace.TraceManager
import com.blankj.utilcode.util.TimeUtils
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.R72dc29d197a742b2eb81bebaBinding as ActivityUserInfoEditBinding
import com.vellalix.hepaikbdjp.ui.guide.GuideViewModel
import java.util.Calendar

class UserInfoEditActivity : BaseActivity<ActivityUserInfoEditBinding, GuideViewModel>() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UserInfoEditActivity::class.java))
        }
    }

    /**
     * Display text of the chosen gender, always set together with male; an early return in
     * selectMale and selectFemale compares against it.
     */
    var selectGender = "男"
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Stays 0 until the picker listener reports a date, and Save does nothing while it is below 1.
     */
    private var age = 0
    private var starSign: String? = null
    var defaultDate: String? = null
    private var genderChanged = false
    private var birthdayChanged = false
    private var male = true
    /**
     * Stored gender captured at startup, the baseline for genderChanged and for deciding whether
     * to broadcast after a save.
     */
    private var originalGender = ""

    private var initialBirthday = true
    private var pickerReady = false          // initView 之后延迟置为 true

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_user_info_edit
    }

    override fun initView() {
        TraceManager.trace("我的页面", "个人信息编辑页面")
        originalGender = UserConfigManager.gender
        bindClicks()
        selectGender = UserConfigManager.gender
        male = UserConfigManager.isMale
        updateGenderViews()
        initDatePicker()
        notifyChanged()
        // 置 true 之前的日期回调不会把 birthdayChanged 置 true
        mDataBinding.tvSave.postDelayed({ pickerReady = true }, 120)
    }

    private fun bindClicks() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.clGenderMale.setOnClickListener { selectMale() }
        mDataBinding.clGenderFemale.setOnClickListener { selectFemale() }
        mDataBinding.tvGenderMale.setOnClickListener { selectMale() }
        mDataBinding.tvGenderFemale.setOnClickListener { selectFemale() }

        mDataBinding.tvSave.setOnClickListener {
            // Blocks saving before any picker date arrives, or when the chosen birthday gives an
            // age under one year.
            if (age < 1) return@setOnClickListener

            val gender = if (male) "男" else "女"
            // Month and day are not zero-padded here, so the second of February gives 2007-2-22,
            // unlike the padded string built in the picker listener.
            val birthday = "$year-$month-$day"

            traceSaveEvent(gender)

            mViewModel.modifyUserExtras(gender, birthday, age, starSign).observe(this) {
                // A result of 0 is the only case handled; any other value leaves the screen open
                // without a message.
                if (it == 0) {
                    ToastUtils.showShort("保存成功")
                    // 性别变更时发出通知
                    if (gender != originalGender) {
                        genderChangeLiveData.postValue(gender)
                    }
                    finish()
                }
            }
        }
    }

    fun initDatePicker() {
        val nowDateTime = Calendar.getInstance()
        val nowYear = nowDateTime[Calendar.YEAR]
        val nowMonth = nowDateTime[Calendar.MONTH] + 1
        val nowDay = nowDateTime[Calendar.DATE]

        val startDate = UserConfigManager.configBean?.startDate
        val endDate = UserConfigManager.configBean?.endDate
        if (!startDate.isNullOrEmpty()) {
            startDate!!
        }
        if (!endDate.isNullOrEmpty()) {
            endDate!!
        }

        // Stored birthday first, then the config default, then a fixed fallback; the result is
        // also the baseline the listener compares against.
        defaultDate = UserConfigManager.userBean?.extra?.birthday
        if (defaultDate.isNullOrBlank()) {
            defaultDate = UserConfigManager.configBean?.defaultBirthday ?: "2007-02-22"
        }
        mDataBinding.datePickerView.setDefaultDate(defaultDate!!)
        // Until the picker reports a date, the star sign comes from the current month and day.
        starSign = TimeUtils.getZodiac(nowMonth, nowDay)

        mDataBinding.datePickerView.setListener { dates ->
            initialBirthday = false

            year = dates[0]
            month = dates[1]
            day = dates[2]
            // Example: born in month 5, day 1, with the current date in month 3, day 10. Age
            // starts as the year difference, say 20, and because 3 < 5 the birthday has not come
            // yet, so it drops to 19.
            age = nowYear - year
            // The age >= 1 guard keeps a birth in the current year at 0 instead of -1.
            if (age >= 1 && (nowMonth < month || (nowMonth == month && nowDay < day))) {
                age--
            }
            // Pads to two digits, so month 2 becomes "02", to match the yyyy-MM-dd form of
            // defaultDate.
            val monthText =
                if (month < 10) "0$month" else "$month"
            val dayText =
                if (day < 10) "0$day" else "$day"
            val currentBirthday = "$year-$monthText-$dayText"
            // pickerReady 之后，与默认日期不同才算修改
            if (pickerReady && currentBirthday != defaultDate) {
                birthdayChanged = true
                notifyChanged()
            }

            starSign = TimeUtils.getZodiac(month, day)
        }
    }

    fun selectMale() {
        // Tapping the already selected option skips the redraw and the change check.
        if (selectGender == "男") return
        selectGender = "男"
        male = true
        updateGenderViews()
    }

    fun selectFemale() {
        if (selectGender == "女") return
        selectGender = "女"
        male = false
        updateGenderViews()
    }

    fun updateGenderViews() {
        // Both branches set the same alpha and text colour; only the selected and unselected
        // backgrounds swap.
        if (male) {
            mDataBinding.ivGenderMale.alpha = 1f
            mDataBinding.ivGenderFemale.alpha = 1f
            mDataBinding.tvGenderMale.setTextColor(Color.rgb(0x33, 0x33, 0x33))
            mDataBinding.tvGenderFemale.setTextColor(Color.rgb(0x33, 0x33, 0x33))
            mDataBinding.bgGenderMale.setBackgroundResource(R.drawable.bg_gender_selected)
            mDataBinding.bgGenderFemale.setBackgroundResource(R.drawable.bg_gender_unselected)
        } else {
            mDataBinding.ivGenderFemale.alpha = 1f
            mDataBinding.ivGenderMale.alpha = 1f
            mDataBinding.tvGenderFemale.setTextColor(Color.rgb(0x33, 0x33, 0x33))
            mDataBinding.tvGenderMale.setTextColor(Color.rgb(0x33, 0x33, 0x33))
            mDataBinding.bgGenderFemale.setBackgroundResource(R.drawable.bg_gender_selected)
            mDataBinding.bgGenderMale.setBackgroundResource(R.drawable.bg_gender_unselected)
        }

        // Compares with the gender at startup, so switching away and back clears the flag again.
        genderChanged = originalGender != selectGender
        notifyChanged()
    }

    fun traceSaveEvent(newGenderText: String) {
        // Falls back to 18 and an empty sign when the stored user data has no age or star sign.
        val originalAge = UserConfigManager.userBean?.extra?.age ?: 18
        val originalStarSign = UserConfigManager.userBean?.extra?.starSign ?: ""
        // Builds the text "性别：old-new|生日: oldAge岁oldSign-newAge岁newSign" from the stored values
        // and the ones about to be saved.
        val extra = StringBuilder()
            .append("性别：$originalGender-$newGenderText")
            .append("|生日: ${originalAge}岁${originalStarSign}-${age}岁$starSign")
            .toString()
        TraceManager.trace(
            "我的页面",
            "个人信息编辑页面保存按钮",
            true,
            extra
        )
    }

    fun notifyChanged() {

    }
}
