/*
 * Wraps one nullable ResponseCalvaNoProfile, so callers must handle a missing profile.
 */
package com.meltatec.feature.ralnenia_live.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoMyProfile(
    val profile: ResponseCalvaNoProfile?,
)
