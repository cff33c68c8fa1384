package com.ixrivio.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixrivio.base.BindingReflection

/**
 * Dialog base: inflates the binding named by [VB], then calls [initView].
 * @param cancelOnBack whether the back key closes the dialog
 * @param cancelOnTouchOutside whether a touch outside the dialog closes it
 */
abstract class AbstractFragmentDialog<VB>(
    private val cancelOnBack: Boolean,
    private val cancelOnTouchOutside: Boolean
) : DialogFragment(), DialogInterface.OnKeyListener {

    /** The binding while the dialog has its view; null before and after. */
    var mDataBinding: VB? = null

    abstract val layoutId: Int

    open var dimAmount: Float = 0.5f

    open var isBackgroundDim: Boolean = true

    open var animType: FragmentDialogAnimType = FragmentDialogAnimType.FADE_IN

    /** Runs once the binding exists. */
    abstract fun initView()

    /**
     * Callers hand dialogs their data and listeners as fields, which are gone when the fragment
     * manager restores a dialog with a recreated activity, so a restored dialog closes. True where
     * the host gives them back.
     */
    open val reattachedOnRestore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        if (savedInstanceState != null && !reattachedOnRestore) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: VB = BindingReflection.inflate(this, inflater, container)
        mDataBinding = binding
        return BindingReflection.root(binding as Any)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.setOnKeyListener(this)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isBackgroundDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimAmount)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        when (animType) {
            FragmentDialogAnimType.BOTTOM_IN -> {
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(android.R.style.Animation_InputMethod)
            }
            FragmentDialogAnimType.FADE_IN -> {
                window.setGravity(Gravity.CENTER)
                window.setWindowAnimations(android.R.style.Animation_Toast)
            }
        }
    }

    /** Swallows the back key when the dialog is not to be closed by it. */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && !cancelOnBack

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding = null
    }

    /** Closes the dialog, also after the host saved its state. */
    fun disMissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Closes the dialog at once (synchronously). */
    fun disMissDialogNow() {
        if (!isAdded) return
        val manager = parentFragmentManager
        dismissAllowingStateLoss()
        if (!manager.isStateSaved) {
            // Fails only when called from inside another transaction; the dismissal then runs
            // with that one.
            runCatching { manager.executePendingTransactions() }
        }
    }
}
