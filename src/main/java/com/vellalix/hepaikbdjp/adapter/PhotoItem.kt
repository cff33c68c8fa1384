/*
 * Describes one photo: source string, optional content Uri, example flag.
 */
package com.vellalix.hepaikbdjp.adapter

import android.net.Uri

data class PhotoItem(
    val source: String,
    val contentUri: Uri? = null,
    val isExample: Boolean = false
)
