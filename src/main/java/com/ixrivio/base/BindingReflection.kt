/*
 * Each lookup walks the owner's superclass chain through typeArgument and takes the first type
 * argument assignable to ViewBinding or ViewModel. inflate then calls the found class's static
 * inflate, root reads the view of the binding it made, and viewModelClass rejects abstract
 * results.
 */
package com.ixrivio.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * Finds a screen's binding and view-model classes among the type arguments of its superclasses and
 * makes the binding through the class's static inflate(LayoutInflater, ViewGroup, boolean).
 */
object BindingReflection {

    @Suppress("UNCHECKED_CAST")
    fun <T> inflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): T {
        val cls = typeArgument(owner.javaClass, ViewBinding::class.java)
            ?: throw IllegalStateException("no binding class among the type arguments of ${owner.javaClass.name}")
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // A null receiver calls the static method; false leaves the root unattached, since the
        // caller places it itself.
        return inflate.invoke(null, inflater, container, false) as T
    }

    /**
     * Other objects are asked through their public getRoot method.
     */
    fun root(binding: Any): View =
        (binding as? ViewBinding)?.root ?: binding.javaClass.getMethod("getRoot").invoke(binding) as View

    /** The concrete view-model class of [owner], or null when it names only an abstract one. */
    fun viewModelClass(owner: Any): Class<out ViewModel>? =
        typeArgument(owner.javaClass, ViewModel::class.java)?.takeIf { !Modifier.isAbstract(it.modifiers) }

    private fun <T> typeArgument(start: Class<*>, base: Class<T>): Class<out T>? {
        var cls: Class<*>? = start
        // For MainActivity : BaseActivity<MainBinding, MainVM>, the first class's generic
        // superclass already gives MainBinding; the walk stops at Object.
        while (cls != null && cls != Any::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // A type variable left unbound in a base class matches neither case and is
                    // skipped.
                    val raw = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as? Class<*>
                        else -> null
                    }
                    if (raw != null && base.isAssignableFrom(raw)) {
                        @Suppress("UNCHECKED_CAST")
                        return raw as Class<out T>
                    }
                }
            }
            cls = cls.superclass
        }
        return null
    }
}
