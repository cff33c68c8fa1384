/*
 * Page counter starting at 1: nextPage adds one, and reset returns to 1.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean

class Pagination : BaseBean() {
    var page = 1
    var PAGE_SIZE = 20
    fun isFirstPage() = page == 1
    fun nextPage() {
        page += 1
    }

    fun reset() {
        page = 1
    }
}
