/*
 * Turns named player UI events into campaign analytics events sent through the CompositeTracker.
 * Each trackEvent call launches a coroutine that first builds the shared campaign parameters
 * (screen, campaign key, name from paramsState, and fromSource). It then picks an analytics event
 * by matching the name and feature pair, adding event-specific values from the caller's parameter
 * map. Callers supply the campaign name through paramsState, and each event waits up to five
 * seconds for it. Per-instance state drops repeated player-active reports and debounces PiP
 * switches, and IllegalArgumentExceptions raised during tracking are logged through ErrorLogger.
 */
package app.analytics8

import analytics3.CompositeTracker
import app.flow2.ContextHolder
import app.ixmerio.PlayerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.ErrorLogger
import analytics.AnalyticsParam.ProductParamKey
import analytics.AnalyticsEvent as CloseType
import analytics.AnalyticsParam as CampaignParamKey
class CampaignEventTracker(
    private val campaignKey: String,
    private val playerType: PlayerType,
    internal val compositeTracker: CompositeTracker,
    coroutineDelegate: ContextHolder,
) {

    /**
     * Each created tracker keeps its own once-only flag and debounce timestamps, so that state is
     * per campaign key and player type instance.
     */
    interface TrackerFactory {
        fun create(
            campaignKey: String,
            playerType: PlayerType
        ): CampaignEventTracker
    }

    /**
     * Every trackEvent launches on this scope, so the caller returns before the name wait and the
     * tracking call finish.
     */
    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    /**
     * Becomes true only after the first player_active_seconds/show event is sent; later ones from
     * this instance are ignored.
     */
    private var playerActiveReported = false

    /**
     * Wall-clock millisecond time of the last sent pip-to-player switch; starting at 0 lets the
     * first switch pass the 1000 ms check.
     */
    private var lastPipToPlayerTime: Long = 0L

    /**
     * Same debounce timestamp as above, for player-to-pip switches.
     */
    private var lastPlayerToPipTime: Long = 0L

    /**
     * Carries the campaign name; buildCampaignParams waits for its first non-null value, so
     * setting it early spares events the wait.
     */
    val paramsState = MutableStateFlow<String?>(null)

    /**
     * Read when the params are built inside the coroutine, not when trackEvent is called.
     */
    var fromSource: String? = null

    /**
     * Builds the four base parameters that every event sends, after waiting for the campaign name;
     * event branches add their own keys with map plus, which would override a base key of the same
     * name.
     */
    internal suspend fun buildCampaignParams(): Map<String, String?> {
        // 캠페인 이름이 들어올 때까지 최대 5초 대기
        val campaignName = withTimeoutOrNull(5000L) {
            // Returns at once if a name is already set; otherwise suspends until one arrives or
            // the 5000 ms timeout yields null.
            paramsState.filterNotNull().first()
        }
        if (campaignName == null) {
            // A timeout does not stop the event: the name is still put in the map, as null.
            ErrorLogger.logError("campaign name is null")
        }
        // Any player type other than DEFAULT is reported as the ralnenia live player.
        val screen = if (playerType == PlayerType.DEFAULT) "IXMERIO_PLAYER" else "RALNENIA_LIVE_PLAYER"
        return mapOf(
            ProductParamKey.SCREEN pair screen, // 플레이어 종류 | enum value
            CampaignParamKey.CAMPAIGN_KEY pair campaignKey, // 캠페인 키
            CampaignParamKey.CAMPAIGN_NAME pair campaignName, // 캠페인 이름
            CampaignParamKey.FROM pair fromSource, // 캠페인 from 값
        )
    }

    /**
     * name, feature에 따라 파라미터 채움
     * 필수파라미터가 누락된 경우 화면에 표시하지 않고 조용히 넘어가야 함
     */
    fun trackEvent(
        name: String,
        feature: String,
        parameter: Map<String, Any?>
    ) {
        // Pairs not listed in the when below match no branch, so nothing is tracked for them.
        scope.launch {
            try {
                // Built before the event is chosen, so even an unmatched pair waits for the name
                // and can log the null-name error.
                val campaignParams = buildCampaignParams()
                val mode = parameter["mode"]

                when (name to feature) {
                    "player_active_seconds" to "show" -> {
                        // Guards the view event so only one is sent per tracker, whatever the mode
                        // value of later calls.
                        if (!playerActiveReported) {
                            compositeTracker.trackEventObjectWithDefaults(
                                if (playerType == PlayerType.DEFAULT) {
                                    CloseType.VIEW_IXMERIO_PLAYER // 샵라이브플레이어 시청
                                } else {
                                    CloseType.VIEW_RALNENIA_LIVE_PLAYER // 무물 라이브쇼핑 플레이어 시청
                                },
                                flags = 47,
                                params = campaignParams + mapOf(
                                    CampaignParamKey.MODE pair mode, // 객체
                                )
                            )
                            // Set after the tracking call, so if that call throws the flag stays
                            // false and a later event can try again.
                            playerActiveReported = true
                        }
                    }

                    "player_start" to "action" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            if (playerType == PlayerType.DEFAULT) {
                                CloseType.START_IXMERIO_PLAYER // 샵라이브플레이어 시작(플레이어 준비 완료)
                            } else {
                                CloseType.START_RALNENIA_LIVE_PLAYER // 무물 라이브쇼핑 플레이어 시작(플레이어 준비 완료)
                            },
                            params = campaignParams
                        )
                    }

                    "player_close" to "action" -> {
                        // 종료했지만 Preview 중인 경우 로깅 skip
                        val type = parameter["type"]
                        // A close while type is preview sends nothing; other types are mapped
                        // below, normal to DEFAULT, pip to PIP, and anything else to a null TYPE.
                        if (type == "preview") return@launch

                        compositeTracker.trackEventObjectWithDefaults(
                            if (playerType == PlayerType.DEFAULT) {
                                CloseType.CLOSE_IXMERIO_PLAYER // 샵라이브플레이어 종료
                            } else {
                                CloseType.CLOSE_RALNENIA_LIVE_PLAYER // 무물 라이브쇼핑 플레이어 종료
                            },
                            params = campaignParams + mapOf(
                                CampaignParamKey.TYPE pair when (type) {
                                    "normal" -> "DEFAULT"
                                    "pip" -> "PIP"
                                    else -> null
                                }, // enum value string 값으로
                            )
                        )
                    }

                    "share_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_SHARE, // 공유하기 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "chat_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_CHAT_BUTTON, // 채팅 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "chat_send_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_SEND_CHAT, // 채팅 전송 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "like_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_LIKE_BUTTON, // 좋아요 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "pip_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_PIP_BUTTON, // pip 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "product_list_button" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_GOODS_LIST, // 상품 리스트 버튼 클릭
                            params = campaignParams
                        )
                    }

                    "product_list_banner" to "click" -> {
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_GOODS_LIST_BANNER, // 상품리스트 상세이동 배너(선택한 상품) 클릭
                            params = campaignParams
                        )
                    }

                    "pip_to_player_mode" to "action" -> {
                        // The time is taken after buildCampaignParams, which may have waited up to
                        // five seconds, so the debounce measures when the coroutine resumes rather
                        // than when trackEvent was called.
                        val now = System.currentTimeMillis()
                        // Example: a switch at 10000 is sent and stored; one at 10600 is dropped
                        // (600 < 1000) without updating the time; one at 11000 is sent since 1000
                        // is not below 1000.
                        if (now - lastPipToPlayerTime < 1000) return@launch
                        lastPipToPlayerTime = now
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CHANGE_PIP_TO_PLAYER, // 플레이어 전환 - pip to player
                            params = campaignParams
                        )
                    }

                    "player_to_pip_mode" to "action" -> {
                        val now = System.currentTimeMillis()
                        // Same 1000 ms debounce as the pip-to-player branch, with its own
                        // timestamp so the two directions do not block each other.
                        if (now - lastPlayerToPipTime < 1000) return@launch
                        lastPlayerToPipTime = now
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CHANGE_PLAYER_TO_PIP, // 플레이어 전환 - player to pip
                            params = campaignParams
                        )

                    }

                    "product_list_item" to "click" -> {
                        val sku = parameter["sku"]
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_GOODS, // eventParameter 필요 // 상품 리스트 내 상품 클릭
                            params = campaignParams + mapOf(
                                CampaignParamKey.GOODS_SNO pair sku, // 상품 sno
                            )
                        )
                        // Checked after the event is sent, so a null sku still goes out as a null
                        // GOODS_SNO; the check then throws IllegalArgumentException, which the
                        // catch below logs.
                        requireNotNull(sku)
                    }

                    "coupon" to "click" -> {
                        val couponSno = parameter["coupons"]
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_DOWNLOAD_COUPON, // eventParameter 필요 //쿠폰 클릭
                            params = campaignParams + mapOf(
                                CampaignParamKey.COUPON_SNO pair couponSno, // 쿠폰 Sno
                            )
                        )
                        // As with sku, the event is sent first and a missing coupons value is only
                        // logged afterwards through the catch.
                        requireNotNull(couponSno)
                    }

                    "quiz_question_show" to "show" -> {
                        val quizType = parameter["quizType"]
                        val content = parameter["question"]
                        val resourceId = parameter["popupResourceId"]
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.DISPLAY_QUIZ_QUESTION,
                            params = campaignParams + mapOf(
                                CampaignParamKey.QUIZ_TYPE pair quizType, // enum value string
                                CampaignParamKey.QUESTION pair content,
                                CampaignParamKey.POPUP_RESOURCE_ID pair resourceId,
                            )
                        )
                        // All three quiz values are checked after sending; the first null one
                        // throws and the rest are not checked.
                        requireNotNull(quizType)
                        requireNotNull(content)
                        requireNotNull(resourceId)
                    }

                    "quiz_select" to "action" -> {
                        val resourceId = parameter["popupResourceId"]
                        val index = parameter["itemIndex"]
                        val name = parameter["content"]

                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.CLICK_QUIZ_ANSWER, // 퀴즈 답변 클릭
                            params = campaignParams + mapOf(
                                CampaignParamKey.ITEM_INDEX pair index,
                                CampaignParamKey.CONTENT pair name,
                                CampaignParamKey.POPUP_RESOURCE_ID pair resourceId,
                            )
                        )
                        // The order of these checks decides which missing quiz-select value is
                        // reported when several are null.
                        requireNotNull(resourceId)
                        requireNotNull(index)
                        requireNotNull(name)
                    }

                    "quiz_answer_show" to "show" -> {
                        val quizType = parameter["quizType"]
                        val content = parameter["question"]
                        val result = parameter["result"]
                        val resourceId = parameter["popupResourceId"]
                        compositeTracker.trackEventObjectWithDefaults(
                            CloseType.DISPLAY_QUIZ_RESULT, // 퀴즈 답변 결과
                            params = campaignParams + mapOf(
                                CampaignParamKey.QUIZ_TYPE pair quizType, // enum value string
                                CampaignParamKey.QUESTION pair content,
                                CampaignParamKey.RESULT pair result,
                                CampaignParamKey.POPUP_RESOURCE_ID pair resourceId,
                            )
                        )
                        // result is not checked here, so a null result is sent without any log
                        // entry.
                        requireNotNull(quizType)
                        requireNotNull(content)
                        requireNotNull(resourceId)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Wraps the cause with the event name and full parameter map so the log shows
                // which call failed; exceptions of other types are not caught here.
                ErrorLogger.logException(
                    IllegalArgumentException("event name: $name, event parameter: $parameter", e)
                )
            }
        }
    }
}
