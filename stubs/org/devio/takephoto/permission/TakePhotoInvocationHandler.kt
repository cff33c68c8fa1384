/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.permission

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.devio.takephoto.model.InvokeParam

/**
 * Wraps a TakePhoto so that calls needing permissions ask [listener] first and run only when
 * it answers GRANTED or NOT_NEED; a WAIT call is run later by PermissionManager.
 */
class TakePhotoInvocationHandler private constructor(private val listener: InvokeListener) : InvocationHandler {

    private var delegate: Any? = null

    /** A proxy with every interface of [delegate]. */
    fun bind(delegate: Any): Any {
        this.delegate = delegate
        return Proxy.newProxyInstance(delegate.javaClass.classLoader, delegate.javaClass.interfaces, this)
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val target = delegate!!
        if (PermissionManager.requiredPermissions(method).isNotEmpty()) {
            val type = listener.invoke(InvokeParam(target, method, args))
            if (type != PermissionManager.TPermissionType.GRANTED && type != PermissionManager.TPermissionType.NOT_NEED) {
                return null
            }
        }
        return try {
            method.invoke(target, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    companion object {
        @JvmStatic
        fun of(listener: InvokeListener) = TakePhotoInvocationHandler(listener)
    }
}
