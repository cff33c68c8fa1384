/*
 * A bottom-sliding dialog lists the user's keyboards in a two-column grid, lets them drag items to
 * reorder and tap to delete, and posts the resulting id order to the server. initView sets things
 * up in a fixed order: it sizes the container after layout, handles insets, sets up the grid,
 * attaches listeners, and finally loads the list from cache or fetches it. onStart makes the
 * activity's navigation bar transparent and remembers the old values, and onDismiss restores them.
 * Callers open the dialog through the companion show functions, which do nothing when the activity
 * is finishing, its state is saved, or an instance is already attached.
 */
package com.vellalix.hepaikbdjp.ui.mykeyboard

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.X6dd5ad20b18531a4358351d1
import androidx.core.app.datasupply.isRefreshList
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.ToastUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.DraggablePersonalSettingAdapter
import com.vellalix.hepaikbdjp.databinding.DialogMyKeyboardSortBinding
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.ui.guide.MyKeyboardGuide
import org.json.JSONArray
import kotlin.math.max
import kotlin.math.roundToInt

class MyKeyboardSortDialog : AbstractFragmentDialog<DialogMyKeyboardSortBinding>(
    true,
    true
) {

    /**
     * Passed to the adapter when it is created; fetchKeyboardInfo changes this list in place and
     * then notifies the adapter instead of handing over a new list.
     */
    private val keyboards = mutableListOf<KeyboardInfo>()
    /**
     * Built on first access, which is initRecyclerView during initView, so drag flags are set
     * before the grid is shown.
     */
    private val adapter: DraggablePersonalSettingAdapter by lazy {
        createAdapter(keyboards)
    }
    /**
     * Becomes true when a drag ends at a new position or an item is deleted, and goes back to
     * false after either a save success or a save error.
     */
    private var hasChanges = false
    /**
     * Once true it stays true for the dialog's lifetime, so any save after a deletion posts the
     * null update.
     */
    private var hasDeletedItem = false
    /**
     * Set by show, called once in onDismiss, and then cleared.
     */
    private var onDismissListener: (() -> Unit)? = null

    override val layoutId = R.layout.dialog_my_keyboard_sort

    override var animType = FragmentDialogAnimType.BOTTOM_IN

    override var dimAmount = 0.55f

    /**
     * The activity window goes first with rememberPrevious = true so its original colours are
     * saved before they are overwritten. The saved fields are only filled while they are null, so
     * a second onStart does not save the transparent values as the originals.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.let { applyTransparentNavigationBar(it, rememberPrevious = true) }
        dialog?.window?.let { applyTransparentNavigationBar(it, rememberPrevious = false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so this must run in
        // onCreate, before onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyKeyboardSortDialogStyle)
    }

    override fun initView() {
        X089e143012418729c8ecb692.trace("首页", "去修改键盘_我的键盘页面")
        mDataBinding?.run {
            // Taps on the dimmed area outside the card dismiss the dialog. The empty listener on
            // the container makes the card clickable, so taps on its blank parts are not passed to
            // root.
            root.setOnClickListener { onBackgroundClick(this@MyKeyboardSortDialog, it) }
            clDialogContainer.setOnClickListener { onContainerClick(it) }
            ivClose.setOnClickListener { onCloseClick(this@MyKeyboardSortDialog, it) }
            // Posted because decorView has no height until the first layout pass.
            postAdjustDialogHeight(this)
            ViewCompat.setOnApplyWindowInsetsListener(clDialogContainer) { v, insets ->
                onApplyInsets(this@MyKeyboardSortDialog, this, v, insets)
            }
            // Asks for the insets at once so the edit margin is correct before the system
            // dispatches insets on its own.
            ViewCompat.requestApplyInsets(clDialogContainer)
            initRecyclerView(this)
            initListeners(this)
            // Loading runs last, because it uses the adapter and relies on the listeners already
            // being attached.
            loadKeyboardList(this)
        }
    }

    // Bottom margin of the edit bar scales with the dialog height, but never sits under the navigation bar.
    private fun updateEditMargin(binding: DialogMyKeyboardSortBinding, navigationBottom: Int) {
        // max(…, 0) stops a negative MATCH_PARENT or WRAP_CONTENT constant from being scaled
        // before adjustDialogHeight sets a pixel height. Example at density 2 with a height of
        // 1376: 1376*56/688 = 112, minus 20 gives 92, which stays inside [32, 92]. With a 48 px
        // bar the floor is 48+32 = 80, so the margin is 92.
        val dialogHeight = max(binding.clDialogContainer.layoutParams.height, 0)
        val editMargin = (dialogHeight * 56f / 688f - dp2px(10)).roundToInt().coerceIn(dp2px(16), dp2px(46))
        binding.llEdit.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = max(editMargin, navigationBottom + dp2px(16))
        }
    }

    private fun loadKeyboardList(binding: DialogMyKeyboardSortBinding) {
        val cachedKeyboards = X3288217f77c83b70f2b9ba76.getKeyboardInfoList()
        // A non-empty cached list is shown directly; a null or empty cache triggers a network
        // fetch.
        if (!cachedKeyboards.isNullOrEmpty()) {
            keyboards.clear()
            keyboards.addAll(cachedKeyboards)
            adapter.setNewInstance(keyboards)
        } else {
            fetchKeyboardInfo(binding)
        }
    }

    // Mask color of the newbie guide overlay
    private val guideColor = 0x99_00_00_00.toInt()

    private fun initListeners(binding: DialogMyKeyboardSortBinding) {
        binding.frameLoading.setOnClickListener { onEmptyClick(it) }
        // When the market button is hidden, tvSave's start margin is set to 0 so the save button
        // is not pushed aside by a gap left for a button that is not there.
        if ((X3288217f77c83b70f2b9ba76.showCharacter)) {
            binding.tvToMarketOfEdit.visibility = View.VISIBLE
        } else {
            binding.tvToMarketOfEdit.visibility = View.GONE
            val params = binding.tvSave.layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.marginStart = 0
                binding.tvSave.layoutParams = params
            }
        }
        binding.tvToMarketOfEdit.setOnClickListener { onMarketClick(this@MyKeyboardSortDialog, it) }
        binding.tvSave.setOnClickListener { onSaveClick(this@MyKeyboardSortDialog, it) }
        adapter.setOnItemChildClickListener { _, view, position ->
            onDeleteItemClick(this, adapter, view, position)
        }
        // Shared between the callbacks below: written when a drag starts and compared when it
        // ends.
        var fromPosition = 0
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            // Only turns hasChanges on, never off. A drag from 3 that ends at 3 leaves it as it
            // was, but an earlier real move stays recorded even if a later drag puts the item
            // back.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                viewHolder?.itemView?.apply {
                    scaleX = 1.0f
                    scaleY = 1.0f
                }
                if (!hasChanges) {
                    hasChanges = fromPosition != pos
                }
            }

            // Enlarges the picked-up item by 8% while it is dragged; onItemDragEnd scales it back
            // to 1.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                fromPosition = pos
                viewHolder?.itemView?.apply {
                    scaleX = 1.08f
                    scaleY = 1.08f
                }
            }
        })
    }

    private fun initRecyclerView(binding: DialogMyKeyboardSortBinding) {
        binding.recyclerView.apply {
            // Two columns, which SpacingItemDecoration assumes when it uses position % 2.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@MyKeyboardSortDialog.adapter
            val animator = DefaultItemAnimator()
            // Turning off change animations avoids the cross-fade on rebinding; only moves
            // animate, over 180 ms.
            animator.supportsChangeAnimations = false
            animator.moveDuration = 180L

            itemAnimator = animator
            addItemDecoration(SpacingItemDecoration(dp2px(17), dp2px(13)))
        }
        // The adapter hands over an item view and its delete view, and the guide highlights them
        // together with the save button.
        adapter.newbieGuideViewListener = { itemView, view ->
            showNewbieGuide(this@MyKeyboardSortDialog, binding, itemView, view)
        }
    }

    private fun showNewbieGuide(
        dialog: MyKeyboardSortDialog,
        binding: DialogMyKeyboardSortBinding,
        itemView: View,
        delete: View
    ) {
        val activity = dialog.activity
        MyKeyboardGuide(activity, itemView, delete, binding.tvSave, guideColor, binding.root)
            .showAddCharacterGuide()
    }

    private fun fetchKeyboardInfo(binding: DialogMyKeyboardSortBinding) {
        // The overlay stays visible until the callback runs, and its empty click listener swallows
        // taps during loading.
        binding.frameLoading.visibility = View.VISIBLE
        X4bbb2aa871689494cc1a4de4.getKeyboardInfo { code ->
            binding.frameLoading.visibility = View.GONE

            // On code 0 the freshly cached list is read back, with null treated as empty, and
            // copied into the shared list. Any other code leaves the grid as it was.
            if (code == 0) {
                val newKeyboards = X3288217f77c83b70f2b9ba76.getKeyboardInfoList() ?: arrayListOf()
                keyboards.clear()
                keyboards.addAll(newKeyboards)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort("数据出错，请稍后重试")
            }
        }
    }

    /**
     * Sends the ids in the order the adapter currently holds them, which is what records drags and
     * deletions, along with the common parameters and gender.
     */
    private fun saveKeyboards(dismissAfterSave: Boolean) {
        val jsonBody = JsonUtils.getCommonParamJSONObject()
        val allKeyboards = adapter.data
        val idsArray = JSONArray()
        allKeyboards.forEach { idsArray.put(it.id) }
        jsonBody.put("ids", idsArray)
        jsonBody.put("gender", X3288217f77c83b70f2b9ba76.getGender())
        mDataBinding?.frameLoading?.visibility = View.VISIBLE
        X3fd388245d36377d323eca72.post(SAVE_KEYBOARD_LIST_URL)
            .upJson(jsonBody.toString()).cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<List<KeyboardInfo>>() {
                override fun onSuccess(bean: List<KeyboardInfo>?) {
                    mDataBinding?.frameLoading?.visibility = View.GONE
                    isRefreshList = true
                    hasChanges = false
                    // A non-null response is cached and used to refresh the isExist flags on home
                    // plugs.
                    if (bean != null) {
                        X4bbb2aa871689494cc1a4de4.cacheKeyboardInfo(bean)
                        markExistingHomePlugs(bean)
                    } else {
                        X3288217f77c83b70f2b9ba76.setKeyboardInfoList(bean)
                    }
                    X4bbb2aa871689494cc1a4de4.keyboardInfoListener?.invoke()
                    X4bbb2aa871689494cc1a4de4.loadScreenShotCategory()
                    if (hasDeletedItem) {
                        X6dd5ad20b18531a4358351d1.postValue(null)
                    }
                    ToastUtils.showShort("修改成功")
                    // The save button always passes true, so a successful save closes the dialog.
                    if (dismissAfterSave) {
                        disMissDialog()
                    }
                }

                // A failure hides the loader, logs the code and message, and shows the server
                // message or a fallback. The dialog stays open so the user can retry.
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    mDataBinding?.frameLoading?.visibility = View.GONE
                    "${e.code}${e.message}".logD()
                    ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                    hasChanges = false
                }
            })
    }

    // Home plugs that are not in the saved keyboard list are flagged with isExist = 1
    private fun markExistingHomePlugs(curKeyboards: List<KeyboardInfo>) {
        // A set is used so each home plug lookup is constant time. Example: with saved ids {1, 2},
        // plug 1 gets isExist 0 and plug 3 gets 1.
        val homeIds = curKeyboards.asSequence().map { it.id }.toSet()
        X3288217f77c83b70f2b9ba76.getHomePlugList()?.forEach {
            it.isExist = if (homeIds.contains(it.id)) 0 else 1
        }
    }

    /**
     * The bar is restored before the listener runs, so the caller sees the activity's own colours.
     * Clearing the listener stops a repeat dismiss from calling it twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        restoreActivityNavigationBar()
        onDismissListener?.invoke()
        onDismissListener = null
    }

    /**
     * Null means nothing has been saved. The contrast value is read only on API 29+ and the
     * divider colour only on API 28+, so on older versions they stay null and are not restored.
     */
    private var savedNavBarColor: Int? = null
    private var savedNavBarContrast: Boolean? = null
    private var savedNavBarDividerColor: Int? = null

    private fun applyTransparentNavigationBar(
        window: Window,
        rememberPrevious: Boolean
    ) {

        if (rememberPrevious && savedNavBarColor == null) {
            savedNavBarColor = window.navigationBarColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savedNavBarContrast = window.isNavigationBarContrastEnforced
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                savedNavBarDividerColor = window.navigationBarDividerColor
            }
        }

        // The dialog's content draws behind the navigation bar. The insets listener then lifts the
        // edit bar by the bar's height through updateEditMargin.
        if (!rememberPrevious) {
            // Only the dialog window is switched to edge-to-edge; the activity window keeps
            // fitting system windows and only has its colours changed.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    /**
     * Does nothing if the fragment is detached. Clearing the saved values lets the next onStart
     * capture fresh originals.
     */
    fun restoreActivityNavigationBar() {
        val window = activity?.window ?: return
        savedNavBarColor?.let { window.navigationBarColor = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            savedNavBarDividerColor?.let { window.navigationBarDividerColor = it }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedNavBarContrast?.let { window.isNavigationBarContrastEnforced = it }
        }
        savedNavBarColor = null
        savedNavBarContrast = null
        savedNavBarDividerColor = null
    }

    private fun createAdapter(dataList: MutableList<KeyboardInfo>): DraggablePersonalSettingAdapter {
        return DraggablePersonalSettingAdapter(dataList).apply {
            draggableModule.run {
                isDragEnabled = true
                // All four directions are allowed because items move across columns as well as
                // rows in a grid.
                itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            }
        }
    }

    private fun onEmptyClick(view: View) {}

    private fun onBackgroundClick(dialog: MyKeyboardSortDialog, view: View) {
        dialog.disMissDialog()
    }

    private fun onContainerClick(view: View) {}

    // The dialog takes 688/812 of the window height
    private fun adjustDialogHeight(
        dialog: MyKeyboardSortDialog,
        binding: DialogMyKeyboardSortBinding
    ) {
        // Falls back to the screen height when the decor view is missing or not yet measured.
        // Example: 2400 * 688 / 812 = 2033.5, which rounds to 2033.
        val rootHeight = dialog.activity?.window?.decorView?.height.takeIf { (it ?: 0) > 0 }
            ?: dialog.resources.displayMetrics.heightPixels
        val targetHeight = (rootHeight * 688f / 812f).roundToInt()
        binding.clDialogContainer.updateLayoutParams {
            height = targetHeight
        }
        val insets = ViewCompat.getRootWindowInsets(binding.clDialogContainer)
        // Root insets are null before the view is attached, so the margin then uses 0 until
        // onApplyInsets runs.
        val bottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        dialog.updateEditMargin(binding, bottom)
    }


    private fun postAdjustDialogHeight(binding: DialogMyKeyboardSortBinding) {
        binding.root.post {
            adjustDialogHeight(this, binding)
        }
    }

    private fun onCloseClick(dialog: MyKeyboardSortDialog, view: View) {
        dialog.disMissDialog()
    }

    private fun onMarketClick(dialog: MyKeyboardSortDialog, view: View) {
        X3288217f77c83b70f2b9ba76.skipCharacterMarket()
        dialog.disMissDialog()
    }

    private fun onSaveClick(dialog: MyKeyboardSortDialog, view: View) {
        // A repeated tap within the anti-shake window is ignored, so only one save request is
        // sent.
        if (checkAntiShake(view.id)) return
        X089e143012418729c8ecb692.trace("首页", "去修改键盘_我的键盘页面保存按钮", true)
        dialog.saveKeyboards(true)
    }

    private fun onDeleteItemClick(
        dialog: MyKeyboardSortDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val currentList = dialog.adapter.data
        // Refuses to delete when 9 or fewer items remain, so this path never takes the list below
        // 9. With 10 items one delete is allowed; the next one only shows the toast.
        if (currentList.size <= 9) {
            ToastUtils.showShort("最低9个")
        } else {
            val keyboard = currentList[position]
            TrackUtil.onEvent("my_keyboard", "delete_${keyboard.name}")
            dialog.adapter.removeAt(position)
            hasDeletedItem = true
            if (!hasChanges) {
                hasChanges = true
            }
        }
    }

    private fun onApplyInsets(
        dialog: MyKeyboardSortDialog,
        binding: DialogMyKeyboardSortBinding,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The insets are returned unconsumed so child views can still react to them.
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        dialog.updateEditMargin(binding, bottom)
        return insets
    }

    /**
     * Splits the horizontal gap between the two columns so the total gap is always
     * horizontalSpacing, even when it is odd. Example: 35 puts 17 on the left item's right edge
     * and 18 on the right item's left edge.
     */
    class SpacingItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed have no adapter position; they keep whatever offsets outRect
            // already held.
            if (position == RecyclerView.NO_POSITION) return
            outRect.set(0, 0, 0, 0)

            val column = position % 2
            val halfHorizontal = horizontalSpacing / 2
            if (column == 0) {
                outRect.right = halfHorizontal
            } else {
                outRect.left = horizontalSpacing - halfHorizontal
            }

            // Positions 0 and 1 form the first row and get no top gap, so only space between rows
            // is added.
            if (position >= 2) {
                outRect.top = verticalSpacing
            }
        }
    }

    companion object {

        private const val TAG = "MyKeyboardSortDialog"

        private const val SAVE_KEYBOARD_LIST_URL = "https://api.keyboard.example/keyboard/user/keyboard/update/v2"

        /**
         * A context that is not a FragmentActivity falls back to the current activity. Any
         * exception from that lookup or the cast turns into null, and the call then returns false.
         */
        fun show(context: Context?, onDismiss: (() -> Unit)? = null): Boolean {
            val source = when (context) {
                is FragmentActivity -> context
                else -> runCatching { ActivityManager.currentActivity() as? FragmentActivity }.getOrNull()
            }
            return show(source, onDismiss)
        }

        fun show(activity: FragmentActivity?, onDismiss: (() -> Unit)? = null): Boolean {
            if (activity == null || activity.isFinishing) return false
            val fm = activity.supportFragmentManager
            // Committing after state is saved would throw, and the tag check keeps two copies from
            // stacking.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG) != null) return false

            val dialog = MyKeyboardSortDialog()
            dialog.onDismissListener = onDismiss

            // commit is asynchronous, so true means the dialog was queued, not yet shown.
            fm.beginTransaction()
                .add(dialog, TAG)
                .commit()
            return true
        }
    }
}
