/*
 * Turns requests from a web bridge into effects sent through the delegated EffectChannel
 * (navigation requests, dialogs, toasts and results) and into calls on the session, repositories
 * and analytics tracker. Most methods build one event and emit it, with no return value.
 * openDatePicker instead suspends in processEffect until the dialog hands back a Calendar. The
 * only mutable state is a weak reference to the view whose keepScreenOn flag was last set here.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import android.view.View

import androidx.annotation.Keep

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.commerce.domain.dto.goods.GoodsShareTemplate

import app.account.AccountRepository
import app.auth2.LogoutUseCase
import app.effect3.EffectChannel
import logging.ErrorLogger
import app.event.EventSource
import app.flow2.ContextHolder
import app.intent.action.IntentAction
import app.json.JsonUtils
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.repository.FavoriteRepository
import app.repository.FolderRepository
import app.repository.GoodsAdvertisementStore
import app.repository.OutfitRepository
import action.ActionStyle
import fenberia.event.ShareTemplateEvent
import like.FenbeRiaRepository
import screen.ActivityHost
import user.UserSession

import analytics3.ChannelBits
import analytics3.CompositeTracker

import kotlinx.coroutines.CoroutineScope

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Handles web bridge requests by emitting navigation, dialog and result effects
 * through [effectProducer] and forwarding analytics events.
 */
