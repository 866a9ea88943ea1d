/*
 * Holds app configuration from a response: versions keyed by string, text blocks, delivery and
 * sales settings, logging limits and levels.
 */
package com.meltatec.feature.ably.data.dao.config

/**
 * Only the two text fields have defaults (empty); appVersion and levels must be given, and the
 * rest are nullable.
 */
data class ResponseConfigs(
    val appVersion: Map<String, ResponseVersion>,
    val companyInfoText: String = "",
    val legalText: String = "",
    val shakDelivery: ResponseShakDelivery?,
    val syroLix: ResponseSyroLix?,
    val thirdPlDelivery: ResponseThirdPlDelivery?,
    val preOrderSalesMethod: ResponsePreOrderSalesMethod?,
    val deliveryHolidays: Set<String>?,
    val logLimitedSeconds: Long?,
    val logLimitedCapacity: Long?,
    val searchPlaceholder: ResponseSearchPlaceholder?,
    val nativeClientFeatures: ResponseClientFeatures?,
    val onboardingDeeplink: String?,
    val levels: List<ResponseLevel>,
    val benefitsDeeplink: String?,
    val adUtmSourceList: List<String>?
)
