/*
 * Turns a callback into a LiveData observer that passes each value on; wrappers of the same
 * function compare equal.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import androidx.lifecycle.Observer

/**
 *@describe:观察者回调
 */
class SubscribeLiveDataObserver(private val function: (o: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    // 以包装的回调判断是否相同
    override fun equals(other: Any?): Boolean =
        other is SubscribeLiveDataObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
