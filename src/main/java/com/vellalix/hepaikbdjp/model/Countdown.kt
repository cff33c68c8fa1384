/*
 * Holds a single countdown Int that stays 0 until set.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean

import java.io.Serializable

class Countdown : BaseBean(), Serializable {
    var countdown = 0
}
