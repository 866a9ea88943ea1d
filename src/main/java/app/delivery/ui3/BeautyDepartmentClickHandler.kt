package app.delivery.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import affiliate.viewmodel.GoodsDetailParams as DepartmentClickParams
import app.navigation.NavigationRequest

/** Logs the beauty department click event with the goods' details, then navigates to the beauty department screen. */
class BeautyDepartmentClickHandler(private val params: DepartmentClickParams) : suspend () -> Unit { override suspend fun invoke() { val screenContext = params.screenContext; screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_BEAUTY_DEPARTMENT, params = mapOf(AnalyticsParam.GOODS_SNO.of(params.goods.sno.toString()), AnalyticsParam.GOODS_NAME.of(params.goods.name), AnalyticsParam.STANDARD_CATEGORY_SNO.of(params.goods.standardCategory.sno.toString()), AnalyticsParam.STANDARD_CATEGORY_NAME.of(params.goods.standardCategory.name), AnalyticsParam.CATEGORY_SNO.of(params.goods.displayCategory?.sno?.toString()), AnalyticsParam.CATEGORY_NAME.of(params.goods.displayCategory?.name), AnalyticsParam.MARKET_SNO.of(params.goods.market.sno.toString()), AnalyticsParam.MARKET_NAME.of(params.goods.market.name), AnalyticsParam.TYPE.of("BANNER"))); screenContext.emit(NavigationRequest.DeeplinkFactory.create("exampleapp://screens?screen_name=BEAUTY_DEPARTMENT")) } }
