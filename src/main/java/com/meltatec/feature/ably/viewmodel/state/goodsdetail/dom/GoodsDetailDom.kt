/*
 * Holds the goods detail screen state. It resolves which goods to show from saved state and keeps
 * basic and detail data in two flows that callers fill. Once both flows are non-null, they are
 * merged into a GoodsStandard flow. The first-rendering result is persisted in saved state, while
 * the tracking parameters and the performance span are fixed when the object is built. Analytics
 * properties are assembled on demand from whatever the two flows hold at the moment of the call.
 */
package com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.LinkedOption
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.google.gson.reflect.TypeToken
import app.analytics7.GoodsAnalyticsParams
import app.coroutine.savedStateProperty
import app.deeplink.DeeplinkTarget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.json.JsonUtils
import app.tracing.SpanProvider
import analytics3.AnalyticsContext
import timber.log.Timber
import screen.ScreenContext
import analytics.AnalyticsParam
class GoodsDetailDom(
    screenContext: ScreenContext,
    performanceProvider: SpanProvider,
) {
    /**
     * Without a saved TARGET (a goods link opened through the link screen carries its goods_sno
     * instead), a target of that goods is used; with neither, goodsSno 0, so targetParams is never null.
     */
    val targetParams = screenContext.savedState.get<DeeplinkTarget.GOODS>("TARGET") ?: DeeplinkTarget.GOODS(
        goodsSno = screenContext.savedState.get<Long>("goods_sno") ?: 0, adInfo = null
    )

    /**
     * Stays null until a caller assigns loaded data, which keeps standardFlow at null.
     */
    val basicState = MutableStateFlow<GoodsBasic?>(null)
    val basicFlow = basicState.asStateFlow()

    val detailState = MutableStateFlow<GoodsDetail?>(null)
    val detailFlow = detailState.asStateFlow()

    /**
     * 화면 초기랜더링 결과
     */
    val firstRendering = screenContext.savedState.savedStateProperty<GoodsFirstRendering?>("first_page_rendering", null)
    /**
     * Backed by saved state, so the value survives process recreation under the key
     * first_page_rendering.
     */
    val firstRenderingFlow = firstRendering.stateFlow

    /**
     * basic 과 detail 로 만든 [GoodsStandard]
     */
    val standardFlow = combine(basicFlow, detailFlow) { basic, detail ->
        if (basic == null || detail == null) return@combine null

        // Built only when both basic and detail are present. firstPageRendering reads
        // firstRendering.value at combine time, so a change to firstRendering alone does not
        // re-emit. Because of the Eagerly stateIn, collection starts with the screen scope rather
        // than with the first subscriber.
        GoodsStandard(
            sno = basic.goods.sno,
            name = basic.goods.name,
            market = basic.goods.market.toGoodsStandardMarket(),
            image = basic.goods.coverImages.firstOrNull(),
            imageRatioWithOnePointTwo = null,
            linkedOption = LinkedOption(
                sno = basic.goods.sno, optionNames = emptyList(),
                originalPrice = basic.goods.priceInfo.consumer,
                price = basic.goods.priceInfo.thumbnailPrice, point = 0L, isSoldout = basic.goods.saleType == "SOLD_OUT"
            ),
            discountRate = basic.goods.priceInfo.discountRate,
            totalReviewCount = detail.goods.score.totalReviewCount,
            positiveReviewRate = basic.goods.positiveReviewRate,
            isNew = basic.goods.isNew,
            like = detail.goods.like,
            deliveryType = basic.goods.deliveryTypeInfo.deliveryType,
            category = basic.goods.displayCategory,
            standardCategory = basic.goods.standardCategory,
            deliveryScore = null, ranking = null, feedbackType = null, firstPageRendering = firstRendering.value, logging = basic.goods.logging
        ).also {
            // Ad and list info come from the resolved target, so they are the same on every
            // emission.
            it.ad = targetParams.adInfo
            it.listId = targetParams.listId
            it.listParams = targetParams.listParams
        }
    }.stateIn(screenContext, SharingStarted.Eagerly, null)

    /**
     * 화면의 분석 파라미터
     *
     * loggingAnalytics 가 있으면 JSON 으로 읽어 채우고, 없으면 현재 [AnalyticsContext] 의 화면 정보로 채운다.
     */
    val trackingParams: Map<String, Any?> = buildMap {
        // Evaluated once during construction, using AnalyticsContext.current as it is at that
        // moment.
        val loggingFrom = targetParams.loggingAnalytics
        if (loggingFrom != null) {
            try {
                // The TypeToken keeps the generic Map type for JSON parsing. If parsing fails, the
                // error is logged and the map stays empty, because putAll only runs after a
                // successful parse.
                val type = object : TypeToken<Map<String, Any?>>() {}.type
                putAll(JsonUtils.fromJsonString(loggingFrom, type) as Map<String, Any?>)
            } catch (cause: Exception) {
                timber.log.Timber.e(cause)
            }
        } else {
            // FROM is stored even when there is no current context, in which case its value is
            // null.
            put("FROM", AnalyticsContext.current?.screenName)

            // 검색 결과에서 진입했을 때만 검색어를 함께 남긴다.
            if (AnalyticsContext.current?.screenName == "SEARCH_RESULT") {
                AnalyticsContext.current?.screenDefaults?.analyticsParams?.get("SEARCH_KEYWORD")?.let { keyword ->
                    put("SEARCH_KEYWORD", keyword)
                }
            }
        }
    }

    /**
     * The span starts as soon as this object is created.
     */
    val performanceTracker = performanceProvider.startSpan("GOODS_DETAIL")

    fun getDeliveryLeadTimeParams(): Map<String, String?> {
        // A lead time is reported only when both flags are explicitly false. For example, false,
        // false and days 3 gives "3", while a true flag or missing basic data gives null.
        val value = if (basicFlow.value?.goods?.isShakDelivery == false && basicFlow.value?.goods?.isSyroLix == false) {
            detailFlow.value?.goods?.sendExpectationInfo?.days?.toString()
        } else null
        // The DELIVERY_LEAD_TIME key is always present, even when its value is null.
        return mapOf(AnalyticsParam.DELIVERY_LEAD_TIME to value)
    }

    /**
     * [GoodsDetail]의 [GoodsAnalyticsParams] 으로 적합하게 변환되는 속성들의 모음 [Map]
     */
    fun collectProperties(): Map<String, Any?> {
        // Groups are added in order, so a later group overwrites any key an earlier group also
        // set, and the delivery lead time is applied last.
        val properties = mutableMapOf<String, Any?>()

        detailFlow.value?.goods?.let {
            GoodsAnalyticsParams.toLikeCountParams(it)?.let { params -> properties.putAll(params) }
        }

        basicFlow.value?.goods?.let {
            GoodsAnalyticsParams.toBasicMarketParams(it)?.let { params -> properties.putAll(params) }
        }

        basicFlow.value?.goods?.let {
            GoodsAnalyticsParams.toBasicGoodsParams(it)?.let { params -> properties.putAll(params) }
        }

        detailFlow.value?.goods?.let {
            GoodsAnalyticsParams.toReviewCountParams(it)?.let { params -> properties.putAll(params) }
        }

        properties.putAll(getDeliveryLeadTimeParams())

        // Returns a read-only copy, so later changes to the working map cannot leak out.
        return properties.toMap()
    }
}
