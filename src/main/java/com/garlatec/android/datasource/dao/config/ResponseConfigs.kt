/*
 * Holds app configuration: a map of ResponseVersion entries by key, plus the main categories; the
 * text fields default to empty strings and latestThemeCollectionOpenedAt defaults to null.
 */
package com.garlatec.android.datasource.dao.config

import com.garlatec.android.domain.dto.MainCategory
import java.util.Date

data class ResponseConfigs(
    val appVersion: Map<String, ResponseVersion>,
    val categories: List<MainCategory>,
    val availableEmoneyForOrderDescription: String = "",
    val companyInfoText: String = "",
    val legalText: String = "",
    val guideToDeleteAccountHtml: String = "",
    val latestThemeCollectionOpenedAt: Date? = null
)
