/*
 * Assembles a fully populated GuideStep from hard-coded text, resource names and ids. universal()
 * sets each top-level field directly. Nested pieces (user comments, the two scripted chats, the
 * completion prompt and bundled resource URIs) come from small private builders that each create
 * fresh objects, so every call returns an independent graph.
 */
package com.vellalix.hepaikbdjp.model

object GuideStepFactory {

    /**
     * Nothing is cached: each call builds a new GuideStep with id 3 and offLine 0.
     */
    fun universal(): GuideStep {
        return GuideStep().apply {
            id = 3
            name = "通用"
            packageName = "com.vellalix.hepaikbdjp"
            offLine = 0
            detainmentButtonText = "立即追爱"
            detainmentPriceTitle = ""
            detainmentTopTitle = "最怕TA真来消息，打了又删还不知道怎么回"
            step1ButtonText = "看看它有多会聊"
            step1CommentTitle = "{24.6w+} 用户正在用它追喜欢的人"
            // This is a mutable list kept in this order; comment() stores each day number as
            // given, for example 16 for the first entry.
            step1Comments = mutableListOf(
                comment("小桃奶茶", 16, "以前他回个“嗯”我就接不下去。用了合拍键盘后，聊了一周多，上周还约我喝奶茶了。"),
                comment("阿泽不会聊天", 9, "我不太会聊天，每次跟crush说话都踩雷，照着合拍键盘话术回，对方现在主动找我了。"),
                comment("可乐不加冰", 22, "相比其他软件，合拍键盘分场景太贴心，还会分析对方心里想法，再也不怕说错话得罪人。"),
                comment("丸子", 13, "之前跟他聊天全程尬聊，用合拍键盘之后聊天顺畅，才半个月，他主动暗示想多见我。"),
                comment("粥粥爱吃甜", 7, "社恐福音！不用自己费心想回复，不管对方敷衍还是走心，都有适配话术，好感涨得很快。")
            )
            step1MidTitle = "不会聊天？也能让TA越来越喜欢你"
            step1MidDesc = "已帮 {1,879,213位} 用户追到心动的TA"
            // These names resolve against bundled resources only at runtime, so renaming
            // icon_guide_one_mid_img or the step2 resources breaks these URIs without a compile
            // error.
            step1MidImgUrl = resourceUri("mipmap", "icon_guide_one_mid_img")
            step1RightName = "恋爱键盘第一名"
            step1ImgUrl =
                "https://cdn.example/kbd/avatar/d9jgif2kl4ncj6svi72g.webp"
            step2VideoUrl = resourceUri("raw", "icon_guide_two_video")
            step2CoverUrl = resourceUri("mipmap", "icon_guide_two_video_cover")
            // chat() reads each Triple as question, answer, aiJudgment; all three are Strings, so
            // swapping them compiles but misplaces the text.
            step3Female = chat(
                nickname = "小王",
                personaId = 3571276,
                items = listOf(
                    Triple("为什么加我？", "看你一个人待在推荐列表里怪可惜的，我就顺手把你领走了。", "TA对你的主动感到好奇。用俏皮回复制造反差和记忆点。"),
                    Triple("你经常这样加男生？", "才没有，我平时挺矜持的，你算个意外。不信今晚吃个饭，看看我是不是只会说？", "TA在确认自己是否特别。给TA专属感，再用见面自然推进。"),
                    Triple("可以啊，今晚有空。", "那就七点，地址我发你。记得准时，别让我第一次主动约人就后悔。", "TA已经答应见面。及时敲定安排，同时保留一点暧昧拉扯。")
                )
            )
            step3Male = chat(
                nickname = "大白兔奶糖",
                personaId = 3571275,
                items = listOf(
                    Triple("为什么加我？", "怕你一直待在推荐列表里，被别人抢先认识，我就先下手了。", "TA在确认你的来意。用夸张玩笑表达好感，快速打破陌生感。"),
                    Triple("你这么会，没少加女生吧？", "我要真那么会，现在早忙不过来了。要不拿行动证明？今晚请你吃饭，给不给机会？", "TA在试探你是否真诚。用自嘲化解质疑，再顺势发出邀约"),
                    Triple("行啊，今晚正好有空。", "那说定了，七点见。位置我来挑，你负责空着肚子出现。", "TA已接受邀约。直接确认时间地点，表现主动和靠谱。")
                )
            )
            // Separate calls give the two sides distinct CompletionPrompt objects with equal text,
            // so changing one later leaves the other intact.
            step4Female =completion()
            step4Male =completion()
            step5VipToastText = "体验结束，开通会员后，就能在自己的微信、QQ和抖音里这样回复"
            vipActivitiesBenefitDesc = "合拍键盘・{六大核心功能}"
            vipActivitiesBtnText = "立即解锁合拍键盘"
            xid = "d9fkr1co6muk3mn1l34g"
        }
    }

    private fun completion() : CompletionPrompt {
        return CompletionPrompt().apply {
            // The source \\n stores a backslash followed by n, not an actual line break.
            title = "TA从一句“{为什么加我？}” \\n变成今晚就愿意见你"
            desc = "别只顾尬聊，接住试探、及时邀约，才能让TA从好奇变成期待见面。"
        }
    }

    /**
     * Builds an android.resource URI under the app package; for example, type raw and name
     * icon_guide_two_video end in /raw/icon_guide_two_video.
     */
    private fun resourceUri(type: String, name: String): String {
        return "android.resource://com.vellalix.hepaikbdjp/$type/$name"
    }

    private fun comment(nickname: String, day: Int, content: String): UserComment {
        return UserComment().apply {
            this.nickname = nickname
            this.day = day
            this.content = content
        }
    }

    /**
     * Converts items in order into ChatItem entries through chatItem(); an empty items list yields
     * an empty but still mutable chats list.
     */
    private fun chat(
        nickname: String,
        personaId: Int,
        items: List<Triple<String, String, String>>
    ): ChatConversation {
        return ChatConversation().apply {
            this.nickname = nickname
            this.personaId = personaId
            this.chats = mutableListOf<ChatItem>().apply {
                items.forEach { (question, answer, aiJudgment) ->
                    add(chatItem(question, answer, aiJudgment))
                }
            }
        }
    }

    private fun chatItem(question: String, answer: String, aiJudgment: String): ChatItem {
        return ChatItem().apply {
            this.question = question
            this.answer = answer
            this.aiJudgment = aiJudgment
        }
    }
}
