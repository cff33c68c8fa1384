package com.ixrivio.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.globalHandler
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * Screen base: makes the binding named by [VB] and the view model named by [VM] in onCreate, shows
 * the binding's root, then calls [initView]. [VB] is any generated binding class.
 */
abstract class BaseActivity<VB, VM : BaseViewModel<*>> : AppCompatActivity() {

    private var binding: VB? = null

    val mDataBinding: VB
        get() = binding ?: throw IllegalStateException("binding is made in onCreate")

    lateinit var mViewModel: VM

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Asked once in onCreate, before the binding is made. */
    abstract fun getLayoutId(): Int

    /** Runs at the end of onCreate, with [mDataBinding] and [mViewModel] ready. */
    abstract fun initView()

    /** Called on the main thread when the default network becomes available or is lost. */
    open fun networkStatusMonitor(available: Boolean) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts activity tracking before this activity reports its creation.
        ContextHolder.getApplication()
        super.onCreate(savedInstanceState)
        getLayoutId()
        val created: VB = BindingReflection.inflate(this, layoutInflater, null)
        binding = created
        setContentView(BindingReflection.root(created as Any))
        BindingReflection.viewModelClass(this)?.let {
            mViewModel = ViewModelProvider(this)[it] as VM
        }
        registerNetworkCallback()
        initView()
    }

    override fun onDestroy() {
        networkCallback?.let {
            runCatching { connectivityManager().unregisterNetworkCallback(it) }
        }
        networkCallback = null
        super.onDestroy()
    }

    private fun connectivityManager() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun registerNetworkCallback() {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                globalHandler.post { if (!isDestroyed) networkStatusMonitor(true) }
            }

            override fun onLost(network: Network) {
                globalHandler.post { if (!isDestroyed) networkStatusMonitor(false) }
            }
        }
        try {
            connectivityManager().registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } catch (e: Exception) {
            // Without the callback only the network notifications are missed.
        }
    }
}
