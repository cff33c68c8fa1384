package com.ixrivio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * Fragment base: the binding of [VB] is made once in onCreateView, the view model of [VM] with it,
 * and [onFragmentFirstVisible] runs the first time the fragment is resumed while not hidden.
 */
abstract class BaseLazyFragment<VB, VM : BaseViewModel<*>> : Fragment() {

    private var binding: VB? = null

    val mDataBinding: VB
        get() = binding ?: throw IllegalStateException("binding is made in onCreateView")

    lateinit var mViewModel: VM

    private var rootView: View? = null
    var mIsFirstVisible = true

    abstract fun getLayoutId(): Int

    /** Runs once, on the first time the fragment becomes visible. */
    abstract fun onFragmentFirstVisible()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView?.let { (it.parent as? ViewGroup)?.removeView(it); return it }
        getLayoutId()
        val created: VB = BindingReflection.inflate(this, inflater, container)
        binding = created
        BindingReflection.viewModelClass(this)?.let {
            mViewModel = ViewModelProvider(this)[it] as VM
        }
        return BindingReflection.root(created as Any).also { rootView = it }
    }

    override fun onResume() {
        super.onResume()
        dispatchFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) dispatchFirstVisible()
    }

    private fun dispatchFirstVisible() {
        if (mIsFirstVisible && !isHidden) {
            mIsFirstVisible = false
            onFragmentFirstVisible()
        }
    }
}
