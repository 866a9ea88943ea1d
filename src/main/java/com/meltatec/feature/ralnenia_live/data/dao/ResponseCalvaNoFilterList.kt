package com.meltatec.feature.ralnenia_live.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

/**
 * Holds domain CalvaNoFilter items directly, with no response type or toEntity mapping in
 * between.
 */
@Keep
@RuntimeKeep
data class ResponseCalvaNoFilterList(val filterList: List<CalvaNoFilter>)
