/*
 * Builds a keyboard overlay that shows a two-column grid of action tiles, a back button and a
 * change-layout button, and sends each tap on to another overlay, the VIP view, or a screen
 * launch. During construction it inflates its layout, attaches itself to kbView as an overlay,
 * looks up its child views, and only then fills the grid and wires the listeners, because both of
 * those steps use the looked-up fields. Tile taps pass through checkAntiShake before reaching
 * handleAction. Several paths in handleAction end by removing this view from kbView. onMeasure
 * keeps the bottom padding equal to the system navigation bar inset.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.view.rounded.RoundedTextView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.ItemType
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity as TutorialActivity
import com.vellalix.hepaikbdjp.utils.JumpUtils
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

@SuppressLint("ViewConstructor")
class KeyboardSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
    private val candidateBarView: HelpReplyToolBar
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        // ==================== 配置常量 ====================
        private const val ITEM_HEIGHT_DP  = 78   // 每个 Item 高度
        /**
         * The gap is applied only as the end margin of the first tile in each row, so a pair of
         * tiles gets one gap between them.
         */
        private const val ITEM_GAP_DP     = 7    // 每个 Item 左右间隔
        private const val ITEMS_PER_ROW   = 2    // 每行显示几个
    }

    /**
     * BECOME_VIP is created with the default empty name and a 0 icon, since its tile's text and
     * image are never filled from these fields.
     */
    private data class SettingItem(
        val type: ItemType,
        val name: String = "",
        val iconRes: Int = 0)

    /**
     * These are assigned in init before populateSettings and setupListeners run, and those methods
     * depend on them being set.
     */
    private lateinit var backButton: ImageView
    private lateinit var itemsContainer: LinearLayout
    private lateinit var changeLayoutButton: RoundedTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_view_setting, this)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // With top and bottom aligned to mSkbRoot, the overlay spans exactly the key area
            // vertically, while MATCH_PARENT lets it fill the full width.
            addRule(RelativeLayout.ALIGN_TOP, kbView.mSkbRoot.id)
            addRule(RelativeLayout.ALIGN_BOTTOM, kbView.mSkbRoot.id)
        }
        // Constructing the view is enough to show it, because it adds itself to the keyboard here.
        kbView.addKeyboardOverlay(this, layoutParams)

        backButton = findViewById(R.id.iv_back)
        itemsContainer = findViewById(R.id.ll_setting_items)
        changeLayoutButton = findViewById(R.id.tv_change_kb_layout)
        // This call must follow the findViewById lookups, because the grid is built inside
        // itemsContainer.
        populateSettings()
        setupListeners()
        setBackgroundResource(R.mipmap.bg_keyboard_more)
        X089e143012418729c8ecb692.trace("键盘","键盘_更多内容页面",false)
    }

    private fun setupListeners() {
        // An empty listener makes the root clickable, so taps on the gaps between tiles are
        // consumed and do not reach the keyboard underneath.
        setOnClickListener { }
        backButton.setOnClickListener { kbView.removeView(this) }
        changeLayoutButton.setOnClickListener {
            // The action runs only when checkAntiShake, keyed by the view id, returns false.
            if (!it.id.checkAntiShake()) {
                handleAction(ItemType.CHANGE_KEYBOARD)
            }
        }
    }

    /**
     * Adding 0.5 rounds to the nearest pixel; for example, 78 dp at density 2.75 gives 214.5 + 0.5
     * = 215 px.
     */
    private fun Int.dpToPx(): Int =
        (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 汇报人设市场入口点击埋点
     */
    private fun reportMarketEntry() {
        X089e143012418729c8ecb692.trace("键盘","键盘_人设市场入口",true,"键盘_更多内容页")
        X089e143012418729c8ecb692.trace("键盘","键盘_人设市场入口进人设市场主页",false,"键盘_更多内容页")

    }

    /**
     * With onlyBack true the panel stays open; otherwise the candidate bar is notified and the
     * panel is removed.
     */
    fun inputMethodChoiceBack(onlyBack: Boolean) {
        if (onlyBack) return
        candidateBarView.noticeChangeViewType(KeyType.INPUTMETHOD)
        kbView.removeView(this)
    }

    /**
     * Each tile type is handled here, and every tile type that reaches the else branch first
     * checks ActivityManager.hasActivity() to choose between a delayed direct launch and a URI
     * launch.
     */
    private fun handleAction(actionType: ItemType) {
        when (actionType) {
            // 切换键盘
            ItemType.CHANGE_KEYBOARD -> {
                // The new overlay receives this panel as an argument, and this branch leaves the
                // panel attached.
                ChangeKeyboardView(context, null, 0, inputService, kbView, this)
            }
            //成为会员
            ItemType.BECOME_VIP ->{
                // When userInfoIsEmpty() returns true, the app is launched instead of opening the
                // feature; INTIMACY makes the same check.
                if (X3288217f77c83b70f2b9ba76.userInfoIsEmpty()) {
                    JumpUtils.launcherApp(context)
                }else{
                    // The flag is set to false before showVipView(false) is called, and then the
                    // panel is removed.
                    inputService.switchVipSourceIsKey = false
                    inputService.showVipView(false)
                    kbView.removeView(this)
                    X089e143012418729c8ecb692.trace("键盘","键盘_成为会员入口",true)
                }
            }
            //亲密度调节
            ItemType.INTIMACY->{
                if (X3288217f77c83b70f2b9ba76.userInfoIsEmpty()) {
                    JumpUtils.launcherApp(context)
                }else{
                    IntimacyView(context, kbView = kbView , inputService = inputService, candidateBarView = candidateBarView)
                }

            }
            else -> {
                // 检查页栈：如果 Activity 已经打开，走延迟跳转逻辑
                if (ActivityManager.hasActivity()) {
                    // 先隐藏键盘，延迟 50ms 再执行跳转
                    inputService.requestHideSelf(2)
                    // The launch runs 50 ms after requestHideSelf(2), and the Runnable removes
                    // this view after the when block for every type.
                    postDelayed({
                        when (actionType) {
                            ItemType.USE_TUTORIAL ->{
                                reportTutorialEntry()
                                JumpUtils.goActivity(context, TutorialActivity::class.java)
                            }
                            ItemType.CHARACTER_MARKET ->{
                                reportMarketEntry()
                                JumpUtils.goActivity(context, Xfd15ccb5172d635db4092a80::class.java)
                                X3288217f77c83b70f2b9ba76.skipCharacterMarket()
                                kbView.removeView(this)
                            }
                            else -> {}
                        }
                        kbView.removeView(this)
                    }, 50)
                }else{
                    // 确定目标路由
                    val targetUri = when (actionType) {
                        ItemType.USE_TUTORIAL ->{
                            // Each URI branch asks the service to hide itself and calls its report
                            // helper before building a route from the package name.
                            inputService.requestHideSelf(2)
                            reportTutorialEntry()
                            "hpai_kb://${getPackageName()}/tutorial"
                        }
                        ItemType.CHARACTER_MARKET ->{
                            inputService.requestHideSelf(2)
                            reportMarketEntry()
                            "hpai_kb://${getPackageName()}/store"
                        }
                        else -> ""
                    }
                    // The panel is removed from kbView before skipStart is called with the chosen
                    // URI.
                    kbView.removeView(this)
                    JumpUtils.skipStart(targetUri,context)
                }
            }
        }
    }

    private fun populateSettings() {
        val allItems = mutableListOf<SettingItem>()
        // The character tile comes first, and it is added only when showCharacter is true.
        if (X3288217f77c83b70f2b9ba76.showCharacter) {
            allItems.add(SettingItem(ItemType.CHARACTER_MARKET, "人设标签", R.mipmap.ic_setting_character)) // 人设标签
        }
        allItems.add(SettingItem(ItemType.USE_TUTORIAL, "使用教程", R.mipmap.ic_setting_tutorial)) // 使用教程
        // 亲密度
        allItems.add(SettingItem(ItemType.INTIMACY, "亲密度调节", R.mipmap.ic_setting_intimacy))


        // The VIP tile is added last, and only when vipType is not 8.
        if (X3288217f77c83b70f2b9ba76.vipType != 8)  allItems.add(SettingItem(ItemType.BECOME_VIP)) // 成为会员
        // New rows start at even indices; for example, with 3 items, index 0 opens row 1, index 1
        // joins it, and index 2 opens row 2, which later gets a placeholder.
        for ((index, item) in allItems.withIndex()) {
            // The cast assumes that only rows created by addRow are ever added to itemsContainer.
            val currentRow = if (index % ITEMS_PER_ROW == 0) addRow() else itemsContainer.getChildAt(itemsContainer.childCount - 1) as LinearLayout
            val layoutInflater = LayoutInflater.from(context)
            // 根据条目类型动态选择布局
            val inflatedView = when (item.type) {
                ItemType.BECOME_VIP -> {
                    // 如果是成为会员，加载会员布局
                    layoutInflater.inflate(R.layout.item_keyboard_setting_vip, currentRow, false)
                }
                else -> {
                    // 其他普通功能，加载普通布局
                    layoutInflater.inflate(R.layout.item_keyboard_setting, currentRow, false)
                }
            }

            // The VIP layout is left as inflated, so only regular tiles get their name and icon
            // set.
            if(item.type != ItemType.BECOME_VIP){
                inflatedView.findViewById<TextView>(R.id.tv_setting_name).text = item.name
                inflatedView.findViewById<ImageView>(R.id.iv_setting_icon).setImageResource(item.iconRes)
            }
            inflatedView.setOnClickListener {
                if (!it.id.checkAntiShake()) {
                    handleAction(item.type)
                }
            }
            // A width of 0 with weight 1 splits each row equally, and a placeholder with the same
            // weight keeps a lone last tile at half width.
            val params = LinearLayout.LayoutParams(
                0,
                ITEM_HEIGHT_DP.dpToPx(),
                1f
            ).apply {
                if (index % ITEMS_PER_ROW == 0) marginEnd = ITEM_GAP_DP.dpToPx()
            }
            currentRow.addView(inflatedView, params)
        }

        // 最后一行不满时补一个占位 View
        if (allItems.size % ITEMS_PER_ROW != 0) {
            (itemsContainer.getChildAt(itemsContainer.childCount - 1) as LinearLayout)
                .addView(View(context), LinearLayout.LayoutParams(0, ITEM_HEIGHT_DP.dpToPx(), 1f))
        }
    }

    /**
     * Every row except the first gets a 10 dp top margin, so the spacing appears only between
     * rows.
     */
    private fun addRow(): LinearLayout {
        return LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            .also {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ITEM_HEIGHT_DP.dpToPx())
                if (itemsContainer.childCount > 0) {
                    params.topMargin = 10.dpToPx()
                }
                itemsContainer.addView(it, params)
            }
    }



    /*** 埋点：使用教程入口点击 */
    private fun reportTutorialEntry() {
        X089e143012418729c8ecb692.trace("使用教程","入口按钮",true,"主键盘页面")
        X089e143012418729c8ecb692.trace("使用教程","主页面",false,"主键盘页面")

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // coerceAtLeast(0) stops a negative inset from becoming negative padding.
        val support = EnvironmentSingleton.instance.systemNavbarWindowsBottom.coerceAtLeast(0)
        // The padding is reset only when it has changed, so a measure pass that sees no change
        // leaves it alone.
        if (paddingBottom != support) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                support
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
