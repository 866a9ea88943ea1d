/*
 * Describes an image picked while writing a review, with upload and removability flags.
 */
package com.garlatec.android.domain.dto

import android.net.Uri

data class ReviewWriteImage(
    val uri: Uri,
    val isUploaded: Boolean,
    val isRemovable: Boolean
)
