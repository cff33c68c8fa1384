package com.vellalix.hepaikbdjp.view.roundedimageview

import android.content.Context
import android.util.AttributeSet

/** The rounded image of the error and message cards. */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoundedImageView(context, attrs)
