/*
 * Empty base giving its subclasses Java serialization through Serializable.
 */
package com.ixrivio.base.bean

import java.io.Serializable

open class BaseBean : Serializable
