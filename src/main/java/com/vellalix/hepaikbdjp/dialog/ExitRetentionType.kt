/*
 * Declares three constants, with no fields or methods of their own.
 */
package com.vellalix.hepaikbdjp.dialog

enum class ExitRetentionType {
    DETAINMENT,
    FLOW,
    ACTIVITIES_CLOSE
}
