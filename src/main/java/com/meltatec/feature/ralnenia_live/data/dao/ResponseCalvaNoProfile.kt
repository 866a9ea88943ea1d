/*
 * Carries a profile's number, name, image URL and snsId; of these, only snsId may be null.
 */
package com.meltatec.feature.ralnenia_live.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoProfile(
    val sno: Long,
    val name: String,
    val snsId: String?,
    val profileImageUrl: String,
)
