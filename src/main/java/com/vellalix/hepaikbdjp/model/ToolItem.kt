/*
 * Immutable tool entry: display name, icon resource id, ItemType and hint.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean

class ToolItem(val name: String, val iconResId: Int, val type: ItemType, val hint: String): BaseBean()
