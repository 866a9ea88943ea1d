/*
 * Loads splash entries from the config API and maps each response item to a SplashImageInfo. An
 * item is kept only if it is inside its start/expiry window, has a recognised display type and has
 * render data. Kept entries stay in response order. A failed API call returns an empty list
 * instead of propagating the exception.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.entity.CalbeTorInfo
import com.meltatec.feature.ably.domain.entity.SplashDisplayType
import com.meltatec.feature.ably.domain.entity.SplashImageInfo
import com.meltatec.feature.ably.domain.entity.SplashRender

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SplashImageFetcher(private val configSync: ConfigDataSourceImpl) {

    suspend fun fetch(): List<SplashImageInfo> {
        val response = try {
            configSync.configApi.getSplashes()
        } catch (e: Exception) {
            return emptyList()
        }
        // One instant is taken once and shared, so every item is checked against the same time.
        val now = Date()
        val result = ArrayList<SplashImageInfo>()
        for (item in response.itemList) {
            // Timestamps are read as Seoul local time. A null or unparseable value becomes null
            // through runCatching instead of throwing.
            val startDate = runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Seoul")
                }.parse(item.startedAt)
            }.getOrNull()
            // The start must be strictly before now. A missing or unparseable start drops the
            // item.
            val isActivePeriod = startDate?.before(now) == true
            val endDate = runCatching {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Seoul")
                }.parse(item.expiredAt)
            }.getOrNull()
            // This is true only when the end date was parsed and is not before now. For example,
            // an expiry exactly equal to now still counts as active, while an unparseable expiry
            // drops the item.
            val isNotExpired = endDate?.before(now) == false
            val entity: SplashImageInfo? = if (isActivePeriod && isNotExpired) {
                val displayType = SplashDisplayType.fromName(item.displayType)
                val dto = item.render
                // A render object is built only when the display type is known and render data is
                // present.
                val render = if (displayType != null && dto != null) {
                    SplashRender(
                        imageUrl = dto.imageUrl,
                        topSubTitle = dto.topSubTitle,
                        bottomSubText = dto.bottomSubText,
                        backgroundColor = dto.backgroundColor,
                        textColor = dto.textColor,
                        logoImageUrl = dto.logoImageUrl
                    )
                } else {
                    null
                }
                // If either the display type or the render is missing, the item is skipped.
                if (displayType != null && render != null) {
                    // A missing delay defaults to 0 ms, and a missing forceLoading defaults to
                    // false.
                    val delayMs = item.delayMilliseconds ?: 0L
                    val adInfoDto = item.adInfo
                    // Ad info is optional and is copied field by field when present.
                    val adInfo = adInfoDto?.let {
                        CalbeTorInfo(
                            adPlacementId = it.adPlacementId,
                            adExecutableId = it.adExecutableId,
                            adExecutableName = it.adExecutableName,
                            adSupplier = it.adSupplier,
                            creativeType = it.creativeType,
                            creativeId = it.creativeId,
                            creativeLink = it.creativeLink
                        )
                    }
                    SplashImageInfo(
                        displayType = displayType,
                        render = render,
                        delayMilliseconds = delayMs,
                        adInfo = adInfo,
                        forceLoading = item.forceLoading ?: false
                    )
                } else {
                    null
                }
            } else {
                null
            }
            // Only entries that pass every check are appended.
            entity?.let { result.add(it) }
        }
        return result
    }
}
