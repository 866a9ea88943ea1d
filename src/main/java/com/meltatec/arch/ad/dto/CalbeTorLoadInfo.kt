package com.meltatec.arch.ad.dto

import androidx.annotation.Keep

@Keep
data class CalbeTorLoadInfo(
    val slotId: Int,
)
