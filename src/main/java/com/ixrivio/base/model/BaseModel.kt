package com.ixrivio.base.model

import com.airbnb.network.Cancellable

/**
 * Model base: keeps the requests it starts so that [cleanRequest] can cancel them.
 */
open class BaseModel {

    private val requests = ArrayList<Cancellable>()

    fun addRequest(request: Cancellable) {
        synchronized(requests) { requests.add(request) }
    }

    open fun cleanRequest() {
        val pending = synchronized(requests) { ArrayList(requests).also { requests.clear() } }
        pending.forEach { it.cancel() }
    }
}