class AblyBridgeUseCase(
    @JvmField val bridgeContext: ActivityHost,
    private val effectProducer: EffectChannel,
    val compositeTracker: CompositeTracker,
    private val tokenRepository: AccountRepository,
    @JvmField val userRepository: UserSession,
    internal val fenbeRiaRepository: FenbeRiaRepository,
    internal val marketRepository: FavoriteRepository,
    private val advertisementEventRepository: GoodsAdvertisementStore,
    internal val outfitRepository: OutfitRepository,
    internal val folderRepository: FolderRepository,
    private val signOutUseCase: LogoutUseCase,
    private val coroutineDelegate: ContextHolder,
) : EffectChannel by effectProducer {
    /**
     * Creation takes only the host, effect channel and tracker; the remaining constructor
     * dependencies are not parameters of create.
     */
    interface Factory {
        fun create(
            bridgeContext: ActivityHost,
            effectProducer: EffectChannel,
            compositeTracker: CompositeTracker
        ): AblyBridgeUseCase
    }

    /**
     * The scope runs on coroutineDelegate.primaryContext, while the date picker dialog is driven
     * on coroutineDelegate.dispatchContext.
     */
    val coroutineScope = CoroutineScope(coroutineDelegate.primaryContext)

    /**
     * The reference is weak so a finished activity's decor view is not held. It is null whenever
     * no view currently has keepScreenOn turned on by setKeepScreenOn.
     */
    private var keepScreenOnView: WeakReference<View>? = null

    companion object {
        /**
         * Both parseDate and openDatePicker use this pattern, so dates come in and go out as a
         * four-digit year, month and day joined by hyphens.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

        /**
         * Null input and text that fails to parse both give null, because runCatching swallows the
         * ParseException. SimpleDateFormat is lenient by default and parses only a leading match,
         * so out-of-range fields roll over and trailing text is ignored.
         */
        private fun parseDate(dateString: String?): Date? {
            if (dateString == null) return null
            return runCatching { DATE_FORMAT.parse(dateString) }.getOrNull()
        }

        /**
         * A deeplink wins over a url, and a blank string counts as absent. With neither present,
         * nothing is emitted and the host's loading state is switched off instead.
         */
        @JvmStatic
        fun openLink(abuc: AblyBridgeUseCase, deeplink: String?, url: String?) {
            if (!deeplink.isNullOrBlank()) {
                abuc.emit(NavigationRequest.DeeplinkFactory.fromDeeplink(deeplink))
                return
            }
            // The url is sent as the "url" extra of the WEB intent action.
            if (!url.isNullOrBlank()) {
                abuc.emit(
                    NavigationRequest(
                        action = "com.meltatec.intent.action.WEB",
                        extras = mapOf(
                            "url" to url
                        )
                    )
                )
                return
            }
            abuc.bridgeContext.setLoading(false)
        }
    }

    // ---- Navigation helpers ----

    fun navigateWithLogin(deeplink: String?, url: String?, toastMessage: String?) {
        // Logged-in users navigate straight away. Everyone else sees the optional toast first,
        // then a sign-in request whose callback is an AblyBridgeResultHandler built from this use
        // case and the same deeplink and url.
        if (userRepository.isLoggedIn()) {
            openLink(this, deeplink, url)
        } else {
            toastMessage?.let { emit(UiEvent.ToastEffect(text = it)) }
            emit(
                NavigationRequest(
                    action = IntentAction.Sign,
                    callback = AblyBridgeResultHandler(this, deeplink, url),
                )
            )
        }
    }

    fun requestOAuth(
        type: String,
        key: String,
        scopes: String?,
        redirectUri: String?,
        callback: (Map<String, Any?>) -> Unit
    ) {
        // Extras are passed as given, so null scopes or redirectUri appear as null map values. The
        // callback is wrapped in a ResultExtrasForwarder.
        emit(
            NavigationRequest(
                action = IntentAction.OAuth2Redirect,
                extras = mapOf(
                    "type" to type,
                    "key" to key,
                    "scopes" to scopes,
                    "redirect_uri" to redirectUri,
                ),
                callback = ResultExtrasForwarder(callback),
            )
        )
    }

    // ---- Analytics ----

    fun trackAdvertisement(action: String, ad: GoodsAdvertisementInfo) {
        // Action strings other than the four listed do nothing.
        when (action) {
            "display" -> advertisementEventRepository.addAdvertisement(ad)
            "unlike" -> advertisementEventRepository.removeAdvertisement(ad)
            "click" -> advertisementEventRepository.updateAdvertisement(ad)
            "like" -> advertisementEventRepository.markAdvertisementViewed(ad)
        }
    }

    fun logAnalyticsEvent(data: String, eventSource: EventSource) {
        // The JSON must match LogAnalyticsEventModel. The channel names are folded into a
        // ChannelBits value, and everything is passed to trackEvent along with the caller's event
        // source.
        val logAnalyticsEventData = JsonUtils.fromJson<LogAnalyticsEventModel>(data)

        val name = logAnalyticsEventData.name
        val analytics = logAnalyticsEventData.analytics
        val ablyOnlyLog = logAnalyticsEventData.ablyOnlyLog
        val channel = logAnalyticsEventData.channel
        val channelBits = ChannelBits.fromChannels(channel)

        compositeTracker.trackEvent(
            name,
            channelBits,
            analytics,
            ablyOnlyLog,
            eventSource,
        )
    }

    // ---- API ----

    suspend fun signOut(emitResult: Boolean) {
        // Any throwable, cancellation included, is logged and rethrown. The signout event and
        // ResultEvent are only produced after execute returns normally.
        try {
            signOutUseCase.execute()
            compositeTracker.trackEventWithDefaults("airbridge.user.signout", 64)

            if (emitResult) {
                emit(ResultEvent(null))
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            throw e
        }
    }


    // ---- Native UI ----

    suspend fun openDatePicker(
        selectedDate: String?,
        minDate: String?,
        maxDate: String?
    ): String? {
        return try {
            // The calendar starts at the current instant, so only the date fields are replaced
            // below.
            val calendar = Calendar.getInstance()
            val selected = parseDate(selectedDate)
            if (selected != null) {
                calendar.time = selected
            } else {
                // Without a parsable selected date, the picker opens on January 1 of the current
                // year (Calendar months are zero-based, so 0 is January).
                calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            // This suspends on the dispatch context until the picker yields a Calendar. A min or
            // max date that is missing or unparsable becomes null, which means no bound.
            val pickedCalendar: Calendar = processEffect(
                coroutineDelegate.dispatchContext,
                DialogEvent.DatePickerRequest(
                    calendar = calendar,
                    minDate = parseDate(minDate)?.time,
                    maxDate = parseDate(maxDate)?.time,
                )
            )
            DATE_FORMAT.format(pickedCalendar.time)
        } catch (e: CancellationException) {
            ErrorLogger.log(e, "openDatePicker cancelled")
            null
        }
    }

    fun shareGoods(
        goodsSno: Long?,
        isByScreenshot: Boolean?,
        referralReward: PromotionAffiliateReferralReward?,
        loggingAnalytics: Map<String, Any?>,
        affiliateLogging: Map<String, Any?>,
        reward: Int?
    ) {
        // Map plus lets right-hand entries win. For example, a key "src" present in both maps
        // takes the affiliateLogging value.
        emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.GOODS_SHARE,
                args = mapOf(
                    "goods_sno" to goodsSno,
                    "IS_BY_SCREENSHOT" to isByScreenshot,
                    "REFERRAL_REWARD" to referralReward,
                    "logging_analytics" to (loggingAnalytics + affiliateLogging),
                    "reward" to reward,
                )
            )
        )
    }

    /**
     * goodsSno becomes the template id. The "path" argument doubles as the plain share URL, or an
     * empty string when it is absent.
     */
    fun openGoodsShareTemplate(goodsSno: Long, templateArgs: Map<String, String>) {
        emit(
            ShareTemplateEvent(
                template = GoodsShareTemplate(
                    templateId = goodsSno,
                    arguments = templateArgs
                ),
                normalShareUrl = templateArgs["path"].orEmpty()
            )
        )
    }

    /**
     * The previously flagged view is always cleared first, so at most one view holds the flag.
     * Passing false only clears it. If the activity or window is missing, nothing is set and the
     * reference stays null.
     */
    fun setKeepScreenOn(keepScreenOn: Boolean) {
        keepScreenOnView?.get()?.keepScreenOn = false
        keepScreenOnView = null
        if (!keepScreenOn) return
        val decorView = bridgeContext.activity?.window?.decorView ?: return

        decorView.keepScreenOn = true
        keepScreenOnView = WeakReference(decorView)
    }

    // ---- Member ----

    suspend fun updateMemberMe(memberJson: String?) {
        // A null JSON string or a null member triggers a session refresh instead of saving a user.
        val member = memberJson
            ?.let { JsonUtils.fromJson<UpdateMemberMeWrapper>(it).member }

        if (member != null) {
            userRepository.saveUser(member)
        } else {
            userRepository.refreshSession()
        }
    }

    @Keep
    data class LogAnalyticsEventModel(
        val channel: List<String>,
        val name: String,
        val analytics: Map<String, Any>?,
        val ablyOnlyLog: Map<String, Any>?,
    )

    @Keep
    data class UpdateMemberMeWrapper(
        val member: User?
    )

}
