/*
 * Finds the type argument T that a ResponseCallback subclass binds by walking generic superclasses
 * up to ResponseCallback<T>. Type variables and wildcards are then reduced to their first bound.
 */
package com.airbnb.network

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 泛型类型解析工具。
 */
object TypeResolver {
    /**
     * 将类型参数、通配符或上界统一解析为可反序列化的具体类型。
     */
    fun resolveBound(type: Type): Type? {
        // For example, the wildcard ? extends Foo resolves to Foo, and an unbounded T resolves to
        // Object, its implicit bound.
        return when (type) {
            is TypeVariable<*> -> type.bounds.firstOrNull()?.let { resolveBound(it) }
            is WildcardType -> type.upperBounds.firstOrNull()?.let { resolveBound(it) }
            is ParameterizedType, is GenericArrayType, is Class<*> -> type
            else -> null
        }
    }

    /**
     * 递归向父类查找 ResponseCallback<T>，提取响应数据类型 T。
     */
    fun findCallbackType(type: Type?): Type? {
        return when (type) {
            is ParameterizedType -> {
                if (type.rawType == ResponseCallback::class.java) {
                    type.actualTypeArguments.firstOrNull()?.let { resolveBound(it) }
                } else {
                    // This moves to the raw class's superclass, so a type variable met there
                    // resolves only to its bound.
                    findCallbackType((type.rawType as? Class<*>)?.genericSuperclass)
                }
            }
            is Class<*> -> findCallbackType(type.genericSuperclass)
            else -> null
        }
    }

    /**
     * 解析匿名回调对象中的响应类型，失败时返回统一网络异常。
     */
    @Throws(NetworkException::class)
    fun resolve(callback: ResponseCallback<*>): Type {
        // When the search returns null, this throws NetworkException with code -2 and the
        // callback's class name.
        return findCallbackType(callback.javaClass)
            ?: throw NetworkException(-2, "无法确定网络响应类型: ${callback.javaClass.name}")
    }
}
