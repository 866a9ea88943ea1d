package com.meltatec.arch.ad.dto

import app.media.CalbeTorDisplayType
import androidx.annotation.Keep

@Keep
class CalbeTorDisplayInfo(
    val creativeType: CalbeTorDisplayType,
    val creativeMediaLink: String,
    val creativeMediaRatio: Float?,
)
