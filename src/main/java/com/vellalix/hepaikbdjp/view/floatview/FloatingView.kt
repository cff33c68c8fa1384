package com.vellalix.hepaikbdjp.view.floatview

import android.content.Context
import android.util.AttributeSet

/** The floating offer icon of the home and subscribe pages. */
class FloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MagnetView(context, attrs)
