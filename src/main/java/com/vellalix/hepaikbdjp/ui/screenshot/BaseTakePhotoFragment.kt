/*
 * Base fragment that inflates its binding once, builds its view model after the view exists,
 * reports first visibility from onResume, and routes photo picking, cropping and compression
 * through a TakePhoto instance. The takePhoto getter creates that instance lazily through
 * TakePhotoInvocationHandler and reapplies gallery and compression settings on every read.
 * Lifecycle hooks forward saved state and activity results to it. Permission checks go through
 * invoke, which keeps the pending InvokeParam when the answer is WAIT. The next
 * onRequestPermissionsResult hands that parameter back to PermissionManager once and removes the
 * permission tip drawn over the activity content.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ixrivio.base.BindingReflection
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.screenHeight
import com.ixrivio.base.utils.screenWidth
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.R
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.LubanOptions
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * @desc：相册选择照片、裁剪、压缩
 */
abstract class BaseTakePhotoFragment<V : Any, VM : BaseViewModel<*>> : Fragment(),
    TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Tip overlay and the activity content frame it was added to; both stay null until showTipView
     * succeeds, and removeTipView needs the container to detach the tip.
     */
    private var tipView: View? = null
    private var contentContainer: FrameLayout? = null

    private var takePhotoField: TakePhoto? = null
    /**
     * Set only when invoke gets WAIT and passed to PermissionManager.handlePermissionsResult on
     * the next permission result; hasHandledInvokeTip makes that hand-off happen once per WAIT,
     * while tipShown is never cleared in this class, so the tip inflates at most once per fragment
     * instance.
     */
    private var pendingInvokeParam: InvokeParam? = null
    private var hasHandledInvokeTip = false
    private var tipShown = false

    //当前加载的布局VIew视图
    private var rootView: View? = null
    /**
     * Assigned in onCreateView through BindingReflection and reused afterwards, so reading it
     * before the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: V

    /**
     * Assigned in onViewCreated from createViewMode, so it is not available during onCreate or
     * onCreateView.
     */
    lateinit var mViewModel: VM

    //第一次加载完毕
    private var isFirstVisible: Boolean = true

    //相册选择
    val takePhoto: TakePhoto
        get() {
            // The proxy wraps a TakePhotoImpl that reports results to this fragment, and this
            // fragment is also the InvokeListener whose invoke runs the permission check.
            if (takePhotoField == null) {
                takePhotoField = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            // Options and compression are set again on every read, including the lifecycle
            // forwards below; a failure here is only printed and the instance is still returned.
            return takePhotoField!!.apply {
                try {
                    applyTakePhotoOptions(this)
                    if (onTakePhotoCompress()) {
                        enableCompression(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化ViewModel
     */
    abstract fun createViewMode(): VM

    /**
     * 页面初次展现(加载)时触发事件
     */
    abstract fun onFragmentFirstVisible()

    /**
     * 启用照片压缩，默认true,false=绕过压缩
     */
    open fun onTakePhotoCompress(): Boolean = true

    open fun grantResultSuccess() {}

    /**
     * Its callback shows the tip overlay with the title and description it supplies; on WAIT the
     * parameter is kept and the handled flag cleared so the coming permission result processes it,
     * and other types are only returned.
     */
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(
            TContextWrap.of(this),
            invokeParam.method
        ) { title, description, requestCode ->
            showTipView(title, description)
        }
        if (type == PermissionManager.TPermissionType.WAIT) {
            pendingInvokeParam = invokeParam
            hasHandledInvokeTip = false
        }
        return type
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //防止重复 inflate
        if (rootView == null) {
            getLayoutId()
            // Runs only while rootView is null, so a view recreated for this fragment gets the
            // same root View object and binding.
            mDataBinding = BindingReflection.inflate(this, inflater, container)
            rootView = BindingReflection.root(mDataBinding)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        //首次可见时回调
        if (isFirstVisible && !isHidden) {
            onFragmentFirstVisible()
            isFirstVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading takePhoto here creates the instance before super.onCreate, so it exists for
        // every later forward.
        takePhoto.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code -100 goes to onPickFromCapture; every other code, cancel included, goes to
        // takePhoto.onActivityResult.
        if (resultCode == -100) {
            takePhoto.onPickFromCapture()
        } else {
            takePhoto.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Only the first result after a WAIT is forwarded; if the activity is gone the forward is
        // skipped, but the tip is still removed and the flag still set.
        if (!hasHandledInvokeTip) {
            val tipActivity = activity
            if (tipActivity != null) {
                PermissionManager.handlePermissionsResult(
                    tipActivity,
                    type,
                    pendingInvokeParam,
                    this
                )
            }
            removeTipView()
            hasHandledInvokeTip = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        takePhoto.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * 裁剪配置
     */
    open fun getCropOptions(): CropOptions? {
        // An 800 by 800 aspect reduces to 1:1, so crops come out square unless a subclass
        // overrides this.
        return CropOptions.Builder().setAspectX(800).setAspectY(800)
            .setWithOwnCrop(true).create()
    }

    private fun applyTakePhotoOptions(takePhoto: TakePhoto) {
        val options = TakePhotoOptions.Builder().setWithOwnGallery(true).create()

        takePhoto.setTakePhotoOptions(options)
    }

    /**
     * 启用照片压缩
     */
    private fun enableCompression(takePhoto: TakePhoto) {
        // Output is capped at the screen size, for example 1080 wide and 2400 high on a 1080 by
        // 2400 screen, with 150 passed to Luban as the size limit.
        val maxWidth = screenWidth
        val maxHeight = screenHeight
        val config = LubanOptions.Builder().setMaxHeight(maxHeight)
            .setMaxWidth(maxWidth)
            .setMaxSize(150)
            .create()
        // 使用鲁班压缩算法
        val compressor = CompressConfig.ofLuban(config)
        compressor.enableReserveRaw(true) // 保留原图

        takePhoto.onEnableCompress(compressor, true)
    }

    /**
     * These default handlers only log, so a subclass must override takeSuccess to use
     * result.image.
     */
    override fun takeSuccess(result: TResult) {
        logD("takeSuccess：" + result.image.originalPath)
    }

    override fun takeFail(result: TResult?, msg: String) {
        logD("takeFail:$msg")
    }

    override fun takeCancel() {
        logD(resources.getString(org.devio.takephoto.R.string.msg_operation_canceled))
    }

    private fun showTipView(title: String, description: String) {
        try {
            if (tipShown) return
            // Returns without a tip when one is already shown, the description is blank or there
            // is no activity window; the description shown is the fixed text below, not this
            // parameter.
            if (description.isBlank()) return
            val decorView = activity?.window?.decorView ?: return
            // The cast throws if decorView is not a FrameLayout; the catch then leaves tipShown
            // false, so a later call tries again.
            contentContainer = (decorView as FrameLayout).findViewById(android.R.id.content)
            tipView = layoutInflater.inflate(R.layout.layout_permission_tip, null)
            contentContainer!!.addView(tipView)
            val tvTitle = tipView!!.findViewById<TextView>(R.id.tv_title)
            val tvDescription = tipView!!.findViewById<TextView>(R.id.tv_description)
            tvTitle.text = title
            tvDescription.text =
                "存储、相机、照片/媒体权限：用户选择相册图片、使用相机拍照等，便于使用截图回复功能"
            // Inflating with a null parent gives no layout params until addView supplies the
            // container's default FrameLayout params, so the top margin can only be set after
            // addView.
            val layoutParams = tipView!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = dp2px(40)
            tipView!!.layoutParams = layoutParams
            tipShown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeTipView() {
        try {
            // Does nothing when no tip was added; contentContainer and tipView keep their
            // references after removal.
            if (contentContainer != null) {
                contentContainer!!.removeView(tipView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViewModel() {
        mViewModel = createViewMode()
    }
}
