/*
 * Binds a chat-style list with four row kinds: single bubbles on the left, a multi-part guide
 * message with title, prompt and copyable tips, the user's own bubbles, and an open-wx-try row.
 * Both left-side kinds share the left_message layout, so convert switches its sub-views on or off
 * for each kind. onCreateViewHolder inflates each layout and wires up the child click ids
 * registered in init. Guide titles are split into a title and a prompt by extractTitle and
 * extractPrompt, and tapping a tip's copy view notifies msgClickListener and copies the tip. Only
 * the row at position 0 shows the large avatar, the apps card and the open-keyboard action.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.getScreenWidth
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.LeftMessageBinding
import com.vellalix.hepaikbdjp.databinding.UserMessageBinding as RightMessageBinding
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.model.ChatMessage2

class ChatMessageAdapter2 : BaseMultiItemQuickAdapter<ChatMessage2, BaseViewHolder>() {

    // Shown only on the first item, so only that item is refreshed
    var openKeyboardActionVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            // The guard is needed because an empty list has no position 0 to refresh.
            if (data.isNotEmpty()) notifyItemChanged(0)
        }

    init {
        addItemType(ChatMessage2.LEFT_ONE_MESSAGE, R.layout.left_message)
        addItemType(ChatMessage2.LEFT_MORE_MESSAGE, R.layout.left_message)
        addItemType(ChatMessage2.RIGHT_ONE_MESSAGE, R.layout.right_message)
        addItemType(ChatMessage2.OPEN_WX_TRY, R.layout.item_open_wx_try)
        // These ids are reported through the adapter's item-child click callback, so this is how
        // the open-wx button and the open-keyboard action reach the host once
        // bindViewClickListener has run.
        addChildClickViewIds(R.id.tv_go_wx, R.id.tv_open_keyboard)
    }


    /**
     * Called with the tip text when a tip's copy view is tapped, just before that text goes to the
     * clipboard.
     */
    var msgClickListener: ((prompt: String) -> Unit)? = null

    private fun onCopyClick(prompt: String, view: View) {
        msgClickListener?.invoke(prompt)
        context.copyContentToClipBoard(prompt, true)
    }

    /**
     * An explicit prompt wins. Otherwise the prompt is cut from the title: everything after the
     * first line break, or else everything from the marker phrase onward. For example, a title
     * "Welcome\nSay hi" with no prompt gives "Say hi". A title with neither gives "", which
     * convert replaces with a default string.
     */
    fun extractPrompt(item: ChatMessage2): String {

        val prompt = item.prompt.orEmpty().trim()
        if(prompt.isNotBlank()) return prompt
        val raw = item.title.orEmpty().trim()
        val quoteIndex = raw.indexOf("点击任意")
        return when {
            raw.contains('\n') -> raw.substringAfter('\n').trim()
            quoteIndex >= 0 -> raw.substring(quoteIndex).trim()
            else -> ""
        }
    }

    /**
     * Mirrors extractPrompt on the title: it keeps the text before the first line break, or before
     * the marker phrase. It needs the marker at an index above 0, so a title that starts with the
     * marker is returned whole instead of as an empty title.
     */
    fun extractTitle(item: ChatMessage2): String {

        val raw = item.title.orEmpty().trim()
        val quoteIndex = raw.indexOf("点击任意")
        return when {
            raw.contains('\n') -> raw.substringBefore('\n').trim()
            quoteIndex > 0 -> raw.substring(0, quoteIndex).trim()
            else -> raw
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage2) {
        try {
            // maxWidth is the screen minus 12dp on each side, innerWidth takes off another 48dp,
            // and bubbles lose a further 64dp. On a 360dp-wide screen that gives 336dp, 288dp and
            // 224dp.
            val maxWidth = getScreenWidth() - 12.dp2px() * 2
            val innerWidth = maxWidth - 48.dp2px()
            val aiBubbleMaxWidth = innerWidth - 8.dp2px() - 48.dp2px() - 8.dp2px()
            when(item.itemType){
                ChatMessage2.LEFT_ONE_MESSAGE ->{
                    // Every visibility and avatar size is set on each bind, because a recycled
                    // holder keeps whatever the previous item of this layout left behind.
                    val b = LeftMessageBinding.bind(holder.itemView)
                    b.llMoreMessage.isGone = true
                    b.tvOneMessage.isVisible = true
                    b.tvMessageTitle.isGone = true
                    b.tvWelcomeSubtitle.isGone = true
                    b.tvOpenKeyboard.isGone = true
                    b.ivAiAvatar.updateLayoutParams {
                        width = 52.dp2px()
                        height = 52.dp2px()
                    }
                    b.tvMessagePrompt.isGone = true
                    b.llAppsCard.isGone = true
                    b.ivAiAvatar.isVisible = true
                    b.tvOneMessage.maxWidth = aiBubbleMaxWidth
                    b.tvOneMessage.text = item.title
                    b.ivAiAvatar.setImageResource(R.mipmap.ic_launcher)
                }
                ChatMessage2.LEFT_MORE_MESSAGE ->{
                    val b = LeftMessageBinding.bind(holder.itemView)
                    // Parts shown only on the first row depend on bindingAdapterPosition. The
                    // keyboard action also needs openKeyboardActionVisible.
                    val isFirst = holder.bindingAdapterPosition==0
                    b.llMoreMessage.isVisible = true
                    b.tvOneMessage.isGone = true
                    b.ivAiAvatar.isVisible = isFirst
                    b.tvMessageTitle.isVisible = isFirst
                    b.tvWelcomeSubtitle.isVisible = isFirst
                    b.ivAiAvatar.updateLayoutParams {
                        width = 114.dp2px()
                        height = 114.dp2px()
                    }
                    b.llAppsCard.isVisible = isFirst
                    b.tvSupportedDescription.text = context.getString(R.string.str_guide_experience_supported_apps, getAppName())
                    b.ivAiAvatar.setImageResource(R.mipmap.ic_ai_avatar)
                    b.tvMessageTitle.maxWidth = maxWidth
                    b.tvMessagePrompt.maxWidth = maxWidth
                    val titleText = extractTitle(item)
                    val promptText = extractPrompt(item)
                    b.tvMessageTitle.text = titleText
                    // A blank extracted prompt falls back to the default copy-prompt string, so
                    // the prompt view always has text when it is shown.
                    b.tvMessagePrompt.text = promptText.ifBlank { context.getString(R.string.str_guide_experience_copy_prompt) }
                    b.tvMessagePrompt.isVisible = true
                    b.tvOpenKeyboard.isVisible  = isFirst && openKeyboardActionVisible
                    // Old tips are cleared before the early return below, so a row with no tips
                    // never shows tips left over from its previous item.
                    b.llTips.removeAllViews()
                    val tips = item.tips
                    if(tips.isNullOrEmpty()) return
                    item.tips?.forEach {
                        val tipView = LayoutInflater.from(context).inflate(R.layout.item_message_tip, b.llTips, false)
                        val tvMessage = tipView.findViewById<TextView>(R.id.tv_message)
                        val ivCopy = tipView.findViewById<TextView>(R.id.iv_copy)
                        tvMessage.text = it
                        // Each copy view captures its own tip text, so a tap copies that tip and
                        // passes it to msgClickListener.
                        ivCopy.setOnClickListener { v ->
                            onCopyClick(it, v)
                        }
                        b.llTips.addView(tipView)
                    }
                }
                ChatMessage2.RIGHT_ONE_MESSAGE ->{
                    val b = RightMessageBinding.bind(holder.itemView)
                    // The avatar follows the isMale flag of X3288217f77c83b70f2b9ba76, which is
                    // read on every bind.
                    b.ivUserAvatar.setImageResource(if(X3288217f77c83b70f2b9ba76.isMale)  R.mipmap.ic_avatar_male else R.mipmap.ic_avatar_female)
                    b.tvUserMessage.maxWidth = aiBubbleMaxWidth
                    b.tvUserMessage.text = item.title
                }
            }
        }catch (e:Exception){

        }

    }

    /**
     * Inflates the layout for each type directly. Any type other than the three message kinds,
     * including OPEN_WX_TRY, gets item_open_wx_try.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = when (viewType) {
            ChatMessage2.LEFT_ONE_MESSAGE -> BaseViewHolder(parent.getItemView(R.layout.left_message))
            ChatMessage2.LEFT_MORE_MESSAGE -> BaseViewHolder(parent.getItemView(R.layout.left_message))
            ChatMessage2.RIGHT_ONE_MESSAGE -> BaseViewHolder(parent.getItemView(R.layout.right_message))
            else -> BaseViewHolder(parent.getItemView(R.layout.item_open_wx_try))
        }
        // Without this call, the child ids added in init would not be reported as clicks.
        bindViewClickListener(viewHolder, viewType)
        return viewHolder
    }
}
