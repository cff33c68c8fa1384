package com.vellalix.hepaikbdjp.view

/**
 * 双指旋转回调：本次转过的角度（度，顺时针为正）与两指中点。
 */
interface RotateListener {
    fun onRotate(degrees: Float, focusX: Float, focusY: Float)
}
