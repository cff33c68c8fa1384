/*
 * Provides a base activity that ties the TakePhoto library to the activity lifecycle and handles
 * the library's runtime permission flow. getTakePhoto lazily creates the instance through
 * Xeef9e30ed6a0e1f8f5800df8.of(this).bind. onCreate, onSaveInstanceState and onActivityResult each
 * call it, so the library sees all three events. When the library needs a permission, invoke
 * stores the InvokeParam and gives checkPermission a callback that overlays a tip view on the
 * content frame. onRequestPermissionsResult hands the answer back to PermissionManager with that
 * stored param, removes the tip and ignores further results until the next WAIT. Subclasses
 * override the empty take callbacks and the open hooks for compression, crop options and
 * permission text.
 */
package com.vellalix.hepaikbdjp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getScreenHeight
import com.ixrivio.base.utils.getScreenWidth
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.R

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.LubanOptions
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.model.X4cd075afbeb7dd04846b3da3
import org.devio.takephoto.model.X8ea650c242d825c0883c6467
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.Xeef9e30ed6a0e1f8f5800df8
import org.devio.takephoto.permission.Xf808b80aa13ad3c32ca800e7

abstract class BaseTakePhotoActivity<VD, VM : BaseViewModel<*>> :
    BaseActivity<VD, VM>(), TakePhoto.TakeResultListener, Xf808b80aa13ad3c32ca800e7 {

    private var tipView: View? = null
    /**
     * Set once the tip has been added and not reset in this class, so at most one tip is shown per
     * activity instance.
     */
    private var tipShown: Boolean = false
    /**
     * Lets only one permission result be handled per request; invoke clears it whenever a check
     * returns WAIT.
     */
    var hasPermissionRequestResult = false

    open fun grantResultSuccess() {
    }

    /**
     * 是否压缩拍照或相册获取的图片
     */
    open fun onTakePhotoCompress(): Boolean {
        // Read on every getTakePhoto call, not just when the instance is created.
        return true
    }

    /**
     * A non-blank result replaces the description that PermissionManager passes to the tip.
     */
    open fun getPermissionDes(): String? {
        return null
    }

    private fun removePermissionTip() {
        try {
            // contentFrame stays null until a tip has been shown; before that the safe call does
            // nothing.
            contentFrame?.removeView(tipView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created lazily; read it through getTakePhoto, which also reapplies compression.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Keeps the pending call from invoke so onRequestPermissionsResult can resume it once the user
     * answers.
     */
    private var invokeParam: InvokeParam? = null
    private var contentFrame: FrameLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // The library saves its own state before the platform state is written.
        getTakePhoto()!!.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun takeSuccess(result: X4cd075afbeb7dd04846b3da3) {
    }

    override fun takeFail(result: X4cd075afbeb7dd04846b3da3?, msg: String?) {
    }

    override fun takeCancel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the TakePhoto instance exists and restores its saved
        // state before BaseActivity's own setup.
        getTakePhoto()!!.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result after a WAIT is processed; later callbacks do nothing until invoke
        // clears the flag again.
        if (!hasPermissionRequestResult) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)

            PermissionManager.handlePermissionsResult(
                this,
                PermissionManager.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                ), this.invokeParam, this
            )

            removePermissionTip()
            hasPermissionRequestResult = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A resultCode of -100 triggers onPickFromCapture instead of forwarding the result; every
        // other result goes to TakePhoto before the platform handler.
        if (resultCode == -100) {
            getTakePhoto()?.onPickFromCapture()
        } else {
            getTakePhoto()!!.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Options are set only here, so the own-gallery setting is applied once, when the
            // instance is first created.
            takePhoto = Xeef9e30ed6a0e1f8f5800df8.of(this).bind(
                TakePhotoImpl(this, this)
            ) as TakePhoto
            configureTakePhotoOptions(takePhoto!!)
        }
        // Compression is reapplied on each call and sized to the current screen, for example 1080
        // by 2340 on a screen of that size.
        if (onTakePhotoCompress()) {
            configureCompression(takePhoto!!)
        }
        return takePhoto
    }

    private fun configureTakePhotoOptions(takePhoto: TakePhoto) {
        val builder = TakePhotoOptions.Builder()
        builder.setWithOwnGallery(true)
        takePhoto.setTakePhotoOptions(builder.create())
    }

    /**
     * Called by the library before an action that needs permission; only a WAIT result stores the
     * param and rearms result handling.
     */
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(
            X8ea650c242d825c0883c6467.of(this),
            invokeParam.method
        ) { title, description, _ ->
            showPermissionTip(title!!, description!!)
        }
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
            hasPermissionRequestResult = false
        }
        return type!!
    }

    private fun configureCompression(takePhoto: TakePhoto) {
        val screenWidth = getScreenWidth()
        val screenHeight = getScreenHeight()
        // Luban compression caps the output at the screen's width and height, with 100 as the
        // maximum size.
        val compressConfig = CompressConfig.ofLuban(
            LubanOptions.Builder().setMaxHeight(screenHeight).setMaxWidth(screenWidth)
                .setMaxSize(100)
                .create()
        )
        // Asks the library to keep the raw, uncompressed image as well as the compressed one.
        compressConfig.enableReserveRaw(true)
        takePhoto.onEnableCompress(compressConfig, true)
    }

    open fun getCropOptions(): CropOptions? {
        val builder = CropOptions.Builder()
        // Equal aspect values of 800 and 800 give a square 1:1 crop.
        builder.setAspectX(800).setAspectY(800)
        builder.setWithOwnCrop(true)
        return builder.create()
    }

    private fun showPermissionTip(title: String, description: String) {
        try {
            // Returns early if a tip was already shown or if the library's description is blank,
            // even when getPermissionDes would supply text.
            if (tipShown) {
                return
            }
            if (description.isBlank()) {
                return
            }
            // Stored so that removePermissionTip can detach the tip later.
            contentFrame =
                (window.decorView as FrameLayout).findViewById(android.R.id.content)

            // Inflated with a null parent, so the view gets FrameLayout params only when addView
            // attaches it; that is why the params are read after addView.
            tipView =
                layoutInflater.inflate(R.layout.r_492a8596ebcbb0e0a8e90cc0, null)
            contentFrame!!.addView(tipView)

            val tvTitle = tipView!!.findViewById<TextView>(R.id.tv_title)
            val tvDescription = tipView!!.findViewById<TextView>(R.id.tv_description)
            tvTitle.text = title
            val gotDescription: String? = getPermissionDes()
            if (gotDescription != null && !gotDescription.isBlank()) {
                tvDescription.text = gotDescription
            } else {
                tvDescription.text = description
            }

            val layoutParams = tipView!!.layoutParams as FrameLayout.LayoutParams
            // Places the tip 40dp below the top of the content area, converted to pixels by dp2px.
            layoutParams.topMargin = 40.dp2px()

            // Assigning the params again requests a new layout, so the margin takes effect.
            tipView!!.layoutParams = layoutParams
            tipShown = true

        } catch (e: Exception) {
            // Any failure while building the tip is printed and swallowed, and the permission
            // request goes on without a tip.
            e.printStackTrace()
        }

    }
}
