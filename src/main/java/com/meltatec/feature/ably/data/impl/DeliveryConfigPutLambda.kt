/*
 * Turns a parsed delivery and app config response into one suspend callback that writes its values
 * into a DataStorePreferences editor under fixed string keys. Top-level strings and the general
 * search placeholder pair are put on every call. Each nested group's keys are put only when that
 * group is non-null.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.config.ResponsePreOrderSalesMethod
import com.meltatec.feature.ably.data.dao.config.ResponseSearchPlaceholder
import com.meltatec.feature.ably.data.dao.config.ResponseShakDelivery
import com.meltatec.feature.ably.data.dao.config.ResponseThirdPlDelivery
import com.meltatec.feature.ably.data.dao.config.ResponseSyroLix
import storage.datastore.DataStorePreferences

/**
 * Because it implements the suspend function type, an instance can be passed wherever a suspend
 * (Editor) -> Unit block is expected.
 */
class DeliveryConfigPutLambda(
    private val shouldBeUpdate: String?,
    private val companyInfoText: String?,
    private val legalText: String?,
    private val onboardingUrl: String?,
    private val benefitsDeeplink: String?,
    private val shakDelivery: ResponseShakDelivery?,
    private val syroLix: ResponseSyroLix?,
    private val thirdPlDelivery: ResponseThirdPlDelivery?,
    private val preOrderSalesMethod: ResponsePreOrderSalesMethod?,
    private val deliveryHolidays: Set<String>?,
    private val searchPlaceholder: ResponseSearchPlaceholder?,
    private val adUtmSourceList: List<String>,
) : suspend (DataStorePreferences.Editor) -> Unit {
    override suspend fun invoke(p1: DataStorePreferences.Editor) {
        with(receiver = p1) {
            putString("SHOULD_BE_UPDATE", shouldBeUpdate)
            putString("COMPANY_INFO_TEXT", companyInfoText)
            putString("LEGAL_TEXT", legalText)
            putString("ABLY_ONBOARDING_URL", onboardingUrl)
            putString("BENEFITS_DEEPLINK", benefitsDeeplink)
            // When shakDelivery is null, none of these four keys is put on this call.
            shakDelivery?.let {
                putString("SHAK_DELIVERY_DAILY_END_TIME", it.operationEndTime)
                putStringSet("SHAK_DELIVERY_HOLIDAYS", it.holidays)
                putString("SHAK_SEARCH_PLACEHOLDER_TEXT", it.searchPlaceholder?.text)
                putString("SHAK_SEARCH_PLACEHOLDER_DEEPLINK", it.searchPlaceholder?.deeplink)
            }
            syroLix?.let {
                putString("DEPARTMENT_DEEPLINK", it.departmentDeeplink)
                // The value comes from integrateGuideImage but is stored under the TODAY_DELIVERY
                // key.
                putString("TODAY_DELIVERY_GUIDE_IMAGE", it.integrateGuideImage)
            }
            thirdPlDelivery?.let {
                putString("THIRD_PL_DELIVERY_GUIDE_IMAGE", it.guideImage)
                putString("THIRD_PL_DEPARTMENT_DEEPLINK", it.departmentDeeplink)
            }
            preOrderSalesMethod?.let {
                putString("PRE_ORDER_GUIDE_IMAGE", it.guideImage)
            }
            deliveryHolidays?.let {
                putStringSet("DELIVERY_HOLIDAYS", it)
            }
            // Unlike the nested groups, these two keys are put even when searchPlaceholder is
            // null, with a null value.
            putString("SEARCH_PLACEHOLDER_TEXT", searchPlaceholder?.text)
            putString("SEARCH_PLACEHOLDER_DEEPLINK", searchPlaceholder?.deeplink)
            // toSet drops duplicates, so a list of a, a, b is stored as two entries.
            putStringSet("AD_UTM_SOURCE_LIST", adUtmSourceList.toSet())
        }
    }
}
