/*
 * Gson models for the newbie-guide material. A GuideStep carries texts, images, a video, and
 * female and male chat and prompt content for the numbered guide steps, plus texts for the
 * detainment and VIP-activities screens. ChatConversation holds a nickname, a persona id and its
 * question/answer turns as ChatItem, also named ChatTurn; CompletionPrompt is a title with a
 * description. isUniversal, the only derived value, compares name with UNIVERSAL_NAME.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 新人引导素材。A step named "通用" stands for the built-in universal step (GuideStepFactory).
 */
class GuideStep : BaseBean(), Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("package_name")
    var packageName: String? = null

    @SerializedName("off_line")
    var offLine: Int = 0

    @SerializedName("detainment_button_text")
    var detainmentButtonText: String? = null

    @SerializedName("detainment_price_title")
    var detainmentPriceTitle: String? = null

    @SerializedName("detainment_top_title")
    var detainmentTopTitle: String? = null

    @SerializedName("step1_button_text")
    var step1ButtonText: String? = null

    @SerializedName("step1_comment_title")
    var step1CommentTitle: String? = null

    /**
     * A MutableList, so the list Gson built can be changed in place; null when the key is absent.
     */
    @SerializedName("step1_comments")
    var step1Comments: MutableList<UserComment>? = null

    @SerializedName("step1_mid_title")
    var step1MidTitle: String? = null

    @SerializedName("step1_mid_desc")
    var step1MidDesc: String? = null

    @SerializedName("step1_mid_img_url")
    var step1MidImgUrl: String? = null

    @SerializedName("step1_right_name")
    var step1RightName: String? = null

    @SerializedName("step1_img_url")
    var step1ImgUrl: String? = null

    @SerializedName("step2_video_url")
    var step2VideoUrl: String? = null

    @SerializedName("step2_cover_url")
    var step2CoverUrl: String? = null

    /**
     * Steps 3 and 4 each come as a female and a male variant. Either may be null when the response
     * leaves it out.
     */
    @SerializedName("step3_female")
    var step3Female: ChatConversation? = null

    @SerializedName("step3_male")
    var step3Male: ChatConversation? = null

    @SerializedName("step4_female")
    var step4Female: CompletionPrompt? = null

    @SerializedName("step4_male")
    var step4Male: CompletionPrompt? = null

    @SerializedName("step5_vip_toast_text")
    var step5VipToastText: String? = null

    @SerializedName("vip_activities_benefit_desc")
    var vipActivitiesBenefitDesc: String? = null

    @SerializedName("vip_activities_btn_text")
    var vipActivitiesBtnText: String? = null

    @SerializedName("xid")
    var xid: String? = null

    /**
     * Read both as a property and as a function by its callers.
     */
    val isUniversal: Boolean
        @JvmName("getIsUniversal") get() = name == UNIVERSAL_NAME

    fun isUniversal(): Boolean = isUniversal

    companion object {
        const val UNIVERSAL_NAME = "通用"
    }
}

class ChatConversation : BaseBean(), Serializable {
    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("persona_id")
    var personaId: Int = 0

    /**
     * The question/answer turns of one conversation; null when absent.
     */
    @SerializedName("chats")
    var chats: MutableList<ChatItem>? = null
}

class ChatItem : BaseBean(), Serializable {
    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("ai_judgment")
    var aiJudgment: String? = null
}

/**
 * A second name for ChatItem; both names denote the same class.
 */
typealias ChatTurn = ChatItem

class CompletionPrompt : BaseBean(), Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("desc")
    var desc: String? = null
}
