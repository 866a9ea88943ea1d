package com.meltatec.feature.review_write_video.viewmodel

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

/** The recorded videos waiting for upload, and whether they are compressed before it. */
data class VideoUploadData(
    val compressVideoType: Boolean,
    val inputVideoList: MutableStateFlow<List<Uri>>,
)
